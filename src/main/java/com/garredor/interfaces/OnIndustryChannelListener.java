/*
 * Callbacks for channel selection: a picked channel, close and reset button taps, and a refresh
 * that carries the chosen KeyListBean list.
 */
package com.garredor.interfaces;

import com.garredor.bean.KeyListBean;
import com.garredor.bean.entity.IndustryChannel;

import java.util.List;

/**
 * 展会标签相关事件的监听接口
 */
public interface OnIndustryChannelListener {

    void onChannelSelected(IndustryChannel channel);

    void onCloseBtnClick();

    void onChannelResetBtnClick();

    void onChannelRefresh(List<KeyListBean> chooseKeyList);
}
