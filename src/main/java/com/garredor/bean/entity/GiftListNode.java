package com.garredor.bean.entity;

/**
 * status: 0 未兑换, 1 已兑换, 2 已核销, 3 已过期; type: key 兑换激活码, form 填表领取
 */
public class GiftListNode {

    private String gid;
    private String gift_name;
    /**
     * An unset status reads 0, which the codes above treat as not yet redeemed.
     */
    private int status;
    private String type;

    public String getGid() {
        return gid;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
