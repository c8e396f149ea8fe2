/*
 * Stores the logged-in user's data in a private SharedPreferences file, with one key per property
 * named by its lowercase name. Strings, the int identify and the boolean giftchecked go straight
 * into preferences. LoginUser, UserInfo and the three lists of viewed message ids are turned into
 * strings by converters from the supplied factory and turned back on read. Every write is
 * committed at once, remove deletes a single key, and clear wipes the file. Reading an object or
 * list back relies on the converter decoding what the matching converter encoded.
 */
package com.garredor.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;
import com.garredor.bean.entity.LoginUser;
import com.garredor.bean.entity.UserInfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class LoginUserSp__Treasure implements LoginUserSp {
    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;
    /**
     * Null is accepted by both constructors and only fails later, when an object or list accessor
     * throws NullPointerException; the plain string, int and boolean accessors and the remove and
     * clear methods never touch it.
     */
    private Converter.Factory mConverterFactory;

    public LoginUserSp__Treasure(Context context, Converter.Factory factory) {
        mPreferences = context.getSharedPreferences("loginusersp", Context.MODE_PRIVATE);
        this.mConverterFactory = factory;
    }

    /**
     * With a suffix the file becomes "loginusersp_" plus str, e.g. "loginusersp_7" for str "7", so
     * each suffix keeps a separate user record from the default "loginusersp" file.
     */
    public LoginUserSp__Treasure(Context context, Converter.Factory factory, String str) {
        this.mConverterFactory = factory;
        mPreferences = context.getSharedPreferences("loginusersp_" + str, Context.MODE_PRIVATE);
    }
    
    @Override
    public String getUsername() {
        // Returns null when no username was ever stored, or after removeUsername or clear.
        String value = mPreferences.getString("username", null);
        return value;
    }

    @Override
    public void setUsername(String value) {
        // commit blocks until the write completes; every setter here does the same.
        mPreferences.edit().putString("username", value).commit();
    }

    @Override
    public LoginUser getUser() {
        // The string is read before the factory check, but the check still runs before any
        // conversion; a missing key passes null to the converter.
        String value = mPreferences.getString("user", null);
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.toType(LoginUser.class);
        return (LoginUser) converter.convert(value);
    }

    @Override
    public void setUser(LoginUser value) {
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        // fromType(LoginUser.class) gives a converter from object to String. The cast assumes the
        // factory returns a String, and the result is saved under "user", the same key getUser
        // reads.
        com.baoyz.treasure.Converter converter = mConverterFactory.fromType(LoginUser.class);
        String valueTemp = (String) converter.convert(value);
        mPreferences.edit().putString("user", valueTemp).commit();
    }

    @Override
    public void removeUsername() {
        mPreferences.edit().remove("username").commit();
    }

    @Override
    public void removeUser() {
        mPreferences.edit().remove("user").commit();
    }

    @Override
    public UserInfo getUserInfo() {
        String value = mPreferences.getString("userinfo", null);
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        // Builds the converter for the UserInfo class so the stored string decodes into UserInfo,
        // not LoginUser; the two objects sit under the separate keys "userinfo" and "user".
        com.baoyz.treasure.Converter converter = mConverterFactory.toType(UserInfo.class);
        return (UserInfo) converter.convert(value);
    }

    @Override
    public void setUserInfo(UserInfo value) {
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.fromType(UserInfo.class);
        String valueTemp = (String) converter.convert(value);
        mPreferences.edit().putString("userinfo", valueTemp).commit();
    }

    @Override
    public void removeUserInfo() {
        mPreferences.edit().remove("userinfo").commit();
    }

    @Override
    public String getBhUserId() {
        String value = mPreferences.getString("bhuserid", null);
        return value;
    }


    @Override
    public String getEmail() {
        String value = mPreferences.getString("email", null);
        return value;
    }

    @Override
    public String getBhPassword() {
        String value = mPreferences.getString("bhpassword", null);
        return value;
    }

    @Override
    public void setBhUserId(String value) {
        mPreferences.edit().putString("bhuserid", value).commit();
    }



    @Override
    public void setEmail(String value) {
        mPreferences.edit().putString("email", value).commit();
    }

    @Override
    public void setBhPassword(String value) {
        mPreferences.edit().putString("bhpassword", value).commit();
    }

    @Override
    public int getIdentify() {
        // 0 is returned when identify was never set or the file was cleared, so callers cannot
        // tell an unset value from a stored 0.
        int value = mPreferences.getInt("identify", 0);
        return value;
    }

    @Override
    public void setIdentify(int value) {
        mPreferences.edit().putInt("identify", value).commit();
    }

    @Override
    public boolean giftChecked() {
        // Defaults to false, so a fresh or cleared file reports the gift as not yet taken.
        boolean value = mPreferences.getBoolean("giftchecked", false);
        return value;
    }

    @Override
    public void setGiftChecked(boolean value) {
        // The key is "giftchecked" even though the getter has no get prefix; both methods use this
        // same key, which is what keeps them paired.
        mPreferences.edit().putBoolean("giftchecked", value).commit();
    }

    @Override
    public void removeBhUserId() {
        mPreferences.edit().remove("bhuserid").commit();
    }

    @Override
    public void removeEmail() {
        mPreferences.edit().remove("email").commit();
    }

    @Override
    public void removeBhPassword() {
        mPreferences.edit().remove("bhpassword").commit();
    }


    @Override
    public void clear() {
        // Deletes every key in this file, including identify, giftchecked and the id lists, which
        // have no single remove method.
        mPreferences.edit().clear().commit();
    }

    @Override
    public java.util.List<Integer> getSysmessageIds() {
        String value = mPreferences.getString("sysmessageids", null);
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.toType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{Integer.class};
                }
                @Override
                public Type getRawType() {
                    return List.class;
                }
                @Override
                public Type getOwnerType() {
                    return null;
                }
            });
        return (java.util.List<Integer>) converter.convert(value);
    }

    @Override
    public void setSysmessageIds(java.util.List<Integer> value) {
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.fromType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{Integer.class};
                }
                @Override
                public Type getRawType() {
                    return List.class;
                }
                @Override
                public Type getOwnerType() {
                    return null;
                }
        });
        String valueTemp = (String) converter.convert(value);
        // The whole list is replaced on each call; adding one viewed id means reading the list,
        // appending to it and saving it back.
        mPreferences.edit().putString("sysmessageids", valueTemp).commit();
    }

    @Override
    public java.util.List<Integer> getB2BmessageIds() {
        // Same conversion as getSysmessageIds but on its own key, so the system, B2B and expo id
        // lists stay independent.
        String value = mPreferences.getString("b2bmessageids", null);
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.toType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{Integer.class};
                }
                @Override
                public Type getRawType() {
                    return List.class;
                }
                @Override
                public Type getOwnerType() {
                    return null;
                }
            });
        return (java.util.List<Integer>) converter.convert(value);
    }

    @Override
    public void setB2BmessageIds(java.util.List<Integer> value) {
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.fromType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{Integer.class};
                }
                @Override
                public Type getRawType() {
                    return List.class;
                }
                @Override
                public Type getOwnerType() {
                    return null;
                }
        });
        String valueTemp = (String) converter.convert(value);
        mPreferences.edit().putString("b2bmessageids", valueTemp).commit();
    }

    @Override
    public java.util.List<Integer> getExpomessageIds() {
        // The list read here reflects only the last setExpomessageIds call; the converter gets
        // null when nothing was saved.
        String value = mPreferences.getString("expomessageids", null);
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.toType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{Integer.class};
                }
                @Override
                public Type getRawType() {
                    return List.class;
                }
                @Override
                public Type getOwnerType() {
                    return null;
                }
            });
        return (java.util.List<Integer>) converter.convert(value);
    }

    @Override
    public void setExpomessageIds(java.util.List<Integer> value) {
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.fromType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{Integer.class};
                }
                @Override
                public Type getRawType() {
                    return List.class;
                }
                @Override
                public Type getOwnerType() {
                    return null;
                }
        });
        String valueTemp = (String) converter.convert(value);
        mPreferences.edit().putString("expomessageids", valueTemp).commit();
    }

}
