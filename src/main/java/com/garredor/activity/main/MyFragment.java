/*
 * Builds the account tab, which has a title bar with favourites and message buttons, a user-name
 * line and a four-column grid of shortcuts split into sections. initView wires the adapter and
 * layout manager, then fills three sections of entries. onResume refreshes the name from
 * LoginUserMgr each time the tab comes back. The adapter gets this fragment as its item listener,
 * and the header buttons also route through onMyItemGoActivityClick, which runs login or
 * permission checks for a few target screens before forwarding.
 */
package com.garredor.activity.main;

import android.Manifest;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseFragment;
import com.cc.bean.KeyValueBean;
import com.garredor.R;
import com.garredor.activity.b2b.product.ProductActivity;
import com.garredor.activity.b2b.product.ShoppingCartActivity;
import com.garredor.activity.b2b.purchase.MyPurchaseActivity;
import com.garredor.activity.b2b.purchase.PurchaseActivity;
import com.garredor.activity.b2b.purchase.PurchaseCreateActivity;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.activity.user.InvoiceListActivity;
import com.garredor.activity.user.ReportActivity;
import com.garredor.activity.user.UserProfileActivity;
import com.garredor.activity.user.cdk.CdkActivity;
import com.garredor.activity.user.collect.CollectActivity;
import com.garredor.activity.user.msg.MessageActivity;
import com.garredor.activity.user.order.OrderListActivity;
import com.garredor.activity.user.sys.FeedbackActivity;
import com.garredor.activity.user.sys.KefuActivity;
import com.garredor.activity.user.sys.SetActivity;
import com.garredor.activity.user.sys.VersionUpdateActivity;
import com.garredor.adapter.MyAdapter;
import com.garredor.bean.KeyListBean;
import com.garredor.core.UrlConstants;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.OnMyItemClickListener;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must be a BaseAppActivity, because the click handlers cast mActivity to it for
 * their login checks; any other host throws ClassCastException on the first guarded tap.
 */
public class MyFragment extends BaseFragment implements OnMyItemClickListener{
	@BindView(R.id.navi_left_img_btn)
	ImageView btnMyCollect;
	@BindView(R.id.navi_right_img_btn)
	ImageView btnMyMsg;
	@BindView(R.id.navi_title_txt)
	TextView tvTitle;
	@BindView(R.id.tv_user_name)
	TextView tvName;
	@BindView(R.id.recyclerview)
	SwipeMenuRecyclerView mRecyclerView;

	private MyAdapter mMyAdapter;
	/**
	 * Section list shared with the adapter through setDatas; each KeyListBean pairs a header title
	 * with its entries.
	 */
	private List<KeyListBean> myDatas = new ArrayList<>();


	@Override
	protected int getInflaterId() {
		return R.layout.fragment_my;
	}

