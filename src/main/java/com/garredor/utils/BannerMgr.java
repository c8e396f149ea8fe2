/*
 * Singleton facade over the Treasure-backed BannerSp preferences. It keeps five banner lists
 * (home, expo, purchase, product and supplier) as separate entries. Each getter and setter
 * delegates straight to BannerSp, and the Gson converter installed in the constructor lets
 * Treasure convert the lists.
 */
package com.garredor.utils;

import com.baoyz.treasure.Treasure;
import com.cc.utils.GsonConverterFactory;
import com.garredor.EXApp;
import com.garredor.bean.entity.Banner;
import com.garredor.interfaces.BannerSp;

import java.util.List;

public class BannerMgr {

    /**
     * The converter is installed before any getBannerSp call, because every caller first goes
     * through getInstance.
     */
    private BannerMgr() {
        Treasure.setConverterFactory(new GsonConverterFactory());
    }

    private static class LazyHolder {
        private static final BannerMgr mgr = new BannerMgr();
    }

    public static BannerMgr getInstance() {
        return LazyHolder.mgr;
    }

    private BannerSp newsSp;

    /**
     * The proxy is created on first access with the application context and then reused.
     */
    public BannerSp getBannerSp() {
        if (newsSp == null) {
            newsSp = Treasure.get(EXApp.getEXApp(), BannerSp.class);
        }
        return newsSp;
    }

    public List<Banner> getHomeBanners() {
        return getBannerSp().getHomeBanners();
    }

    public void setHomeBanners(List<Banner> banners) {
        getBannerSp().setHomeBanners(banners);
    }

    public List<Banner> getExpoBanners() {
        return getBannerSp().getExpoBanners();
    }

    public void setExpoBanners(List<Banner> banners) {
        getBannerSp().setExpoBanners(banners);
    }

    public List<Banner> getPurchaseBanners() {
        return getBannerSp().getPurchaseBanners();
    }

    public void setPurchaseBanners(List<Banner> banners) {
        getBannerSp().setPurchaseBanners(banners);
    }

    public List<Banner> getProductBanners() {
        return getBannerSp().getProductBanners();
    }

    public void setProductBanners(List<Banner> banners) {
        getBannerSp().setProductBanners(banners);
    }

    public List<Banner> getSupplierBanners() {
        return getBannerSp().getSupplierBanners();
    }

    public void setSupplierBanners(List<Banner> banners) {
        getBannerSp().setSupplierBanners(banners);
    }
}
