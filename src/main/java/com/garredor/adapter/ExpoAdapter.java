/*
 * Feeds a RecyclerView with a mixed expo screen: category button panels, an activity strip, a grid
 * of icon buttons, articles, a partner media banner, and web video or image adverts. Each item is
 * a BaseViewType whose getViewType picks both the view built in onCreateViewHolder and the cast
 * made in onBindViewHolder, so an item's class must match its view type. Most sizes come from the
 * screen width minus activity_content_padding on each side. The context is held as a BaseActivity
 * for navigation, the classify panel also needs it to be a BaseAppActivity for its login checks,
 * and an optional click listener can take over the invoice route.
 */
package com.garredor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cc.base.BaseActivity;
import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.bean.BaseViewType;
import com.cc.bean.KeyValueBean;
import com.cc.utils.ALog;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.GlideUtil;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.activity.expo.ExpoArticleActivity;
import com.garredor.activity.expo.ExpoArticleDetailActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.activity.user.InvoiceEditActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.bean.IndexData;
import com.garredor.bean.entity.Article;
import com.garredor.bean.entity.ExpoArticle;
import com.garredor.bean.entity.ExpoEightBtns;
import com.garredor.bean.entity.ExpoType;
import com.garredor.bean.entity.WebViewVideoLink;
import com.garredor.core.UrlConstants;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.OnMyItemClickListener;
import com.garredor.utils.ExpoUtil;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

public class ExpoAdapter extends BaseAdapter<BaseViewHolder> {

    /**
     * The constructor's context cast to BaseActivity; used for screen width, forwarding and
     * opening web pages.
     */
    private BaseActivity baseActivity;
    /**
     * When set, the classify panel's invoice button passes the target class here instead of
     * forwarding by itself.
     */
    private OnMyItemClickListener myItemClickListener;

    public OnMyItemClickListener getMyItemClickListener() {
        return myItemClickListener;
    }

