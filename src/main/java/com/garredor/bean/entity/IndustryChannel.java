/*
 * News channel with an id and a name plus two UI flags, mine and canRemove.
 * getIndustryFixedChannels builds the built-in channels with ids 0, -1, -2 and -3, all flagged as
 * mine and none flagged removable.
 */
package com.garredor.bean.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业资讯频道。catid > 0 为服务器下发的资讯分类；catid <= 0 为固定频道（industry_index 的
 * |catid|+1 类别，-2 为直播）。相等只比较 catid。
 */
public class IndustryChannel {

    private int catid;
    private String catname;
    private boolean mine;
    private boolean canRemove;

    /**
     * Leaves catid at 0, so under equals an unset instance matches the first fixed channel.
     */
    public IndustryChannel() {
    }

    public IndustryChannel(int catid, String catname) {
        this.catid = catid;
        this.catname = catname;
    }

    public int getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof IndustryChannel)) return false;

        IndustryChannel that = (IndustryChannel) o;

        return catid == that.catid;
    }

    @Override
    public int hashCode() {
        // Returns catid to stay consistent with equals. The negative ids of the fixed channels
        // simply hash to negative values, which hash-based collections accept.
        return catid;
    }

    /**
     * 固定频道，顺序与首页行业按钮的 selectedTab 一致：0 资讯, 1 会议, 2 直播, 3 活动。
     * 它们属于"我的频道"且不可移除；每次调用返回新列表。
     */
    public static List<IndustryChannel> getIndustryFixedChannels() {
        String[] names = {"资讯", "会议", "直播", "活动"};
        List<IndustryChannel> channels = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // The id is minus the index. Index 2 gives catid -2, the live channel in the class
            // comment's numbering, and |catid|+1 gives category 3.
            IndustryChannel channel = new IndustryChannel(-i, names[i]);
            channel.setMine(true);
            channels.add(channel);
        }
        return channels;
    }
}