	@Override
	protected void initView() {
		tvTitle.setText(mActivity.getResources().getString(R.string.app_name));
		btnMyCollect.setImageResource(R.mipmap.icon_white_fav);
		btnMyMsg.setImageResource(R.mipmap.icon_message);
		btnMyMsg.setVisibility(View.VISIBLE);

		mMyAdapter = new MyAdapter(mActivity);
		mMyAdapter.setMyItemClickListener(this);
		mRecyclerView.setAdapter(mMyAdapter);
		// 四列网格，分组标题占满整行
		final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
		gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(mMyAdapter, gridLayoutManager));
		mRecyclerView.setLayoutManager(gridLayoutManager);
		// Dividers use the shared divider colour between grid cells and section rows alike.
		mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(mActivity, R.color.divider_color)));

		// Entries are filled only after the adapter and layout manager are attached, so setDatas
		// updates a list that is already wired.
		initDatas();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only at creation, so a login or logout done on another screen
		// shows when the user returns.
		updateUserInfo();
	}

	private void updateUserInfo() {
		// TextUtils.isEmpty treats null and "" alike, so a missing username shows the fixed guest
		// label; otherwise the name is shown with a trailing arrow marker.
		if (TextUtils.isEmpty(LoginUserMgr.getInstance().getUsername())) {
			tvName.setText("游客 >");
		} else {
			tvName.setText(LoginUserMgr.getInstance().getUsername() + " >");
		}
	}

	@OnClick({R.id.tv_user_welcome, R.id.tv_user_name, R.id.navi_left_img_btn, R.id.navi_right_img_btn})
    public void onBtnClick(View v) {
		// Each branch runs its login check first and returns without navigating if the check
		// fails; the favourites button uses checkBHLogin instead of checkLogin. Navigation goes
		// through onMyItemGoActivityClick so that special targets get the same handling as grid
		// taps.
		switch (v.getId()) {
			case R.id.tv_user_name:
			case R.id.tv_user_welcome:
				if (!((BaseAppActivity)mActivity).checkLogin()) {
					return;
				}
				// The name text and the welcome text both lead to the settings screen.
				onMyItemGoActivityClick(SetActivity.class);
				break;
			case R.id.navi_left_img_btn:
				if (!((BaseAppActivity)mActivity).checkBHLogin()) {
					return;
				}
				onMyItemGoActivityClick(CollectActivity.class);
				break;
			case R.id.navi_right_img_btn:
				if (!((BaseAppActivity)mActivity).checkLogin()) {
					return;
				}
				onMyItemGoActivityClick(MessageActivity.class);
				break;
		}
	}

	private void initDatas() {
		// Clearing first stops a second call from appending the three sections again.
		myDatas.clear();

		// An entry either wraps a web address through ExpoUtil.wrapWebViewKeyValue or names an
		// Activity class to open. Most entries in the first two sections carry a user-type tag,
		// and the last section has none. The capacity argument is only an initial size, and the
		// list grows as needed.
		List<KeyValueBean> datas = new ArrayList<>(9);
		datas.add(ExpoUtil.wrapWebViewKeyValue(AppConstants.USER_TYPE_AUDIENCE, "观展预登记", R.mipmap.dengji,
				"https://reg.expo-site.example/zh-cn/user/register?utm_source=app&utm_medium=online&utm_campaign=app"));
		datas.add(ExpoUtil.wrapWebViewKeyValue("展商搜索", R.mipmap.jiansuo, "http://exhibitor.expo-site.example/"));
		datas.add(ExpoUtil.wrapWebViewKeyValue("预约洽谈",R.mipmap.yuyue_qiatan, "https://meeting.expo-partner.example/"));
		datas.add(new KeyValueBean(AppConstants.USER_TYPE_AUDIENCE, "找产品", R.mipmap.zhaochanpin, ProductActivity.class));
		datas.add(new KeyValueBean(AppConstants.USER_TYPE_AUDIENCE, "发求购", R.mipmap.icon_qiugou_edit, PurchaseCreateActivity.class));
		datas.add(new KeyValueBean(AppConstants.USER_TYPE_AUDIENCE, "我发布的求购", R.mipmap.fabu, MyPurchaseActivity.class));
		datas.add(new KeyValueBean(AppConstants.USER_TYPE_AUDIENCE, "购物车", R.mipmap.icon_cart_l, ShoppingCartActivity.class));
		datas.add(new KeyValueBean(AppConstants.USER_TYPE_AUDIENCE, "我的订单", R.mipmap.zhaochanpin, OrderListActivity.class));
		myDatas.add(new KeyListBean("观众/买家", datas));

		datas = new ArrayList<>(8);
		// Routed through fetchInvoices by onMyItemGoActivityClick rather than by a plain forward.
		datas.add(new KeyValueBean(AppConstants.USER_TYPE_EXHIBITOR, "开票信息", R.mipmap.kaipiao, InvoiceListActivity.class));
		datas.add(ExpoUtil.wrapWebViewKeyValue("预约洽谈", R.mipmap.qiatan, "https://meeting.expo-partner.example/"));
		datas.add(ExpoUtil.wrapWebViewKeyValue(AppConstants.USER_TYPE_EXHIBITOR, "整合营销", R.mipmap.zhanshang, "https://assets.expo-site.example/pdf/zhyx_2020.pdf"));
		datas.add(new KeyValueBean(AppConstants.USER_TYPE_EXHIBITOR, "找求购", R.mipmap.qiugou, PurchaseActivity.class));
		datas.add(new KeyValueBean(AppConstants.USER_TYPE_EXHIBITOR, "订单管理", R.mipmap.dingdan, OrderListActivity.class));
		// When tapped, this needs the BH login and opens with the logged-in user's BH id, not with
		// a plain forward.
		datas.add(new KeyValueBean(AppConstants.USER_TYPE_EXHIBITOR, "我的店铺", R.mipmap.dianpu, SupplierDetailActivity.class));
		myDatas.add(new KeyListBean("展商/供应商", datas));

		datas = new ArrayList<>(6);
		datas.add(new KeyValueBean("设置", R.mipmap.set, SetActivity.class));
		datas.add(ExpoUtil.wrapWebViewKeyValue("FAQ", R.mipmap.faq, UrlConstants.WEB_BASE_URL + "faq"));
		datas.add(new KeyValueBean("资料修改", R.mipmap.xiugai, UserProfileActivity.class));
		datas.add(new KeyValueBean("更新检测", R.mipmap.jiance, VersionUpdateActivity.class));
		datas.add(new KeyValueBean("意见反馈",R.mipmap.yijian, FeedbackActivity.class));
		datas.add(new KeyValueBean("联系客服",R.mipmap.kefu, KefuActivity.class));
		datas.add(new KeyValueBean("举报",R.mipmap.me_report, ReportActivity.class));
		myDatas.add(new KeyListBean("更多功能", datas));

		// All three sections go to the adapter in one call, in the order they were added.
		mMyAdapter.setDatas(myDatas);
	}


	@Override
	public void onMyItemGoActivityClick(Class<?> cls) {
		// Class objects are compared by identity; any class not matched here is forwarded with no
		// login or permission check.
		if (cls == SupplierDetailActivity.class) {
			if (!((BaseAppActivity)mActivity).checkBHLogin()) {
				return;
			}
			SupplierDetailActivity.open(mActivity, LoginUserMgr.getInstance().getBhUserId());
		} else if (cls == InvoiceListActivity.class) {
			fetchInvoices();
		} else if (cls == CdkActivity.class) {
			// If READ_PHONE_STATE is not yet granted, this tap only makes the permission request;
			// CdkActivity opens only when the permission is already held.
			if (!mActivity.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
				mActivity.requestPhonePermission();
			} else {
				mActivity.forward(CdkActivity.class);
			}
		} else {
			mActivity.forward(cls);
		}
	}

	/**
	 * 开票信息
	 */
	private void fetchInvoices() {
		// Does no fetch of its own; it only opens InvoiceListActivity.
		mActivity.forward(InvoiceListActivity.class);
	}

}
