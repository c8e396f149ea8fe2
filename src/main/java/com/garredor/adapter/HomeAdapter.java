/*
 * Builds the mixed rows of a home list: section headers with shortcut buttons, an expo block, a
 * purchase block, industry header, news and footer rows, and ad images. Each item reports its own
 * view type. onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the
 * holder and item and calls the holder's bind. Arrow views are routed to the adapter's own
 * onClick, which posts EventBus messages so another part of the app can switch screens. The expo
 * holder bound most recently is kept in a field, so startAnimation and stopAnimation can drive its
 * auto-scrolling logo strip from outside the list.
 */
package com.garredor.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cc.base.BaseActivity;
import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.bean.BaseViewType;
import com.cc.bean.KeyValueBean;
import com.cc.bean.MessageEvent;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.GlideUtil;
import com.cc.utils.ViewFindUtils;
import com.cc.widgets.NoScrollWebView;
import com.garredor.R;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.activity.expo.ExpoArticleDetailActivity;
import com.garredor.activity.expo.ExpoNewsDetailActivity;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.activity.industry.IndustryNewsDetailActivity;
import com.garredor.activity.industry.LiveDetailActivity;
import com.garredor.activity.industry.VideoWebViewActivity;
import com.garredor.activity.main.IndustryFragment;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.bean.IndexData;
import com.garredor.bean.entity.Article;
import com.garredor.bean.entity.Exhibition;
import com.garredor.bean.entity.ExpoType;
import com.garredor.bean.entity.IndexIndustryFooter;
import com.garredor.bean.entity.IndexIndustryHeader;
import com.garredor.bean.entity.IndustryNews;
import com.garredor.bean.entity.Product;
import com.garredor.bean.entity.Purchase;
import com.garredor.bean.entity.WebViewVideoLink;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.OnMyItemClickListener;
import com.garredor.utils.ExpoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the shared click listener for the arrow and title views that onBindViewHolder registers,
 * dispatching on the clicked view's id.
 */
@SuppressWarnings("unused")
public class HomeAdapter extends BaseAdapter<BaseViewHolder> implements View.OnClickListener{

    /**
     * Cast from the constructor's context; all screen-width reads and activity launches in the
     * holders go through it.
     */
    private BaseActivity mBaseActivity;
    /**
     * May be null; every use checks for null first, so clicks that need it do nothing until it is
     * set.
     */
    private OnMyItemClickListener myItemClickListener;

    public OnMyItemClickListener getMyItemClickListener() {
        return myItemClickListener;
    }

