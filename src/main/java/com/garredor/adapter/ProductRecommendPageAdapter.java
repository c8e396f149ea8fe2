/*
 * Lays out recommended products three to a page for a ViewPager, with each page built as one
 * horizontal row of tappable cells. The constructor works out a single square cell width from the
 * screen width once, and every cell image and cell uses that width. setUp swaps the backing list
 * and refreshes, getCount turns the item count into a page count, and instantiateItem builds the
 * row for one page. Tapping a cell opens the product detail screen for that item.
 */
package com.garredor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.cc.base.BasePagerAdapter;
import com.cc.utils.DeviceInfo;
import com.cc.utils.GlideUtil;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.bean.entity.ProductRecommend;
import com.garredor.utils.ExpoUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductRecommendPageAdapter extends BasePagerAdapter {

    /**
     * Replaced wholesale by setUp, and read by index in instantiateItem, so the pages always
     * reflect the latest list passed in.
     */
    private List<ProductRecommend> datas = new ArrayList<>();
    private final int ROW_PRODUCT_COUNT = 3;

    /**
     * Pixel sizes fixed in the constructor, so a change in screen width needs a new adapter.
     */
    private int hPadding, vPadding, margin, eachWidth;

    public ProductRecommendPageAdapter(Context context) {
        super(context);

        // Only the bitmap's width is used, and twice, in the cell width sum below.
        int width = BitmapFactory.decodeResource(context.getResources(), R.mipmap.half_gray_left).getWidth();

        vPadding = context.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
        // Integer division: a vPadding of 30 gives 20, and 32 gives 21.
        hPadding = 2 * vPadding / 3;
        margin = context.getResources().getDimensionPixelSize(R.dimen.common_10);

        // The cast means the context must be an Activity. Two cells carry a left margin, so 2 *
        // margin is subtracted. With a 1080 screen, hPadding 20, margin 20 and a width of 40, this
        // gives (1080 - 40 - 40 - 80) / 3 = 306.
        eachWidth = (DeviceInfo.getScreenWidth((Activity) context) - hPadding * 2 -
                margin * 2 - width * 2) / ROW_PRODUCT_COUNT;
    }

    public void setUp(List<ProductRecommend> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout rowLayout = new LinearLayout(mContext);
        for (int i = 0; i < ROW_PRODUCT_COUNT; i++) {

            // Page p shows items 3p to 3p + 2. The break stops early on a last page that holds
            // only one or two items.
            int currIndex = position * ROW_PRODUCT_COUNT + i;
            if (currIndex >= datas.size()) {
                break;
            }

            // Inflating with a null parent drops the root layout params from the XML, so they are
            // set by hand below.
            LinearLayout cellLayout = (LinearLayout) mInflater.inflate(R.layout.adapter_product_recoomend, null);
            ImageView ivProductIcon = ViewFindUtils.find(cellLayout, R.id.iv_product_icon);
            TextView tvProductName = ViewFindUtils.find(cellLayout, R.id.tv_product_name);

            // Makes the image square at the shared cell width.
            ivProductIcon.setLayoutParams(new LinearLayout.LayoutParams(eachWidth, eachWidth));

            final ProductRecommend recommend = datas.get(currIndex);
            tvProductName.setText(recommend.getTitle());
            GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(recommend.getThumb()), 0, ivProductIcon);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(eachWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the second and third cells get a left margin, so a full row spans 3 * eachWidth
            // + 2 * margin plus the row padding, which is what the constructor left room for.
            if (i > 0) {
                params.leftMargin = margin;
            }

            cellLayout.setPadding(0, 0, 0, 0);
            cellLayout.setLayoutParams(params);
            cellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast means the context must be a BaseActivity for a tap to open the
                    // detail screen.
                    ProductDetailActivity.open((BaseActivity) mContext, recommend.getItemid());
                }
            });

            rowLayout.addView(cellLayout);
        }
        rowLayout.setPadding(hPadding, vPadding, hPadding, vPadding);

        container.addView(rowLayout, 0);
        return rowLayout;
    }

    @Override
    public int getCount() {
        int size = datas == null ? 0 : datas.size();
        // Ceiling division. For 7 items this gives 2 + 1 = 3 pages, and the third page holds item
        // 6 alone. A null list gives zero pages.
        return size / ROW_PRODUCT_COUNT + (size % ROW_PRODUCT_COUNT == 0 ? 0 : 1);
    }
}
