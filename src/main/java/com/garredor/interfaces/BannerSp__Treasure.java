/*
 * Implements BannerSp on one SharedPreferences file and stores each banner list as a string made
 * by the supplied Converter.Factory. Each getter and setter builds a ParameterizedType for
 * List<Banner> and asks the factory for a converter: toType to read, fromType to write. It then
 * converts between the list and the string kept under a lowercase key such as "homebanners". Edits
 * use commit(), so each write finishes on the calling thread before the method returns. Only
 * getters and setters need the factory; the remove methods and clear work without it.
 */
package com.garredor.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;
import com.garredor.bean.entity.Banner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class BannerSp__Treasure implements BannerSp {
    /**
     * Opened in private mode (0). Removals and clear() touch only this file, so the file name
     * decides which data an instance sees.
     */
    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;
    /**
     * May be null; then every get and set throws NullPointerException, while the remove methods
     * and clear still work.
     */
    private Converter.Factory mConverterFactory;

    /**
     * Uses the file named "bannersp".
     */
    public BannerSp__Treasure(Context context, Converter.Factory factory) {
        this.mPreferences = context.getSharedPreferences("bannersp", 0);
        this.mConverterFactory = factory;
    }

    /**
     * Keeps a separate store for each name: spname "a" opens "bannersp_a". Lists saved under one
     * name are not visible through another name or through the default constructor.
     */
    public BannerSp__Treasure(Context context, Converter.Factory factory, String spname) {
        this.mConverterFactory = factory;
        this.mPreferences = context.getSharedPreferences("bannersp" + "_" + spname, 0);
    }

    public List<Banner> getHomeBanners() {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            // The anonymous type carries the element class Banner, which List.class alone cannot
            // express after erasure, so the converter knows what each entry is. Owner type is null
            // because List is not a nested type.
            Converter converter = this.mConverterFactory.toType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            // If the key was never written or has been removed, getString yields null and the
            // converter receives that null; what comes back then depends on the factory.
            String value = this.mPreferences.getString("homebanners", null);
            return (List) converter.convert(value);
        }
    }

    /**
     * Converts the whole list to one string and replaces any earlier value under "homebanners".
     * The result of commit() is not returned to the caller.
     */
    public void setHomeBanners(List<Banner> homebanners) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            // fromType is the writing direction and mirrors toType in the getter; both must
            // describe the same type for a saved list to read back.
            Converter converter = this.mConverterFactory.fromType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = (String) converter.convert(homebanners);
            // commit() blocks until the value has been written, so a large list costs that time on
            // the calling thread.
            this.mPreferences.edit().putString("homebanners", value).commit();
        }
    }

    /**
     * Deletes only this key; the other lists in the file stay.
     */
    public void removeHomeBanners() {
        this.mPreferences.edit().remove("homebanners").commit();
    }

    /**
     * Same read path as getHomeBanners, under the key "expobanners".
     */
    public List<Banner> getExpoBanners() {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            Converter converter = this.mConverterFactory.toType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = this.mPreferences.getString("expobanners", null);
            return (List) converter.convert(value);
        }
    }

    /**
     * Same write path as setHomeBanners, under "expobanners".
     */
    public void setExpoBanners(List<Banner> expobanners) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            Converter converter = this.mConverterFactory.fromType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = (String) converter.convert(expobanners);
            this.mPreferences.edit().putString("expobanners", value).commit();
        }
    }

    public void removeExpoBanners() {
        this.mPreferences.edit().remove("expobanners").commit();
    }

    /**
     * Same read path as getHomeBanners, under "purchasebanners".
     */
    public List<Banner> getPurchaseBanners() {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            Converter converter = this.mConverterFactory.toType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = this.mPreferences.getString("purchasebanners", null);
            return (List) converter.convert(value);
        }
    }

    /**
     * Same write path as setHomeBanners, under "purchasebanners".
     */
    public void setPurchaseBanners(List<Banner> purchasebanners) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            Converter converter = this.mConverterFactory.fromType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = (String) converter.convert(purchasebanners);
            this.mPreferences.edit().putString("purchasebanners", value).commit();
        }
    }

    public void removePurchaseBanners() {
        this.mPreferences.edit().remove("purchasebanners").commit();
    }

    /**
     * Same read path as getHomeBanners, under "productbanners".
     */
    public List<Banner> getProductBanners() {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            Converter converter = this.mConverterFactory.toType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = this.mPreferences.getString("productbanners", null);
            return (List) converter.convert(value);
        }
    }

    /**
     * Same write path as setHomeBanners, under "productbanners".
     */
    public void setProductBanners(List<Banner> productbanners) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            Converter converter = this.mConverterFactory.fromType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = (String) converter.convert(productbanners);
            this.mPreferences.edit().putString("productbanners", value).commit();
        }
    }

    public void removeProductBanners() {
        this.mPreferences.edit().remove("productbanners").commit();
    }

    /**
     * Same read path as getHomeBanners, under "supplierbanners".
     */
    public List<Banner> getSupplierBanners() {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            Converter converter = this.mConverterFactory.toType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = this.mPreferences.getString("supplierbanners", null);
            return (List) converter.convert(value);
        }
    }

    /**
     * Same write path as setHomeBanners, under "supplierbanners".
     */
    public void setSupplierBanners(List<Banner> supplierbanners) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            Converter converter = this.mConverterFactory.fromType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Banner.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = (String) converter.convert(supplierbanners);
            this.mPreferences.edit().putString("supplierbanners", value).commit();
        }
    }

    public void removeSupplierBanners() {
        this.mPreferences.edit().remove("supplierbanners").commit();
    }

    /**
     * Removes every key in this file, including values written through any other object that
     * opened the same file name, and commits at once.
     */
    public void clear() {
        this.mPreferences.edit().clear().commit();
    }
}
