/*
 * Declares a committed preference store for two industry channel lists, a "my" list and a general
 * list, each with get, set and remove, plus clear for the whole store.
 */
package com.garredor.interfaces;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Preferences;
import com.baoyz.treasure.Remove;
import com.garredor.bean.entity.IndustryChannel;

import java.util.List;

@Preferences(edit = Preferences.Edit.COMMIT)
public interface IndustryChannelSp {

    List<IndustryChannel> getMyIndustryChannels();

    void setMyIndustryChannels(List<IndustryChannel> industryChannels);

    @Remove
    void removeMyIndustryChannels();

    List<IndustryChannel> getIndustryChannels();

    void setIndustryChannels(List<IndustryChannel> industrychannels);

    @Remove
    void removeIndustryChannels();

    @Clear
    void clear();
}
