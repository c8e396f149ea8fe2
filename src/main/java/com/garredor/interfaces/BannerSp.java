/*
 * Declares a preference store for five cached banner lists (home, expo, purchase, product and
 * supplier), each with get, set and remove, plus clear for the whole store. BannerSp__Treasure
 * implements it by writing each list as a string under a lowercase key and committing every edit
 * synchronously.
 */
package com.garredor.interfaces;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Preferences;
import com.baoyz.treasure.Remove;
import com.garredor.bean.entity.Banner;

import java.util.List;

@Preferences(edit = Preferences.Edit.COMMIT)
public interface BannerSp {

    List<Banner> getHomeBanners();

    void setHomeBanners(List<Banner> homebanners);

    @Remove
    void removeHomeBanners();

    List<Banner> getExpoBanners();

    void setExpoBanners(List<Banner> expobanners);

    @Remove
    void removeExpoBanners();

    List<Banner> getPurchaseBanners();

    void setPurchaseBanners(List<Banner> purchasebanners);

    @Remove
    void removePurchaseBanners();

    List<Banner> getProductBanners();

    void setProductBanners(List<Banner> productbanners);

    @Remove
    void removeProductBanners();

    List<Banner> getSupplierBanners();

    void setSupplierBanners(List<Banner> supplierbanners);

    @Remove
    void removeSupplierBanners();

    @Clear
    void clear();
}
