/*
 * Persists two lists of IndustryChannel in a private SharedPreferences file, under the keys
 * "industrychannels" and "myindustrychannels". Each setter turns its list into a string with a
 * Converter from the supplied factory and stores it under its key. Each getter reads that string
 * and converts it back through a converter built for the same List<IndustryChannel> type, so both
 * directions depend on the factory's converters agreeing on the string format. Remove methods drop
 * one key, and clear empties the whole file.
 */
package com.garredor.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;
import com.garredor.bean.entity.IndustryChannel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class IndustryChannelSp__Treasure implements IndustryChannelSp {
    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;
    /**
     * May be null; only the list getters and setters need it, and they throw NullPointerException
     * before converting, while the remove and clear methods work without it.
     */
    private Converter.Factory mConverterFactory;

    public IndustryChannelSp__Treasure(Context context, Converter.Factory factory) {
        mPreferences = context.getSharedPreferences("industrychannelsp", Context.MODE_PRIVATE);
        this.mConverterFactory = factory;
    }

    /**
     * The suffix gives each caller its own file, e.g. str "42" opens "industrychannelsp_42", so
     * values saved here are kept apart from the unsuffixed "industrychannelsp" file of the other
     * constructor.
     */
    public IndustryChannelSp__Treasure(Context context, Converter.Factory factory, String str) {
        this.mConverterFactory = factory;
        mPreferences = context.getSharedPreferences("industrychannelsp_" + str, Context.MODE_PRIVATE);
    }
    
    @Override
    public java.util.List<IndustryChannel> getIndustryChannels() {
        // A key that was never written yields null, which is passed to the converter as is; what
        // comes back for null depends on the factory.
        String value = mPreferences.getString("industrychannels", null);
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.toType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{IndustryChannel.class};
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
        return (java.util.List<IndustryChannel>) converter.convert(value);
    }

    @Override
    public void setIndustryChannels(java.util.List<IndustryChannel> value) {
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.fromType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{IndustryChannel.class};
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
        // commit blocks the calling thread until the write has finished.
        mPreferences.edit().putString("industrychannels", valueTemp).commit();
    }

    @Override
    public void removeIndustryChannels() {
        mPreferences.edit().remove("industrychannels").commit();
    }

    @Override
    public java.util.List<IndustryChannel> getMyIndustryChannels() {
        // Same flow as getIndustryChannels but on the separate "myindustrychannels" key, so the
        // two lists never overwrite each other.
        String value = mPreferences.getString("myindustrychannels", null);
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.toType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{IndustryChannel.class};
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
        return (java.util.List<IndustryChannel>) converter.convert(value);
    }

    @Override
    public void setMyIndustryChannels(java.util.List<IndustryChannel> value) {
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        com.baoyz.treasure.Converter converter = mConverterFactory.fromType(
            new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{IndustryChannel.class};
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
        mPreferences.edit().putString("myindustrychannels", valueTemp).commit();
    }

    @Override
    public void removeMyIndustryChannels() {
        mPreferences.edit().remove("myindustrychannels").commit();
    }
    @Override
    public void clear() {
        // Removes every key in this file, both lists included; files opened with a different
        // suffix are untouched.
        mPreferences.edit().clear().commit();
    }

}