    public void setMyItemClickListener(OnMyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException here.
     */
    public HomeAdapter(Context context) {
        super(context);
        mBaseActivity = (BaseActivity) context;
    }

    /**
     * Every non-null item must implement BaseViewType, or the cast throws. A null item falls back
     * to the base adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item != null) {
            return ((BaseViewType)item).getViewType();
        }

        return super.getItemViewType(position);
    }

    /**
     * Maps each view type to its layout and holder class. Both ad types share one layout and
     * differ only in margins.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AppConstants.HOME_VIEW_TYPE_BTN) {
            View view = getInflater().inflate(R.layout.adapter_classify_btn, parent, false);
            return new ClassifyBtnViewHolder(view);
        } else if (viewType == AppConstants.HOME_VIEW_TYPE_EXPO) {
            View view = getInflater().inflate(R.layout.adapter_home_expo, parent, false);
            return new EXPOViewHolder(view);
        } else if (viewType == AppConstants.HOME_VIEW_TYPE_PURCHASE) {
            View view = getInflater().inflate(R.layout.adapter_home_purchase, parent, false);
            return new PurchaseViewHolder(view);
        } else if (viewType == AppConstants.HOME_VIEW_TYPE_TRADE_HEADER) {
            View view = getInflater().inflate(R.layout.adapter_home_industry_header, parent, false);
            return new TradeHeaderViewHolder(view);
        } else if (viewType == AppConstants.HOME_VIEW_TYPE_TRADE) {
            View view = getInflater().inflate(R.layout.adapter_home_industry_news, parent, false);
            return new TradeViewHolder(view);
        } else if (viewType == AppConstants.HOME_VIEW_TYPE_TRADE_FOOTER) {
            View view = getInflater().inflate(R.layout.adapter_home_industry_footer, parent, false);
            return new TradeFooterViewHolder(view);
        } else if (viewType == AppConstants.HOME_VIEW_TYPE_ADV_MIDDLE || viewType == AppConstants.HOME_VIEW_TYPE_ADV_BOTTOM) {
            // The ad layout's root must be a LinearLayout for this cast to hold.
            LinearLayout view = (LinearLayout) getInflater().inflate(R.layout.adapter_home_adv_image, parent, false);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = DeviceInfo.getScreenWidth(mBaseActivity);
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            // Full screen width, with height from the width minus both side paddings; for example
            // a 1080 px screen with 30 px padding gives (1080 - 60) / 5.5555555 ≈ 183.6, truncated
            // to 183 px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, (int)((screenWidth - padding * 2) / 5.5555555f));
            // The bottom ad gets its spacing below it and the middle ad gets it above, both equal
            // to the content padding.
            if (viewType == AppConstants.HOME_VIEW_TYPE_ADV_BOTTOM) {
                lp.setMargins(0,0,0, padding);
            } else {
                lp.setMargins(0,padding,0, 0);
            }
            view.setLayoutParams(lp);
            return new HomeAdvImageHoler(view);
        }

        // Any view type not handled above produces no holder.
        return null;
    }

    /**
     * The expo holder bound most recently, or null until an expo row has been bound; only start
     * and stop of the animation read it.
     */
    private EXPOViewHolder mEXPOViewHolder;

    /**
     * Items are re-read and re-cast for each type; the holder cast works only because
     * onCreateViewHolder created the holder class that matches the same type. Null items are
     * skipped.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Object item = getItem(position);
        if (item == null) {
            return;
        }

        if (((BaseViewType)item).getViewType() == AppConstants.HOME_VIEW_TYPE_BTN) {
            ClassifyBtnViewHolder cbHolder = (ClassifyBtnViewHolder) holder;
            cbHolder.bind((ExpoType) item);
        } else if (((BaseViewType)item).getViewType() == AppConstants.HOME_VIEW_TYPE_EXPO) {
            EXPOViewHolder vHolder = (EXPOViewHolder) holder;
            // Kept so startAnimation and stopAnimation can reach this row's scroller later.
            mEXPOViewHolder = vHolder;
            // Arrow clicks come back to this adapter's onClick, which posts the message that shows
            // the expo screen.
            vHolder.ivRightArrow.setOnClickListener(this);
            vHolder.bind((Exhibition) getItem(position));
        } else if (((BaseViewType)item).getViewType() == AppConstants.HOME_VIEW_TYPE_PURCHASE) {
            PurchaseViewHolder purchaseHolder = (PurchaseViewHolder) holder;
            purchaseHolder.ivRightArrow.setOnClickListener(this);
            purchaseHolder.bind((Purchase) getItem(position));
        } else if (((BaseViewType)item).getViewType() == AppConstants.HOME_VIEW_TYPE_TRADE_HEADER) {
            TradeHeaderViewHolder headerHolder = (TradeHeaderViewHolder) holder;
            headerHolder.ivRightArrow.setOnClickListener(this);
            headerHolder.bind((IndexIndustryHeader) getItem(position));
        } else if (((BaseViewType)item).getViewType() == AppConstants.HOME_VIEW_TYPE_TRADE) {
            TradeViewHolder newsHolder = (TradeViewHolder) holder;
            newsHolder.bind((IndustryNews) getItem(position));
        } else if (((BaseViewType)item).getViewType() == AppConstants.HOME_VIEW_TYPE_TRADE_FOOTER) {
            TradeFooterViewHolder footerHolder = (TradeFooterViewHolder) holder;
            // The title row's click reaches the onClick case that posts the trade message with
            // selectedTab set to 2.
            footerHolder.mLayoutVideo.setOnClickListener(this);
            footerHolder.bind((IndexIndustryFooter) getItem(position));
        } else if (((BaseViewType)item).getViewType() == AppConstants.HOME_VIEW_TYPE_ADV_MIDDLE || ((BaseViewType)item).getViewType() == AppConstants.HOME_VIEW_TYPE_ADV_BOTTOM) {
            HomeAdvImageHoler vh = (HomeAdvImageHoler)holder;
            vh.bind((WebViewVideoLink) getItem(position));
        }
    }

    /**
     * Each handled id posts one EventBus MessageEvent, except the live video container, which asks
     * the item click listener to open the live detail screen and does nothing while no listener is
     * set. Other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_expo_right_arrow:
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SHOW_EXPO_FRAGMENT, "显示展会"));
                break;
            case R.id.iv_caigou_right_arrow:
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SHOW_B2B_FRAGMENT, "显示B2B采购"));
                break;
            case R.id.iv_trade_right_arrow:
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SHOW_TRADE_FRAGMENT, "显示行业"));
                break;
            case R.id.layout_live_video:
                if (getMyItemClickListener() != null) {
                    getMyItemClickListener().onMyItemGoActivityClick(LiveDetailActivity.class);
                }
                break;
            case R.id.layout_live_video_title:
                // The extra map travels with the message; a receiver can read selectedTab to pick
                // a tab, here 2.
                Map<String, Object> map = new HashMap<>(1);
                map.put("selectedTab", 2);
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SHOW_TRADE_FRAGMENT, "显示行业直播", map));
                break;
        }
    }

    /**
     * Returns false when no expo row has been bound yet or when its logo strip has no scroll
     * distance; otherwise the animation is running.
     */
    public boolean startAnimation() {
        if (mEXPOViewHolder != null) {
            return mEXPOViewHolder.startAnimation();
        }
        return false;
    }

    /**
     * Does nothing until an expo row has been bound.
     */
    public void stopAnimation() {
        if (mEXPOViewHolder != null) {
            mEXPOViewHolder.stopAnimation();
        }
    }

    /**
     * Shows one section header: a background, a type icon and name, and up to four shortcut
     * buttons, each made of an image and a label.
     */
    class ClassifyBtnViewHolder extends BaseViewHolder {

        @BindView(R.id.layout_classify)
        LinearLayout layoutContent;
        @BindView(R.id.iv_classify_type)
        ImageView ivType;
        @BindView(R.id.tv_classify_name)
        TextView  tvName;

        @BindView(R.id.iv_classify_btn0)
        ImageView ivBtn0;
        @BindView(R.id.iv_classify_btn1)
        ImageView ivBtn1;
        @BindView(R.id.iv_classify_btn2)
        ImageView ivBtn2;
        @BindView(R.id.iv_classify_btn3)
        ImageView ivBtn3;

        @BindView(R.id.tv_classify_btn0)
        TextView  tvBtn0;
        @BindView(R.id.tv_classify_btn1)
        TextView  tvBtn1;
        @BindView(R.id.tv_classify_btn2)
        TextView  tvBtn2;
        @BindView(R.id.tv_classify_btn3)
        TextView  tvBtn3;

        /**
         * Kept so bind can set padding on the whole row.
         */
        View itemView;

        public ClassifyBtnViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Padding depends on the type; with 30 px content padding an expo header gets top 30 and
         * bottom 0, a trade header top 15 and bottom 30, and any other type top 15 and bottom 0.
         */
        public void bind (final ExpoType type) {
            layoutContent.setBackgroundResource(type.getBackgroupResId());

            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            int topPadding = padding / 2;
            int bottomPadding = 0;
            if (type.getType() == ExpoType.TYPE_EXPO) topPadding *= 2;
            if (type.getType() == ExpoType.TYPE_TRADE) bottomPadding = padding;
            itemView.setPadding(padding, topPadding, padding, bottomPadding);

            ivType.setImageResource(type.getTypeLineResId());
            tvName.setText(type.getTypeName());
            // A new listener replaces the old one on each bind, so a recycled holder responds only
            // for its current type; types other than expo, purchase and trade post nothing.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.getType() == ExpoType.TYPE_EXPO) {
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SHOW_EXPO_FRAGMENT, "显示展会"));
                    } else if (type.getType() == ExpoType.TYPE_CAIGOU) {
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SHOW_B2B_FRAGMENT, "显示采购"));
                    } else if (type.getType() == ExpoType.TYPE_TRADE) {
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SHOW_TRADE_FRAGMENT, "显示行业"));
                    }
                }
            });

            // Texts and images are paired by index. getBtns must hold at most four entries, or the
            // fifth one throws ArrayIndexOutOfBoundsException. Slots past the list size are not
            // reset here.
            TextView[] tvs = {tvBtn0, tvBtn1, tvBtn2, tvBtn3};
            ImageView[] ivs = {ivBtn0, ivBtn1, ivBtn2, ivBtn3};
            int i = 0;
            for (final KeyValueBean btnBean : type.getBtns()) {
                tvs[i].setText(btnBean.getKey());
                // The value must be a boxed Integer drawable resource id for this unboxing cast to
                // succeed.
                ivs[i].setImageResource((int)btnBean.getValue());
                // i is advanced before the listener is built, which is why the listener is
                // attached at i - 1 below.
                i++;
                // A null target class does nothing. IndustryFragment posts the trade message with
                // the button's args. WebViewActivity opens the title and url taken from args. Any
                // other class goes to the item click listener, if one is set.
                View.OnClickListener btnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnBean.getCls() != null) {
                            if (btnBean.getCls() == IndustryFragment.class) {
                                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SHOW_TRADE_FRAGMENT, "显示行业", btnBean.getArgs()));
                            } else if (btnBean.getCls() == WebViewActivity.class) {
                                WebViewActivity.openUrl(mBaseActivity,
                                        (String) btnBean.getArgs().get("title"),
                                        (String) btnBean.getArgs().get("url"));
                            } else {
                                if (getMyItemClickListener() != null) {
                                    getMyItemClickListener().onMyItemGoActivityClick(btnBean.getCls());
                                }
                            }
                        }
                    }
                };
                tvs[i - 1].setOnClickListener(btnClickListener);
                ivs[i - 1].setOnClickListener(btnClickListener);
            }
        }
    }

    /**
     * Shows the expo block: two news titles, a horizontally scrolling strip of industry logos, a
     * two-column article grid and an optional embedded video.
     */
    class EXPOViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_expo_news_title0)
        TextView tvNews0;
        @BindView(R.id.tv_expo_news_title1)
        TextView tvNews1;
        @BindView(R.id.tv_industry_chain_solution)
        TextView tvIndustryChainSolution;

        @BindView(R.id.layout_expo_solution_company)
        LinearLayout layoutSolutions;

        @BindView(R.id.iv_expo_right_arrow)
        ImageView ivRightArrow;

        @BindView(R.id.layout_expo_industry)
        LinearLayout layoutIndustry;

        @BindView(R.id.layout_expo_video_title)
        LinearLayout layoutVideoTitle;

        @BindView(R.id.layout_live_video)
        ConstraintLayout layoutVideo;

        @BindView(R.id.webview)
        NoScrollWebView wbVideo;
        @BindView(R.id.btn_video_mask)
        Button btnVideo;
        @BindView(R.id.iv_video_play)
        ImageView ivVideoPlay;

        @BindView(R.id.hor_company)
        HorizontalScrollView horizontalScrollView;
        /**
         * The animator last started by startAnimation; null until then, and stopAnimation checks
         * for that.
         */
        ObjectAnimator mAnimator;
        /**
         * Logo cell width in dp; setupSolution also uses it, multiplied by screen density, to size
         * the scroll distance.
         */
        private int s_width = 89;
        private int s_height = 27;
        /**
         * Gap in dp, converted to pixels for the right margin of each logo.
         */
        private int s_margin = 8;
        /**
         * Milliseconds for one pass of the scroll before it reverses.
         */
        private int s_duration = 20000;
        /**
         * Number of logos, set in bind before setupSolution reads it.
         */
        private int s_count = 0;
        /**
         * Scroll distance in pixels computed by setupSolution; startAnimation runs only when it is
         * positive.
         */
        private int distance = 0;

        public EXPOViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Order matters: s_count is set while the logos are built, and only then does
         * setupSolution compute the distance that startAnimation needs.
         */
        public void bind(final Exhibition exhibition) {
            // 标题前几个字高亮
            ExpoUtil.formatTextViewColor(tvIndustryChainSolution, 0, 4, mContext.getResources().getColor(R.color.dark_yellow));

            // Cleared first so a recycled holder does not keep old titles when the list has fewer
            // than two entries.
            tvNews0.setText("");
            tvNews1.setText("");
            if (exhibition.getExhibitions() != null) {
                if (exhibition.getExhibitions().size() > 0) tvNews0.setText(exhibition.getExhibitions().get(0).getTitle());
                if (exhibition.getExhibitions().size() > 1) tvNews1.setText(exhibition.getExhibitions().get(1).getTitle());
            }

            // Old logo views are removed so a rebind does not append a second set.
            layoutSolutions.removeAllViews();
            int gap = AppUtil.dip2px(mContext, s_margin);
            int cellWidth = (DeviceInfo.getScreenWidth((Activity) mContext) - gap * 6) / 3;
            s_count = exhibition.getIndustryLogos() != null ? exhibition.getIndustryLogos().size() : 0;

            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            float density = dm.density;
            // Each logo becomes an 89 x 27 dp image with a right gap; tapping it opens the chain
            // detail for that logo's id.
            for (int k = 0; exhibition.getIndustryLogos() != null && k < exhibition.getIndustryLogos().size(); k++) {
                final IndexData.IndustryLogoBean industryLogo = exhibition.getIndustryLogos().get(k);
                ImageView iv = new ImageView(mContext);
                int itemHeight = AppUtil.dip2px(mContext, s_height);
                int itemWidth = AppUtil.dip2px(mContext, s_width);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                lp.rightMargin = gap;
                iv.setLayoutParams(lp);
                Glide.with(mBaseActivity).load(ExpoUtil.fullImgUrl(industryLogo.getImage())).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExpoNewsDetailActivity.open(mBaseActivity, "全产业链详情", String.valueOf(industryLogo.getId()), ExpoNewsDetailActivity.TYPE_INDUSTRY_CHAIN);
                    }
                });
                layoutSolutions.addView(iv);
            }

            setupSolution();

            setUpIndustry(exhibition.getArticles());

            // Without a video, the title and player are hidden. Otherwise the web view loads the
            // full link and the mask button opens the video in its own screen.
            if (exhibition.getVideo() == null) {
                layoutVideoTitle.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
            } else {
                layoutVideoTitle.setVisibility(View.VISIBLE);
                layoutVideo.setVisibility(View.VISIBLE);
                ExpoUtil.setUpWebView(mContext, wbVideo, null);
                wbVideo.loadUrl(ExpoUtil.fullImgUrl(exhibition.getVideo().getLink()));
                ivVideoPlay.setVisibility(View.GONE);
                btnVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String subject = exhibition.getVideo().getTitle();
                        VideoWebViewActivity.openUrl(mBaseActivity, subject, exhibition.getVideo().getLink());
                    }
                });
            }
        }

        /**
         * Lays the articles out two per row. Rows = count / 2 rounded up, so 5 articles give 3
         * rows and the last row holds one cell. Cell width = (screen - 5 gaps) / 2; for example
         * (1080 - 150) / 2 = 465 px, with height 465 * 0.725 ≈ 337 px.
         */
        private void setUpIndustry(final List<Article> articles) {
            layoutIndustry.removeAllViews();
            int count = articles == null ? 0 : articles.size();
            int gap = mBaseActivity.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            int cellWidth = (DeviceInfo.getScreenWidth(mBaseActivity) - gap * 5) / 2;
            int line =  (count / 2 + (count % 2 == 0 ? 0 : 1));
            for (int k = 0; k < line; k++) {
                LinearLayout lay = new LinearLayout(mBaseActivity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutIndustry.addView(lay, k, lp);
                for (int i = 0; i < 2; i++) {
                    int index = k * 2 + i;
                    // 产业列表
                    if (index >= count)
                        break;

                    View view = getInflater().inflate(R.layout.adapter_home_expo_industry_img_font, lay, false);
                    ImageView iv = ViewFindUtils.find(view, R.id.iv_industry_img);
                    TextView tvTitle = ViewFindUtils.find(view, R.id.tv_industry_title);
                    LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(cellWidth, (int)(cellWidth * 0.725f));
                    // Only the second cell of a row gets a left gap between the pair.
                    if (i != 0)
                        lp0.leftMargin = gap;
                    lay.addView(view, i, lp0);
                    // articles is non-null here, because a null list gives count 0 and no rows.
                    final Article article = articles.get(index);
                    tvTitle.setText(article.getTitle());
                    GlideUtil.loadRoundImage(mContext, ExpoUtil.fullImgUrl(article.getPictures()), 0, 0, iv);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ExpoArticleDetailActivity.open((BaseActivity) mContext, article.getId(), AppConstants.ARTICLE_TYPE_ACTIVITY);
                        }
                    });
                }
            }
        }

        /**
         * With s_count 5, density 3 and a 1080 px screen: -89 * 3 * 5 - 8 * 4 + 1080 = -287, then
         * negated to 287 px of scroll. If the logos fit on screen the result is zero or less and
         * no animation runs. With no logos it returns before touching distance.
         */
        private void setupSolution() {
            if (s_count <= 0) {
                return;
            }

            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            float density = dm.density;
            distance = (int)(-s_width * density * s_count - s_margin * (s_count - 1) + dm.widthPixels);
            distance *= -1;
        }

        /**
         * Resets the scroll to 0, then animates scrollX out to distance over 20000 ms and back,
         * forever, at constant speed. From API 18, auto-cancel stops any other running
         * ObjectAnimator on the same target and property, so repeated calls do not stack.
         */
        public boolean startAnimation() {
            if (distance <= 0) return false;
            horizontalScrollView.scrollTo(0, 0);
            mAnimator = ObjectAnimator.ofInt(horizontalScrollView, "scrollX", distance).setDuration(s_duration);
            mAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mAnimator.setAutoCancel(true);
            }
            mAnimator.start();
            return true;
        }

        /**
         * Cancels the last animator and returns the strip to its start; does nothing if none was
         * ever started.
         */
        public void stopAnimation() {
            if (mAnimator != null) {
                mAnimator.cancel();
                horizontalScrollView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Shows the purchase block: two news titles, a flipper of buyer pairs, up to three hot
     * products and a horizontal list of suppliers.
     */
    class PurchaseViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_caigou_news_title0)
        TextView tvNews0;
        @BindView(R.id.tv_caigou_news_title1)
        TextView tvNews1;

        @BindView(R.id.vf_purchase_buy)
        ViewFlipper vfBuy;
        @BindView(R.id.layout_caigou_hot_products)
        LinearLayout layoutHotProducts;
        @BindView(R.id.layout_caigou_suppliers)
        LinearLayout layoutSuppliers;

        @BindView(R.id.iv_caigou_right_arrow)
        ImageView ivRightArrow;

        public PurchaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(final Purchase purchase) {
            tvNews0.setText("");
            tvNews1.setText("");
            if (purchase.getPurchases() != null) {
                if (purchase.getPurchases().size() > 0) tvNews0.setText(purchase.getPurchases().get(0).getTitle());
                if (purchase.getPurchases().size() > 1) tvNews1.setText(purchase.getPurchases().get(1).getTitle());
            }

            // 采购商
            int count = purchase.getBuyList() == null ? 0 : purchase.getBuyList().size();
            // Pages = buyers / 2 rounded up; with 5 buyers there are 3 pages, page k shows entries
            // 2k and 2k + 1, and the last page's second line stays blank.
            int line = count / 2 + (count % 2 == 0 ? 0 : 1);
            // The pages of an earlier bind are removed first.
            vfBuy.removeAllViews();
            for (int k = 0; k < line; k++) {
                View view = getInflater().inflate(R.layout.adapter_home_purchase_recommend_cell, vfBuy, false);
                TextView tv0 = ViewFindUtils.find(view, R.id.tv_buy0);
                TextView tv1 = ViewFindUtils.find(view, R.id.tv_buy1);
                int index = k * 2;
                // getBuyList is non-null here, since a null list gives zero pages.
                tv0.setText(purchase.getBuyList().get(index).getTitle());
                tv1.setText("");
                index++;
                if (index < count) {
                    tv1.setText(purchase.getBuyList().get(index).getTitle());
                }
                vfBuy.addView(view);
            }
            // The flipper advances every 3000 ms with the given in and out animations, starting
            // now and again whenever it is attached to a window.
            vfBuy.setInAnimation(mContext, R.anim.view_flipper_in);
            vfBuy.setOutAnimation(mContext, R.anim.view_flipper_out);
            vfBuy.setAutoStart(true);
            vfBuy.setFlipInterval(3000);
            vfBuy.startFlipping();

            // 热门商品
            layoutHotProducts.removeAllViews();
            int gap = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            // Three cells share the width after 5 gaps; for example (1080 - 150) / 3 = 310 px, and
            // the image is square at that size.
            int cellWidth = (DeviceInfo.getScreenWidth(mBaseActivity) - gap * 5) / 3;
            count = purchase.getProducts() == null ? 0 : purchase.getProducts().size();
            // Shows at most the first three products.
            if (count > 3) count = 3;
            for (int k = 0; k < count; k++) {
                View view = getInflater().inflate(R.layout.adapter_home_purchase_product, layoutHotProducts, false);
                TextView tv = ViewFindUtils.find(view, R.id.tv_product_name);
                ImageView iv = ViewFindUtils.find(view, R.id.iv_product_thumb);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cellWidth, cellWidth);
                lp.topMargin = gap / 2;
                iv.setLayoutParams(lp);
                final Product product = purchase.getProducts().get(k);
                tv.setText(product.getTitle());
                GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(product.getThumb()), 0, iv);
                LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Cells after the first get half a gap on the left.
                if (k > 0) {
                    lp0.leftMargin = gap / 2;
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductDetailActivity.open(mBaseActivity, product.getItemid());
                    }
                });
                layoutHotProducts.addView(view, lp0);
            }

            // The gap and cell width are reassigned for suppliers: a fixed 120 dp width with a
            // common_10 right margin.
            gap = mContext.getResources().getDimensionPixelSize(R.dimen.common_10);
            cellWidth = AppUtil.dip2px(mContext, 120);
            // 供应商列表
            layoutSuppliers.removeAllViews();
            // Each supplier cell shows a logo and title; tapping it opens that supplier's detail
            // screen by item id.
            for (int i = 0; purchase.getSuppliers() != null && i < purchase.getSuppliers().size(); i++) {
                View view = getInflater().inflate(R.layout.adapter_b2b_suppliers_item, layoutSuppliers, false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = gap;
                ImageView ivLogo = ViewFindUtils.find(view, R.id.iv_logo);
                TextView tvName = ViewFindUtils.find(view, R.id.tv_name);
                final IndexData.SupplierBean supplier = purchase.getSuppliers().get(i);
                tvName.setText(supplier.getTitle());
                Glide.with(mBaseActivity).load(ExpoUtil.fullImgUrl(supplier.getImage())).into(ivLogo);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SupplierDetailActivity.open((BaseActivity) mContext, supplier.getItem_id());
                    }
                });
                layoutSuppliers.addView(view, lp);
            }
        }
    }

    /**
     * Shows the industry section title with two leading news titles.
     */
    class TradeHeaderViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_trade_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_trade_news_title0)
        TextView tvNews0;
        @BindView(R.id.tv_trade_news_title1)
        TextView tvNews1;

        @BindView(R.id.iv_trade_right_arrow)
        ImageView ivRightArrow;

        public TradeHeaderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Colours the title's first characters, from 0 to 2, and fills the two news lines from the
         * first two list entries after clearing them, so missing entries leave blanks.
         */
        public void bind(IndexIndustryHeader indexIndustryHeader) {
            // 标题前几个字高亮
            ExpoUtil.formatTextViewColor(tvTitle, 0, 2, mContext.getResources().getColor(R.color.trade_blue));
            tvNews0.setText("");
            tvNews1.setText("");
            if (indexIndustryHeader.getIndustryList() != null) {
                if (indexIndustryHeader.getIndustryList().size() > 0) tvNews0.setText(indexIndustryHeader.getIndustryList().get(0).getTitle());
                if (indexIndustryHeader.getIndustryList().size() > 1) tvNews1.setText(indexIndustryHeader.getIndustryList().get(1).getTitle());
            }
        }
    }

    /**
     * One industry news row with thumbnail, title and time; tapping the row opens the news detail
     * by item id.
     */
    class TradeViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_trade_info_img)
        ImageView ivThumb;
        @BindView(R.id.tv_trade_info_title)
        TextView  tvTitle;
        @BindView(R.id.tv_trade_info_time)
        TextView  tvTime;

        /**
         * Kept so bind can attach the row-wide click listener.
         */
        View itemView;

        public TradeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bind (final IndustryNews news) {
            GlideUtil.loadImage(mContext, news.getThumb1(), 0, ivThumb);
            tvTitle.setText(news.getTitle());
            tvTime.setText(news.getAddtime());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IndustryNewsDetailActivity.open(mBaseActivity, news.getItemid());
                }
            });
        }
    }

    /**
     * Shows the live video area at the foot of the industry section.
     */
    class TradeFooterViewHolder extends BaseViewHolder {

        // 直播
        @BindView(R.id.layout_live_video_title)
        LinearLayout mLayoutVideo;
        @BindView(R.id.layout_live_video)
        View mLiveVideo;
        @BindView(R.id.webview)
        NoScrollWebView wbVideo;
        @BindView(R.id.btn_video_mask)
        Button btnVideo;
        @BindView(R.id.iv_video_play)
        ImageView ivVideoPlay;

        public TradeFooterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * With no live entry, bind returns at once and changes nothing. Otherwise the web view
         * loads the full live link and the mask button opens it in the video screen.
         */
        public void bind(final IndexIndustryFooter indexIndustryFooter) {
            if (indexIndustryFooter.getLive() == null) {
                return;
            }

            ExpoUtil.setUpWebView(mContext, wbVideo, null);
            wbVideo.loadUrl(ExpoUtil.fullImgUrl(indexIndustryFooter.getLive().getLink()));
            ivVideoPlay.setVisibility(View.GONE);
            btnVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoWebViewActivity.openUrl(mBaseActivity, indexIndustryFooter.getLive().getTitle(), indexIndustryFooter.getLive().getLink());
                }
            });
        }
    }

    /**
     * Shows one ad image that opens a web page when tapped.
     */
    class HomeAdvImageHoler extends BaseViewHolder {
        @BindView(R.id.iv_adv_image)
        ImageView imageView;

        /**
         * Gives the image full screen width, a height of width / 5.5555555 and a bottom margin of
         * one content padding; for example a 1080 px screen gives 194 px.
         */
        public HomeAdvImageHoler(View itemView) {
            super(itemView);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

            int screenWidth = DeviceInfo.getScreenWidth(mBaseActivity);
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, (int)(screenWidth / 5.5555555f));
            lp.setMargins(0,0,0, padding);
            imageView.setLayoutParams(lp);
        }

        public void bind(final WebViewVideoLink link) {
            // The image load runs 500 ms after bind, through the view's message queue.
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.with(mBaseActivity).load(ExpoUtil.fullImgUrl(link.getLink())).into(imageView);
                }
            }, 500);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the click link with an empty title.
                    WebViewActivity.openUrl(mBaseActivity, "", link.getmClickedLink());
                }
            });
        }
    }
}
