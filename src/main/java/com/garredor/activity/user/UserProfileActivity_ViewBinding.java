/*
 * Connects a UserProfileActivity to its layout with ButterKnife. The constructor looks up
 * twenty-one input and label views by id and stores them in the activity's fields. It then
 * attaches a click listener to six more views, and every one of those listeners forwards to the
 * activity's onBtnClick. The six view fields keep those clicked views so that unbind can later
 * detach their listeners. Binding has to happen after the activity's content view is in place,
 * because every lookup is required. Unbind may run only once per instance.
 */
package com.garredor.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Unbind sets it to null, which is how a second unbind call is detected.
   */
  private UserProfileActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other view fields below
   * serve the same purpose for their own views.
   */
  private View view2131296688;

  private View view2131296686;

  private View view2131296687;

  private View view2131296685;

  private View view2131296370;

  private View view2131296369;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be inflated or the required lookups find nothing.
   */
  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, so a caller can search a subtree instead of the whole window. It
   * is confined to the UI thread because it touches views and installs listeners.
   */
  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup casts to the given widget type. The quoted text names the field in the
    // error raised when the id is absent from source or the view has another type.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tvUserGender'", TextView.class);
    target.etUserCompanyName = Utils.findRequiredViewAsType(source, R.id.et_user_company_name, "field 'etUserCompanyName'", EditText.class);
    target.etUserJobPost = Utils.findRequiredViewAsType(source, R.id.et_user_job_post, "field 'etUserJobPost'", EditText.class);
    target.tvUserCompanyCountry = Utils.findRequiredViewAsType(source, R.id.tv_user_company_country, "field 'tvUserCompanyCountry'", TextView.class);
    target.tvUserCompanyProvince = Utils.findRequiredViewAsType(source, R.id.tv_user_company_province, "field 'tvUserCompanyProvince'", TextView.class);
    target.tvUserCompanyCity = Utils.findRequiredViewAsType(source, R.id.tv_user_company_city, "field 'tvUserCompanyCity'", TextView.class);
    target.etUserCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_user_company_address, "field 'etUserCompanyAddress'", EditText.class);
    target.tvUserPhoneCountryCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_country_code_title, "field 'tvUserPhoneCountryCodeTitle'", TextView.class);
    target.etUserPhoneCountryCode = Utils.findRequiredViewAsType(source, R.id.et_user_phone_country_code, "field 'etUserPhoneCountryCode'", EditText.class);
    target.etUserPhoneAreaCode = Utils.findRequiredViewAsType(source, R.id.et_user_phone_area_code, "field 'etUserPhoneAreaCode'", EditText.class);
    target.etUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_user_phone_number, "field 'etUserPhoneNumber'", EditText.class);
    target.etUserPhoneExtension = Utils.findRequiredViewAsType(source, R.id.et_user_phone_extension, "field 'etUserPhoneExtension'", EditText.class);
    target.tvUserFaxCountryCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_fax_country_code_title, "field 'tvUserFaxCountryCodeTitle'", TextView.class);
    target.etUserFaxCountryCode = Utils.findRequiredViewAsType(source, R.id.et_user_fax_country_code, "field 'etUserFaxCountryCode'", EditText.class);
    target.etUserFaxAreaCode = Utils.findRequiredViewAsType(source, R.id.et_user_fax_area_code, "field 'etUserFaxAreaCode'", EditText.class);
    target.etUserFax = Utils.findRequiredViewAsType(source, R.id.et_user_fax, "field 'etUserFax'", EditText.class);
    target.etUserFaxExtension = Utils.findRequiredViewAsType(source, R.id.et_user_fax_extension, "field 'etUserFaxExtension'", EditText.class);
    target.etUserCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.et_user_company_website, "field 'etUserCompanyWebsite'", EditText.class);
    target.etUserSkype = Utils.findRequiredViewAsType(source, R.id.et_user_skype, "field 'etUserSkype'", EditText.class);
    target.etUserQQ = Utils.findRequiredViewAsType(source, R.id.et_user_qq, "field 'etUserQQ'", EditText.class);
    // The same local variable is reused for each clickable view. Each view is stored in its own
    // field and given a listener that filters rapid repeat taps before calling onBtnClick, so the
    // activity can tell the six sources apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.layout_user_gender, "method 'onBtnClick'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_company_country, "method 'onBtnClick'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_company_province, "method 'onBtnClick'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_company_city, "method 'onBtnClick'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The submit and ignore buttons share one handler with the four selector rows above, and only
    // the passed view distinguishes them.
    view = Utils.findRequiredView(source, R.id.btn_user_profile_submit, "method 'onBtnClick'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_profile_ignore, "method 'onBtnClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the activity's view fields can
    // still be reset after this binding forgets it. A second call finds null and throws.
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so no widget is reached
    // through them after unbind.
    target.etUserName = null;
    target.tvUserGender = null;
    target.etUserCompanyName = null;
    target.etUserJobPost = null;
    target.tvUserCompanyCountry = null;
    target.tvUserCompanyProvince = null;
    target.tvUserCompanyCity = null;
    target.etUserCompanyAddress = null;
    target.tvUserPhoneCountryCodeTitle = null;
    target.etUserPhoneCountryCode = null;
    target.etUserPhoneAreaCode = null;
    target.etUserPhoneNumber = null;
    target.etUserPhoneExtension = null;
    target.tvUserFaxCountryCodeTitle = null;
    target.etUserFaxCountryCode = null;
    target.etUserFaxAreaCode = null;
    target.etUserFax = null;
    target.etUserFaxExtension = null;
    target.etUserCompanyWebsite = null;
    target.etUserSkype = null;
    target.etUserQQ = null;

    // Listeners are removed as well as the fields cleared because each anonymous listener holds
    // the activity. A listener left on a view would keep the activity reachable from that view.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
