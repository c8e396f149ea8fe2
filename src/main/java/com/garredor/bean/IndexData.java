/*
 * Index page data. Each field is named after its snake_case response key and has only a getter,
 * except supplier, which can also be set. The nested classes describe single entries.
 * MediaImageBean extends BaseViewType and always reports EXPO_VIEW_TYPE_COOPERATE, so it can sit
 * in a list of view-typed rows. No field here holds a BuyBean, and BuyBean has setters so it can
 * be filled in code.
 */
package com.garredor.bean;

import com.cc.bean.BaseViewType;
import com.garredor.interfaces.AppConstants;

import java.util.List;

/**
 * 首页接口 get_index_info 的数据
 */
public class IndexData {

    private List<ExhibitionBean> exhibition;
    private List<IndustryLogoBean> industry_logo;
    private List<IndustryImageFontBean> industry_image_font;
    private VideoUrlBean video_url;
    private List<PurchaseBean> purchase;
    private List<SupplierBean> supplier;
    private List<IndustryBean> industry;
    private LiveBean live;
    private MediaImageBean media_image;

    public List<ExhibitionBean> getExhibition() {
        return exhibition;
    }

    public List<IndustryLogoBean> getIndustry_logo() {
        return industry_logo;
    }

    public List<IndustryImageFontBean> getIndustry_image_font() {
        return industry_image_font;
    }

    public VideoUrlBean getVideo_url() {
        return video_url;
    }

    public List<PurchaseBean> getPurchase() {
        return purchase;
    }

    public List<SupplierBean> getSupplier() {
        return supplier;
    }

    /**
     * The only setter on the outer class, so the supplier list can be replaced after loading.
     */
    public void setSupplier(List<SupplierBean> supplier) {
        this.supplier = supplier;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public LiveBean getLive() {
        return live;
    }

    public MediaImageBean getMedia_image() {
        return media_image;
    }

    public static class ExhibitionBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class IndustryLogoBean {
        private int id;
        private String image;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * Has no fields, so entries of industry_image_font carry no data beyond their count in the
     * list.
     */
    public static class IndustryImageFontBean {
    }

    public static class VideoUrlBean {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }

    public static class PurchaseBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * 首页的采购条目，由 buy_B2B 的结果填充
     */
    public static class BuyBean {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        /**
         * Set in code rather than read from this response, since no IndexData field is a BuyBean.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * link has a setter but no getter, so from here only title can be read back.
         */
        public void setLink(String link) {
            this.link = link;
        }
    }

    public static class SupplierBean {
        private String item_id;
        private String title;
        private String image;

        public String getItem_id() {
            return item_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }

    public static class IndustryBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class LiveBean {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * 合作媒体图片，在展会页以 viewType 14 显示
     */
    public static class MediaImageBean extends BaseViewType {
        private String image;

        public String getImage() {
            return image;
        }

        @Override
        public int getViewType() {
            return AppConstants.EXPO_VIEW_TYPE_COOPERATE;
        }
    }
}