    public void setMyItemClickListener(OnMyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public ExpoAdapter(Context context) {
        super(context);
        // The context must be a BaseActivity or this cast throws ClassCastException at
        // construction.
        baseActivity = (BaseActivity) context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be a BaseViewType for this cast; a null item falls back to the base
        // adapter's view type.
        BaseViewType baseViewType = (BaseViewType) getItem(position);
        if (baseViewType != null)
            return baseViewType.getViewType();
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch builds the view for one view type; the two video types share one holder
        // class, as do the two image types.
        if (viewType == AppConstants.EXPO_VIEW_TYPE_BTN) {
            View view = getInflater().inflate(R.layout.adapter_classify_btn, parent, false);
            return new ClassifyBtnViewHolder(view);
        } else if (viewType == AppConstants.EXPO_VIEW_TYPE_ACTIVITY) {
            View view = getInflater().inflate(R.layout.adapter_expo_activity, parent, false);
            return new ActivityViewHolder(view);
        } else if (viewType == AppConstants.EXPO_VIEW_TYPE_EIGHT_BTNS) {
            // The button grid has no layout file: a white vertical LinearLayout is created here
            // and its rows are added in EightBtnsViewHolder.bind.
            LinearLayout layout = new LinearLayout(mContext);
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            layout.setOrientation(LinearLayout.VERTICAL);
            return new EightBtnsViewHolder(layout);
        } else if (viewType == AppConstants.EXPO_VIEW_TYPE_MIDDLE_ADV_VIDEO ||
                viewType == AppConstants.EXPO_VIEW_TYPE_BOTTOM_ADV_VIDEO) {
            int screenWidth = DeviceInfo.getScreenWidth(baseActivity);
            // The dimension is read in pixels, as in the 17/18 branch, so both use the same
            // padding.
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            // The item spans the screen width while its height follows the padded width over
            // ADV_VIDEO_RATIO; a 1080 px screen with 30 px padding gives 1020 / ADV_VIDEO_RATIO.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(screenWidth,
                    (int) ((screenWidth - padding * 2) / AppConstants.ADV_VIDEO_RATIO));
            View view = getInflater().inflate(R.layout.adapter_webview_advertisement, parent, false);
            view.setLayoutParams(params);
            return new WebViewVideoHolder(view);
        } else if (viewType == AppConstants.EXPO_VIEW_TYPE_ARTICLE) {
            View view = getInflater().inflate(R.layout.adapter_expo_article, parent, false);
            return new ArticleViewHolder(view);
        } else if (viewType == AppConstants.EXPO_VIEW_TYPE_COOPERATE) {
            View view = getInflater().inflate(R.layout.adapter_expo_cooperate, parent, false);
            return new CooperateViewHolder(view);
        } else if (viewType == AppConstants.EXPO_VIEW_TYPE_MIDDLE_ADV_IMAGE ||
                viewType == AppConstants.EXPO_VIEW_TYPE_BOTTOM_ADV_IMAGE) {
            // The root of adapter_home_adv_image must be a LinearLayout for this cast.
            LinearLayout layout = (LinearLayout) getInflater().inflate(R.layout.adapter_home_adv_image, parent, false);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = DeviceInfo.getScreenWidth(baseActivity);
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            // Height is the padded width over ADV_IMAGE_RATIO, as in the video branch, while the
            // width stays at the full screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    screenWidth, (int) ((screenWidth - padding * 2) / AppConstants.ADV_IMAGE_RATIO));
            // 18 is the bottom advert, 17 the top one
            if (viewType == AppConstants.EXPO_VIEW_TYPE_BOTTOM_ADV_IMAGE)
                layoutParams.setMargins(0, 0, 0, padding);
            else
                layoutParams.setMargins(0, padding, 0, 0);
            layout.setLayoutParams(layoutParams);
            return new AdvImageHolder(layout);
        }
        // Any view type not handled above reaches this return, so getItemViewType must only
        // produce the types listed.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Items are cast by their own view type, which matches the holder made for that type in
        // onCreateViewHolder; a null item leaves the holder as it was.
        BaseViewType baseViewType = (BaseViewType) getItem(position);
        if (baseViewType == null) return;
        if (baseViewType.getViewType() == AppConstants.EXPO_VIEW_TYPE_BTN) {
            ((ClassifyBtnViewHolder) holder).bind((ExpoType) baseViewType);
        } else if (baseViewType.getViewType() == AppConstants.EXPO_VIEW_TYPE_ACTIVITY) {
            ((ActivityViewHolder) holder).bind(
                    ((ExpoArticle) getItem(position)).getArticles());
        } else if (baseViewType.getViewType() == AppConstants.EXPO_VIEW_TYPE_EIGHT_BTNS) {
            ((EightBtnsViewHolder) holder).bind(
                    (ExpoEightBtns) getItem(position));
        } else if (baseViewType.getViewType() == AppConstants.EXPO_VIEW_TYPE_ARTICLE) {
            ((ArticleViewHolder) holder).bind(
                    ((ExpoArticle) getItem(position)).getArticles());
        } else if (baseViewType.getViewType() == AppConstants.EXPO_VIEW_TYPE_COOPERATE) {
            // The cooperate item is an IndexData.MediaImageBean whose image path is completed by
            // ExpoUtil.fullImgUrl before Glide loads it.
            CooperateViewHolder cooperateViewHolder = (CooperateViewHolder) holder;
            IndexData.MediaImageBean item = (IndexData.MediaImageBean) getItem(position);
            Glide.with(baseActivity).load(ExpoUtil.fullImgUrl(item.getImage()))
                    .into(cooperateViewHolder.ivMedia);
            // The whole item opens one fixed web page whichever media image is shown.
            cooperateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 打开合作媒体列表
                    WebViewActivity.openUrl((BaseActivity) mContext,
                            "合作媒体", UrlConstants.WEB_BASE_URL + "media_view");
                }
            });
        } else if (baseViewType.getViewType() == AppConstants.EXPO_VIEW_TYPE_MIDDLE_ADV_VIDEO ||
                baseViewType.getViewType() == AppConstants.EXPO_VIEW_TYPE_BOTTOM_ADV_VIDEO) {
            ((WebViewVideoHolder) holder).bind((WebViewVideoLink) getItem(position));
        } else if (baseViewType.getViewType() == AppConstants.EXPO_VIEW_TYPE_MIDDLE_ADV_IMAGE ||
                baseViewType.getViewType() == AppConstants.EXPO_VIEW_TYPE_BOTTOM_ADV_IMAGE) {
            ((AdvImageHolder) holder).bind((WebViewVideoLink) getItem(position));
        }
    }

    /**
     * Shows one category panel from an ExpoType: a type icon, a name and up to four
     * icon-plus-label buttons, each carrying its KeyValueBean as a tag for onClick.
     */
    class ClassifyBtnViewHolder extends BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_classify_type)
        ImageView ivType;
        @BindView(R.id.tv_classify_name)
        TextView tvName;
        @BindView(R.id.iv_classify_btn0)
        ImageView ivBtn0;
        @BindView(R.id.iv_classify_btn1)
        ImageView ivBtn1;
        @BindView(R.id.iv_classify_btn2)
        ImageView ivBtn2;
        @BindView(R.id.iv_classify_btn3)
        ImageView ivBtn3;
        @BindView(R.id.tv_classify_btn0)
        TextView tvBtn0;
        @BindView(R.id.tv_classify_btn1)
        TextView tvBtn1;
        @BindView(R.id.tv_classify_btn2)
        TextView tvBtn2;
        @BindView(R.id.tv_classify_btn3)
        TextView tvBtn3;
        @BindView(R.id.layout_classify)
        LinearLayout layoutContent;
        /**
         * Kept so bind can set the padding of the whole item.
         */
        View itemView;

        public ClassifyBtnViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bind(ExpoType expoType) {
            tvName.setMinHeight(mContext.getResources()
                    .getDimensionPixelSize(R.dimen.classify_btn_expo_min_height));
            layoutContent.setBackgroundResource(expoType.getBackgroupResId());
            int padding = mContext.getResources()
                    .getDimensionPixelSize(R.dimen.activity_content_padding);
            // With 30 px padding, paddingHalf is 15: an audience panel gets 30 on top, others 15;
            // an exhibitor panel gets 30 below, others 0. An odd padding such as 31 still gives 15
            // and 30 through integer division.
            int paddingHalf = padding / 2;
            int topPadding = expoType.getType() == ExpoType.TYPE_AUDIENCE ? paddingHalf * 2 : paddingHalf;
            int bottomPadding = expoType.getType() == ExpoType.TYPE_EXHIBITOR ? padding : 0;
            itemView.setPadding(padding, topPadding, padding, bottomPadding);
            ivType.setImageResource(expoType.getTypeLineResId());
            tvName.setText(expoType.getTypeName());
            TextView[] tvBtns = {tvBtn0, tvBtn1, tvBtn2, tvBtn3};
            ImageView[] ivBtns = {ivBtn0, ivBtn1, ivBtn2, ivBtn3};
            // The fourth label and icon are made visible again before the loop because a previous
            // bind of this recycled holder may have hidden them.
            tvBtn3.setVisibility(View.VISIBLE);
            ivBtn3.setVisibility(View.VISIBLE);
            int i = 0;
            // getBtns() may hold at most four entries, since i indexes the four-slot arrays.
            for (KeyValueBean kvBean : expoType.getBtns()) {
                TextView btn = tvBtns[i];
                if (i == 3 && (kvBean.getKey() == "观众\n邀请函" || kvBean.getKey() == "展商\n邀请函")) {
                    tvBtn3.setVisibility(View.GONE);
                    ivBtn3.setVisibility(View.GONE);
                }
                ImageView iv = ivBtns[i];
                btn.setText(kvBean.getKey());
                // The bean's value must be a drawable resource id boxed as Integer.
                iv.setImageResource((Integer) kvBean.getValue());
                iv.setOnClickListener(this);
                btn.setOnClickListener(this);

                // Both views carry the same bean so onClick can read it from whichever one was
                // tapped.
                btn.setTag(kvBean);
                iv.setTag(kvBean);
                i++;
            }
        }

        @Override
        public void onClick(View view) {
            // The tag was set in bind, so only the icons and labels of this panel call in here.
            KeyValueBean kvBean = (KeyValueBean) view.getTag();
            if (kvBean.getCls() == WebViewActivity.class) {
                // For web pages the bean's args must hold a title string, since contains is called
                // on it below.
                String title = (String) kvBean.getArgs().get("title");
                String url = (String) kvBean.getArgs().get("url");
                // One exhibitor page at a fixed URL needs both checkBHLogin and checkGYSIdentity
                // to pass first; either one returning false stops the click.
                if (title.contains("展商") && "http://invite.example/home/yqh/index/source/app".equals(url)) {
                    if (!((BaseAppActivity) mContext).checkBHLogin())
                        return;
                    if (!((BaseAppActivity) mContext).checkGYSIdentity())
                        return;
                }
                WebViewActivity.openUrl(baseActivity, title, url);
            } else if (kvBean.getCls() == InvoiceEditActivity.class) {
                if (!((BaseAppActivity ) mContext).checkBHLogin())
                    return;
                if (!((BaseAppActivity) mContext).checkGYSIdentity())
                    return;
                if(getMyItemClickListener() != null){
                    getMyItemClickListener().onMyItemGoActivityClick(kvBean.getCls());
                    return;
                }
                baseActivity.forward(kvBean.getCls());
            } else {
                // Any other bean, including one with no class, is passed to forward as is.
                baseActivity.forward(kvBean.getCls());
            }
        }
    }

    /**
     * Shows at most two activity articles side by side plus a more button that opens the full
     * activity list.
     */
    class ActivityViewHolder extends BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.layout_expo_activity)
        LinearLayout layoutActivity;
        @BindView(R.id.tv_expo_activity_more_btn)
        TextView btnActivityMore;

        public ActivityViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(List<Article> articles) {
            btnActivityMore.setOnClickListener(this);
            // Old article views are removed first, since a recycled holder would otherwise keep
            // those of its previous item.
            layoutActivity.removeAllViews();
            // A null list shows nothing; longer lists are cut to their first two entries.
            int count = articles == null ? 0 : articles.size();
            if (count > 2) count = 2;
            int padding = baseActivity.getResources()
                    .getDimensionPixelSize(R.dimen.activity_content_padding);
            // Three paddings are removed, one of them the left margin given to the second card;
            // 1080 px with 30 px padding leaves 990, so cards are 495 wide and (int)(495 × 0.6) =
            // 297 tall.
            int screenWidth = DeviceInfo.getScreenWidth(baseActivity) - padding * 3;
            int margin = baseActivity.getResources()
                    .getDimensionPixelSize(R.dimen.common_5);
            for (int i = 0; i < count; i++) {
                View itemView = getInflater().inflate(R.layout.adapter_home_expo_industry_img_font,
                        layoutActivity, false);
                ImageView ivImg = ViewFindUtils.find(itemView, R.id.iv_industry_img);
                TextView tvTitle = ViewFindUtils.find(itemView, R.id.tv_industry_title);
                Article article = articles.get(i);
                ALog.e(article.toString());
                tvTitle.setText(article.getTitle());
                GlideUtil.loadRoundImage(mContext, ExpoUtil.fullImgUrl(article.getPictures()), 0, margin, ivImg);
                // The listener captures this iteration's article, so each card opens its own
                // detail page as an activity-type article.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ExpoArticleDetailActivity.open(baseActivity, article.getId(), AppConstants.ARTICLE_TYPE_ACTIVITY);
                    }
                });
                int width = screenWidth / 2;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        width, (int) (width * 0.6f));
                // With at most two cards only the second one, index 1, gets the left margin that
                // separates it from the first.
                if (i % 2 != 0) {
                    params.leftMargin = padding;
                }
                layoutActivity.addView(itemView, params);
            }
        }

        @Override
        public void onClick(View view) {
            // The more button opens ExpoArticleActivity with the activity article type.
            ExpoArticleActivity.open(baseActivity, "展会活动", AppConstants.ARTICLE_TYPE_ACTIVITY);
        }
    }

    /**
     * Lays out a variable number of icon buttons in rows of four inside the code-built vertical
     * layout from onCreateViewHolder.
     */
    class EightBtnsViewHolder extends BaseViewHolder {
        LinearLayout layoutGroup;

        public EightBtnsViewHolder(View itemView) {
            super(itemView);
            layoutGroup = (LinearLayout) itemView;
        }

        public void bind(ExpoEightBtns expoEightBtns) {
            // Rows are rebuilt from scratch on every bind; a null or empty list leaves the layout
            // empty.
            layoutGroup.removeAllViews();
            int btnCount = expoEightBtns.getBtns() == null ? 0 : expoEightBtns.getBtns().size();
            int screenWidth = DeviceInfo.getScreenWidth((Activity) mContext);
            // Every button takes a quarter of the screen width, so a short last row leaves its
            // remaining slots empty.
            int itemWidth = screenWidth / 4;
            // A ceiling division: 8 buttons give 2 rows, 9 give 3, 0 give none.
            int line = (btnCount % 4 == 0 ? 0 : 1) + btnCount / 4;
            int unitPadding = mContext.getResources().getDimensionPixelSize(R.dimen.common_5);
            ColorStateList btnTextColor = AppUtil.getColorStateList(mContext, R.color.darkgray);
            for (int i = 0; i < line; i++) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutGroup.addView(linearLayout, i, linearLayoutParams);
                // first and last rows get the full padding, inner rows half of it
                int topPadding = unitPadding * 3 / 2;
                int bottomPadding = unitPadding * 3 / 2;
                // With unitPadding 10, inner row edges get 15 px and the outer edges of the grid
                // 30 px; a single row, being both first and last, gets 30 on both sides.
                if (i == 0) topPadding = unitPadding * 3;
                if (i == line - 1) bottomPadding = unitPadding * 3;
                for (int j = 0; j < 4; j++) {
                    int pos = i * 4 + j;
                    // The last row stops at the final button instead of filling all four slots.
                    if (pos >= btnCount) break;
                    KeyValueBean btnBean = (KeyValueBean) expoEightBtns.getBtns().get(i * 4 + j);
                    // adapter_my_item must inflate to a TextView for this cast; the bean's Integer
                    // value is drawn as an icon above the text.
                    TextView btn = (TextView) getInflater().inflate(R.layout.adapter_my_item, linearLayout, false);
                    LinearLayout.LayoutParams itemBtnParams = new LinearLayout.LayoutParams(
                            itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

                    btn.setText(btnBean.getKey());
                    btn.setTextColor(btnTextColor);
                    btn.setCompoundDrawablesWithIntrinsicBounds(
                            0, (Integer) btnBean.getValue(), 0, 0);
                    btn.setCompoundDrawablePadding(unitPadding);

                    // Side padding is half of unitPadding, 5 px for a unitPadding of 10.
                    int tmp = unitPadding / 2;
                    btn.setPadding(tmp, topPadding, tmp, bottomPadding);

                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A bean without a class does nothing on click; web beans open their
                            // title and url args, others are forwarded.
                            if (btnBean.getCls() != null) {
                                if (btnBean.getCls() == WebViewActivity.class) {
                                    WebViewActivity.openUrl((BaseActivity) mContext, (String) btnBean.getArgs().get("title"),
                                            (String) btnBean.getArgs().get("url"));
                                } else {
                                    baseActivity.forward(btnBean.getCls());
                                }
                            }
                        }
                    });
                    linearLayout.addView(btn, j, itemBtnParams);
                }
            }
        }
    }

    /**
     * Holds an AdvancedWebView that loads the advert link given to bind.
     */
    class WebViewVideoHolder extends BaseViewHolder {
        @BindView(R.id.webview_video_adv)
        AdvancedWebView webView;

        public WebViewVideoHolder(View itemView) {
            super(itemView);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = DeviceInfo.getScreenWidth(baseActivity);
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            // The web view fills the padded width between side margins of one padding; 1080 px
            // with 30 px padding gives a view 1020 px wide and 1020 / ADV_VIDEO_RATIO tall.
            int width = screenWidth - padding * 2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    width,
                    (int) (width / AppConstants.ADV_VIDEO_RATIO));
            layoutParams.setMargins(padding, 0, padding, 0);
            webView.setLayoutParams(layoutParams);
        }

        public void bind(WebViewVideoLink webViewVideoLink) {
            // The page load runs one second after bind through the view's message queue on the UI
            // thread, using the link captured at bind time.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(webViewVideoLink.getLink());
                }
            }, 1000);
        }
    }

    /**
     * Lists up to two articles of type ARTICLE_TYPE_ZIXUN stacked vertically, each with a wide
     * image and a title, plus a more button for the full list.
     */
    class ArticleViewHolder extends BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.layout_expo_articles)
        LinearLayout layoutArticles;
        @BindView(R.id.tv_expo_article_more_btn)
        TextView btnArticleMore;

        public ArticleViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(List<Article> articles) {
            btnArticleMore.setOnClickListener(this);
            // Cleared before adding so a recycled holder does not show the previous item's
            // articles; a null list adds none and longer lists stop at two.
            layoutArticles.removeAllViews();
            int count = articles == null ? 0 : articles.size();
            if (count > 2) count = 2;
            int screenWidth = DeviceInfo.getScreenWidth(baseActivity);
            int padding = baseActivity.getResources()
                    .getDimensionPixelSize(R.dimen.activity_content_padding);
            int width = screenWidth - padding * 2;

            for (int i = 0; i < count; i++) {
                View view = getInflater().inflate(R.layout.adapter_expo_article_item, layoutArticles, false);
                ImageView ivImg = ViewFindUtils.find(view, R.id.iv_article_img);
                TextView tvTitle = ViewFindUtils.find(view, R.id.tv_article_title);
                Article article = articles.get(i);
                // Images span the padded width at 0.38 of it in height: 1080 px with 30 px padding
                // gives 1020 × 387.
                ivImg.setLayoutParams(new LinearLayout.LayoutParams(
                        width, (int) (width * 0.38f)));
                tvTitle.setText(article.getTitle());
                GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(article.getPictures()), 0, ivImg);
                // Each row captures its own article and opens its detail page as that article
                // type.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ExpoArticleDetailActivity.open(baseActivity, article.getId(), AppConstants.ARTICLE_TYPE_ZIXUN);
                    }
                });
                layoutArticles.addView(view);
            }
        }

        @Override
        public void onClick(View view) {
            // The more button opens the article list for the same type.
            ExpoArticleActivity.open(baseActivity, "资讯", AppConstants.ARTICLE_TYPE_ZIXUN);
        }
    }

    /**
     * Shows the partner media banner; only its size is set here, while its image and click are set
     * in onBindViewHolder.
     */
    class CooperateViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_cooperate_media_img)
        ImageView ivMedia;
        View itemView;

        public CooperateViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // 初始化布局图片高度比例
            int padding = baseActivity.getResources()
                    .getDimensionPixelSize(R.dimen.activity_content_padding);
            // The image fills the padded width at 0.23 of that width in height: 1080 px with 30 px
            // padding gives 1020 × 234.
            int screenWidth = DeviceInfo.getScreenWidth(baseActivity) - padding * 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    screenWidth, (int) (screenWidth * 0.23f));
            ivMedia.setLayoutParams(params);
        }
    }

    /**
     * Shows an image advert whose image path arrives as the link of a WebViewVideoLink.
     */
    class AdvImageHolder extends BaseViewHolder {

        @BindView(R.id.iv_adv_image)
        ImageView imageView;

        public AdvImageHolder(View view) {
            super(view);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = DeviceInfo.getScreenWidth(baseActivity);
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            // The image gets the full screen width, a height of screen width over ADV_IMAGE_RATIO,
            // and a bottom margin of one padding.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    screenWidth, (int) (screenWidth / AppConstants.ADV_IMAGE_RATIO));
            layoutParams.setMargins(0, 0, 0, padding);
            imageView.setLayoutParams(layoutParams);
        }

        /**
         * The load waits half a second and is skipped if the activity is finishing or destroyed by
         * then, because Glide.with rejects a destroyed activity.
         */
        public void bind(WebViewVideoLink videoLink) {
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (baseActivity.isFinishing() || baseActivity.isDestroyed())
                        return;
                    Glide.with(baseActivity).load(ExpoUtil.fullImgUrl(videoLink.getLink()))
                            .into(imageView);
                }
            }, 500);
        }
    }

}
