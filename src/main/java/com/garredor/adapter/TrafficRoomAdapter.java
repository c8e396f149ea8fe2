/*
 * Feeds a sectioned RecyclerView from a list of KeyListBean, where each bean becomes one section
 * with a title header, its items and a spacer footer. Each item reports its own view type through
 * BaseViewType. That type chooses both the holder built in onCreateItemViewHolder and the branch
 * taken in onBindItemViewHolder, so an item's class, its type and its holder must agree. Three
 * item kinds are shown: visa policy text, hotel booking details and a hotel site image.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseViewHolder;
import com.cc.bean.BaseViewType;
import com.garredor.R;
import com.garredor.bean.KeyListBean;
import com.garredor.bean.entity.TravelHotel;
import com.garredor.bean.entity.TravelHotelSite;
import com.garredor.bean.entity.VisaPolicy;
import com.garredor.interfaces.AppConstants;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrafficRoomAdapter extends SectionedRecyclerViewAdapter<TrafficRoomAdapter.SectionViewHolder, BaseViewHolder, BaseViewHolder> {

    private Context         context;
    private LayoutInflater  mInflater;
    /**
     * setDatas replaces this list by reference, and the list must not be null because the section
     * count reads its size.
     */
    private List<KeyListBean> datas    = new ArrayList<>();

    public List<KeyListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<KeyListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public TrafficRoomAdapter(Context context) {
        this.context = context;
    }

    /**
     * Creates the inflater from the constructor's context on first use and reuses it afterwards.
     */
    protected LayoutInflater getLayoutInflater() {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(context);
        }
        return mInflater;
    }


    private KeyListBean getSection(int section) {
        return datas.get(section);
    }

    /**
     * Returns null when a section's items list is null. getItemCountForSection reports 0 for such
     * a section, so no item position is requested from it.
     */
    private Object getItemForSection(int section, int position) {
        if (getSection(section).getItems() == null) {
            return null;
        }
        return getSection(section).getItems().get(position);
    }

    @Override
    protected int getSectionCount() {
        return getDatas().size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        if (getDatas().get(section).getItems() == null) {
            return 0;
        }
        return getDatas().get(section).getItems().size();
    }

    @Override
    protected int getSectionItemViewType(int section, int position) {
        // Every item must implement BaseViewType, or this cast throws ClassCastException.
        return ((BaseViewType)getDatas().get(section).getItems().get(position)).getViewType();
    }

    @Override
    protected SectionViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // The inflated root must itself be a TextView, because SectionViewHolder casts the whole
        // view.
        View view = getLayoutInflater().inflate(R.layout.adapter_traffic_room_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    protected BaseViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is a plain view built in code with the bg_color background and common_10
        // height, and it uses RecyclerView params so it spans the full width.
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.common_10);
        View view = new View(context);
        view.setBackgroundResource(R.color.bg_color);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding));
        return new BaseViewHolder(view);
    }

    // 10: 签证政策, 11: 酒店, 12: 酒店位置图
    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The bind step later casts the holder back using this same type, so each type here must
        // map to the holder that onBindItemViewHolder expects.
        if (viewType == AppConstants.TRAFFIC_ROOM_VIEW_TYPE_VISA_POLICY) {
            View view = getLayoutInflater().inflate(R.layout.adapter_traffic_room_visa_policy, parent, false);
            return new VisaPolicyViewHolder(view);
        } else if (viewType == AppConstants.TRAFFIC_ROOM_VIEW_TYPE_TRAVEL_HOTEL_BOOKING) {
            View view = getLayoutInflater().inflate(R.layout.adapter_traffic_room_travel_hotel, parent, false);
            return new TravelHotelViewHolder(view);
        } else if (viewType == AppConstants.TRAFFIC_ROOM_VIEW_TYPE_AUTHORITY_HOTEL) {
            View view = getLayoutInflater().inflate(R.layout.adapter_traffic_room_travel_hotel_site, parent, false);
            return new TravelHotelSiteViewHolder(view);
        }
        return null;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(SectionViewHolder holder, int section) {
        String title = getSection(section).getTitle();
        holder.tvTitle.setText(title);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int section, int position) {
        Object object = getItemForSection(section, position);
        // The item's class must match its reported type, for example a VISA_POLICY item must be a
        // VisaPolicy, or the casts below throw.
        BaseViewType item = (BaseViewType)object;
        int type = getSectionItemViewType(section, position);
        if (type == AppConstants.TRAFFIC_ROOM_VIEW_TYPE_VISA_POLICY) {
            VisaPolicyViewHolder visaPolicyViewHolder = ( VisaPolicyViewHolder ) holder;
            VisaPolicy visaPolicy = (VisaPolicy) item;
            visaPolicyViewHolder.tvPolicy.setText(visaPolicy.getContent());

        } else if (type == AppConstants.TRAFFIC_ROOM_VIEW_TYPE_TRAVEL_HOTEL_BOOKING) {
            TravelHotelViewHolder travelHotelViewHolder = ( TravelHotelViewHolder ) holder;

            TravelHotel travelHotel = (TravelHotel) item;
            travelHotelViewHolder.tvType.setText(travelHotel.getType());

            // When an English company name is present, the name shows on two lines with English
            // above Chinese; otherwise only the Chinese name is shown.
            if (TextUtils.isEmpty(travelHotel.getCompanyEnName())) {
                travelHotelViewHolder.tvHootelName.setText(travelHotel.getCompanyName());
            } else {
                travelHotelViewHolder.tvHootelName.setText(String.format("%s\n%s", travelHotel.getCompanyEnName(), travelHotel.getCompanyName()));
            }
            // The labels read phone, fax and email. The phone and fax lines always stay visible,
            // while the email line is hidden when the email is null or empty.
            travelHotelViewHolder.tvTel.setText(String.format("电话：%s", travelHotel.getTel()));
            travelHotelViewHolder.tvFax.setText(String.format("传真：%s", travelHotel.getFax()));
            travelHotelViewHolder.tvEmail.setText(String.format("邮箱：%s", travelHotel.getEmail()));

            travelHotelViewHolder.tvEmail.setVisibility(TextUtils.isEmpty(travelHotel.getEmail()) ? View.GONE : View.VISIBLE);

        } else if (type == AppConstants.TRAFFIC_ROOM_VIEW_TYPE_AUTHORITY_HOTEL) {
            TravelHotelSiteViewHolder travelHotelSiteViewHolder = ( TravelHotelSiteViewHolder ) holder;
            TravelHotelSite travelHotelSite = (TravelHotelSite) item;
            // The site image comes from a local drawable resource id held by the item, not from a
            // URL.
            travelHotelSiteViewHolder.ivSite.setImageResource(travelHotelSite.getImgResId());
        }
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section, the last one included, ends with the spacer footer.
        return true;
    }

    /**
     * There is nothing to bind because the footer is a fixed spacer.
     */
    @Override
    protected void onBindSectionFooterViewHolder(BaseViewHolder holder, int section) {

    }

    /**
     * The header layout's root view is the title itself, so no child lookup is needed.
     */
    class SectionViewHolder extends BaseViewHolder {

        TextView tvTitle;

        public SectionViewHolder(View view) {
            super(view);
            tvTitle = ( TextView ) view;
        }
    }

    /**
     * Its fields are filled by the matching TrafficRoomAdapter$VisaPolicyViewHolder_ViewBinding
     * class.
     */
    class VisaPolicyViewHolder extends BaseViewHolder {

        @BindView( R.id.tv_visa_policy )
        TextView tvPolicy;

        @BindView( R.id.tv_visa_policy_download_btn )
        TextView tvDownloadBtn;

        public VisaPolicyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Its six fields are filled by TrafficRoomAdapter$TravelHotelViewHolder_ViewBinding, and
     * onBindItemViewHolder writes the type, name, phone, fax and email into them.
     */
    class TravelHotelViewHolder extends BaseViewHolder {

        @BindView( R.id.tv_travel_hotel_booking_type )
        TextView tvType;

        @BindView( R.id.tv_travel_hotel_name )
        TextView tvHootelName;

        @BindView( R.id.tv_travel_hotel_tel )
        TextView tvTel;

        @BindView( R.id.tv_travel_hotel_fax )
        TextView tvFax;

        @BindView( R.id.tv_travel_hotel_mail )
        TextView tvEmail;

        @BindView( R.id.tv_travel_hotel_material_download_btn )
        TextView tvDownloadBtn;

        public TravelHotelViewHolder(View view) {
            super(view);
        }
    }

    class TravelHotelSiteViewHolder extends BaseViewHolder {

        @BindView( R.id.iv_travel_hotel_site )
        ImageView ivSite;

        public TravelHotelSiteViewHolder(View view) {
            super(view);
        }
    }
}
