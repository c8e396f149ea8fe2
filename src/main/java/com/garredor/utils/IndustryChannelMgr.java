/*
 * Singleton store for two industry channel lists, the full list and the user's own, kept in a
 * Treasure preferences proxy. The proxy is created on first use against the application context
 * and every getter and setter goes through it.
 */
package com.garredor.utils;

import com.baoyz.treasure.Treasure;
import com.cc.utils.GsonConverterFactory;
import com.garredor.EXApp;
import com.garredor.bean.entity.IndustryChannel;
import com.garredor.interfaces.IndustryChannelSp;

import java.util.List;

public class IndustryChannelMgr {

    /**
     * Created lazily by getIndustryChannelSp and reused afterwards.
     */
    private IndustryChannelSp channelSp;

    public IndustryChannelSp getIndustryChannelSp() {
        if (null == channelSp) {
            channelSp = Treasure.get(EXApp.getEXApp(), IndustryChannelSp.class);
        }
        return channelSp;
    }

    public List<IndustryChannel> getIndustryChannels() {
        return getIndustryChannelSp().getIndustryChannels();
    }

    public void setIndustryChannels(List<IndustryChannel> data) {
        getIndustryChannelSp().setIndustryChannels(data);
    }

    public List<IndustryChannel> getMyIndustryChannels() {
        return getIndustryChannelSp().getMyIndustryChannels();
    }

    public void setMyIndustryChannels(List<IndustryChannel> data) {
        getIndustryChannelSp().setMyIndustryChannels(data);
    }

    public void removeMyIndustryChannels(){
        getIndustryChannelSp().removeMyIndustryChannels();
    }

    /**
     * The holder class is loaded only on the first getInstance call, which is when the single
     * instance is built.
     */
    private static class LazyHolder{
        private static final IndustryChannelMgr mgr = new IndustryChannelMgr();
    }

    private IndustryChannelMgr(){
        // Installs the Gson-based converter globally on Treasure before any proxy is obtained, so
        // the list values can be converted for storage.
        Treasure.setConverterFactory(new GsonConverterFactory());
    }

    public static IndustryChannelMgr getInstance(){
        return LazyHolder.mgr;
    }

}
