/*
 * Lays out suppliers or instrument companies as pages of up to six logo tiles in a 3-column by
 * 2-row grid for a ViewPager, and opens the detail screen for a tapped tile. The constructor works
 * out one tile size from the screen width, the paddings and a width-to-height ratio of 5:3 or 5:4.
 * instantiateItem then places each tile on a FrameLayout using margins computed from that size.
 * The list passed to setUp decides the page count and which items each page reads. Clicks use the
 * id that each tile carries as a view tag.
 */
package com.garredor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cc.base.BaseActivity;
import com.cc.base.BasePagerAdapter;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.bean.entity.InstrumentCompany;
import com.garredor.bean.entity.Supplier;
import com.garredor.utils.ExpoUtil;

import java.util.ArrayList;
import java.util.List;

public class SupplierPageAdapter extends BasePagerAdapter implements View.OnClickListener {

    /**
     * Holds Supplier or InstrumentCompany objects. An object of any other type still takes a tile
     * slot but gets no text, image or tag. setUp stores the caller's list itself, and that list
     * must not be null because getCount calls size() on it.
     */
    private List datas = new ArrayList<>( );
    private int groupPadding;
    private int margin;
    private int eachWidth;
    private int eachHeight;
    /**
     * When true, tiles hide the name line and use the shorter 5:3 shape.
     */
    private boolean                    hideName;


    /**
     * A full page is 2 * eachHeight + margin tall, because the second row is offset by eachHeight
     * + margin.
     */
    public int getEachHeight() {
        return eachHeight;
    }

    public int getMargin() {
        return margin;
    }

    /**
     * ctx must be an Activity for the screen-width lookup, and a BaseActivity for clicks, or the
     * casts throw ClassCastException.
     */
    public SupplierPageAdapter(Context ctx, boolean hideName) {
        super( ctx );
        this.hideName = hideName;

        groupPadding = ctx.getResources( ).getDimensionPixelSize( R.dimen.activity_content_padding );
        margin = ctx.getResources( ).getDimensionPixelSize( R.dimen.common_10 );

        // Three tiles and two margin gaps must fit between the side paddings. For example, a 1080
        // px screen with 30 px padding and a 20 px margin gives 1080 - 60 - 40 = 980, so eachWidth
        // is 326 after integer division.
        int gridWidth = DeviceInfo.getScreenWidth( ( Activity ) ctx ) - groupPadding * 2 - margin * 2;
        eachWidth = gridWidth / 3;

        // Height is the width times 3/5 without names and 4/5 with them, truncated, so a width of
        // 326 gives 195 or 260.
        if (hideName) {
            float gridHeightPercent = 3.0f;
            float gridWidthPercent = 5.0f;
            float percent = gridHeightPercent / gridWidthPercent;
            eachHeight = ( int ) (eachWidth * percent);
        } else {
            float gridHeightPercent = 4.0f;
            float gridWidthPercent = 5.0f;
            float percent = gridHeightPercent / gridWidthPercent;
            eachHeight = ( int ) (eachWidth * percent);
        }
    }

    public void setUp(List datas) {
        this.datas = datas;
        notifyDataSetChanged( );
    }

    public SupplierPageAdapter(Context ctx) {
        this( ctx, false );
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout pagerItemView = new FrameLayout( mContext );

        // 一页最多6个，3 列 × 2 行
        for (int i = 0; i < 6; i++) {
            // Page `position` covers indices position*6 to position*6+5. For example, page 1, slot
            // 4 reads index 10, and the loop stops early on a last page that is only partly
            // filled.
            int index = position * 6 + i;
            if (index >= datas.size( )) {
                break;
            }
            // The layout is inflated without a parent, so its root's XML layout params are
            // dropped, and the FrameLayout params set below size the tile instead.
            LinearLayout itemContainer = ( LinearLayout ) mInflater.inflate( R.layout.adapter_b2b_suppliers_item, null );

            ImageView ivLogo = ViewFindUtils.find( itemContainer, R.id.iv_logo );
            TextView tvName = ViewFindUtils.find( itemContainer, R.id.tv_name );
            Object object = datas.get( index );
            if (object instanceof Supplier) {
                Supplier supplier = ( Supplier ) object;
                tvName.setText( supplier.getTitle( ) );
                String image = supplier.getImage( );
                String fullImageUrl = ExpoUtil.fullImgUrl( image );
                Glide.with( mContext )
                     .load( fullImageUrl )
                     .into( ivLogo );
                // The tag holds the id as a String, which onClick reads back to open the detail
                // screen.
                itemContainer.setTag( R.id.view_tag, String.valueOf( supplier.getItem_id( ) ) );
            }
            if (object instanceof InstrumentCompany) {
                InstrumentCompany instrumentCompany = ( InstrumentCompany ) object;
                tvName.setText( instrumentCompany.getCompany( ) );
                String image = instrumentCompany.getThumb( );
                String fullImageUrl = ExpoUtil.fullImgUrl( image );
                Glide.with( mContext )
                     .load( fullImageUrl )
                     .into( ivLogo );
                itemContainer.setTag( R.id.view_tag, String.valueOf( instrumentCompany.getUserid( ) ) );
            }

            if (hideName) {
                // This cast requires the logo's layout params to be LinearLayout.LayoutParams.
                LinearLayout.LayoutParams logoParams = ( LinearLayout.LayoutParams ) ivLogo.getLayoutParams( );
                int bottomGap = AppUtil.dip2px( mContext, 4 );
                logoParams.height = eachHeight - bottomGap;              // 隐藏 Name 去除 4dp 底间距
            }
            tvName.setVisibility( hideName ? View.GONE : View.VISIBLE );

            itemContainer.setOnClickListener( this );

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( eachWidth, eachHeight );
            // Slots 0-2 form the top row and slots 3-5 the bottom row, and slots 0 and 3 stay in
            // column 0.
            int column = 0;
            if (i == 1 || 4 == i) column = 1;

            if (i == 2 || 5 == i) column = 2;
            int paddingLeft = column * margin;
            // Each column moves right by one tile plus one margin. For example, column 2 with
            // eachWidth 326 and margin 20 starts at 2*20 + 2*326 = 692 px.
            params.leftMargin = paddingLeft + column * eachWidth;
            int row =  i > 2 ? 1 : 0;
            params.topMargin = row * (eachHeight + margin);
            itemContainer.setLayoutParams( params );

            pagerItemView.addView( itemContainer );
        }
        // This side padding matches the groupPadding subtracted in the constructor, so the three
        // tiles and two gaps fill the width that remains.
        pagerItemView.setPadding( groupPadding, 0, groupPadding, 0 );
        container.addView( pagerItemView, 0 );
        return pagerItemView;
    }

    @Override
    public int getCount() {
        // Rounds up to whole pages: 12 items give 2 pages, 13 give 3, and an empty list gives 0.
        return datas.size( ) / 6 + (datas.size( ) % 6 == 0 ? 0 : 1);
    }

    @Override
    public void onClick(View v) {
        // Reads the String id stored by instantiateItem, and mContext must be a BaseActivity for
        // the cast to succeed.
        String itemId = ( String ) v.getTag( R.id.view_tag );
        SupplierDetailActivity.open( ( BaseActivity ) mContext, itemId );
    }
}
