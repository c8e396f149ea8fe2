/*
 * Shared compile-time constants: type codes, list view types, picker ids, layout ratios, fixed web
 * addresses and EventBus message flags. As interface fields they are implicitly public static
 * final and are inlined into callers, so a changed value takes effect only once its users are
 * recompiled.
 */
package com.garredor.interfaces;

public interface AppConstants {
    //轮播分类：1 首页轮播图 8 展会首页 9 采购
    int BANNER_TYPE_HOME = 1;
    int BANNER_TYPE_EXPO = 8;
    int BANNER_TYPE_PURCHASE = 9;

    int ARTICLE_TYPE_ZIXUN = 11;
    int ARTICLE_TYPE_ACTIVITY = 10;

    int PAGE_SIZE = 20;
    String SP_APP_TUTORIAL_SHOW = "SP_APP_TUTORIAL_SHOW";
    /**
     * View type values overlap between groups; 10 is used by the channel, expo, home and
     * traffic-room types. A value therefore identifies a row only within its own group.
     */
    int CHANNEL_HEADER_VIEW_TYPE_MY = 10;//我的频道
    int CHANNEL_HEADER_VIEW_TYPE_RECOMMEND = 11;//推荐频道

    /**
     * Expo view types run from 10 to 18 without gaps, so a new type needs 19 or above to stay
     * distinct within this group.
     */
    int EXPO_VIEW_TYPE_BTN = 10;
    int EXPO_VIEW_TYPE_ACTIVITY = 11;
    int EXPO_VIEW_TYPE_EIGHT_BTNS = 12;//8个小按钮
    int EXPO_VIEW_TYPE_ARTICLE = 13;
    int EXPO_VIEW_TYPE_COOPERATE = 14;
    int EXPO_VIEW_TYPE_MIDDLE_ADV_VIDEO = 15;
    int EXPO_VIEW_TYPE_BOTTOM_ADV_VIDEO = 16;
    int EXPO_VIEW_TYPE_MIDDLE_ADV_IMAGE = 17;
    int EXPO_VIEW_TYPE_BOTTOM_ADV_IMAGE = 18;

    int SUPPLIER_VIEW_TYPE_PRODUCT_CATEGORY = 20;
    int SUPPLIER_VIEW_TYPE_PRODUCT_MAIN_PUSH = 21;
    int SUPPLIER_VIEW_TYPE_PRODUCT_LIST = 22;//产品列表

    //收藏zantype: 点赞类型
    int COLLECT_ZAN_TYPE_EXHIBITOR = 1;
    /**
     * Zan types run from 1 to 7, while the collect types below start at 0. The same number means
     * different things in the two schemes, so pass each value only where its own scheme is
     * expected.
     */
    int COLLECT_ZAN_TYPE_AUDIENCE = 2;
    int COLLECT_ZAN_TYPE_PRODUCT = 3;
    int COLLECT_ZAN_TYPE_SUPPLIER = 4;
    int COLLECT_ZAN_TYPE_NEWS = 5;
    int COLLECT_ZAN_TYPE_MEETING_ACTIVITY = 6;
    int COLLECT_ZAN_TYPE_LIVE = 7;
    //收藏type: 收藏类型
    int COLLECT_TYPE_EXPO_ACTIVITY = 0;
    int COLLECT_TYPE_EXPO_ZIXUN = 1;
    int COLLECT_TYPE_PRODUCT = 1;
    int COLLECT_TYPE_SUPPLIER = 2;
    int COLLECT_TYPE_NEWS = 3;
    int COLLECT_TYPE_MEETING = 4;
    int COLLECT_TYPE_LIVE = 5;
    int COLLECT_TYPE_ACTIVITY = 6;

    //用户信息
    int LIST_PICKER_USER_GENDER = 20;
    /**
     * Picker ids do not overlap across the user (20–23), supplier (10–13) and purchase (1–3)
     * groups, so an id alone names its group.
     */
    int LIST_PICKER_USER_COUNTRY = 21;
    int LIST_PICKER_USER_PROVINCE = 22;
    int LIST_PICKER_USER_CITY = 23;

    //供应商wtype：类型
    int LIST_PICKER_SUPPLIER_AREA = 10;
    int LIST_PICKER_SUPPLIER_BUSINESS_TYPE = 11;
    int LIST_PICKER_SUPPLIER_MAIN_SALE_MARKET = 12;
    int LIST_PICKER_SUPPLIER_CONTRACT_MAKE = 13;

    //搜索采购wtype
    int LIST_PICKER_PURCHASE_AREA = 1;
    int LIST_PICKER_PURCHASE_TYPE = 2;
    int LIST_PICKER_PURCHASE_PUBLISH_TIME = 3;

    int USER_TYPE_EXHIBITOR = 11;
    int USER_TYPE_AUDIENCE = 12;


    float BANNER_RATIO = 2.7777777F;
    int ENABLE_TIME_MAX = 60;

    /**
     * Home view types 10 to 17 are all taken: the trade header, item and footer (13, 14, 15) sit
     * between the main types 10–12 and 16–17.
     */
    int HOME_VIEW_TYPE_TRADE = 14;
    int HOME_VIEW_TYPE_TRADE_HEADER = 13;
    int HOME_VIEW_TYPE_TRADE_FOOTER = 15;

    /**
     * 主页
     */
    int HOME_VIEW_TYPE_BTN = 10;
    int HOME_VIEW_TYPE_EXPO = 11;
    int HOME_VIEW_TYPE_PURCHASE = 12;
    int HOME_VIEW_TYPE_ADV_MIDDLE = 16;
    int HOME_VIEW_TYPE_ADV_BOTTOM = 17;

    /**
     * 商房费查询
     */
    int TRAFFIC_ROOM_VIEW_TYPE_VISA_POLICY = 10;
    int TRAFFIC_ROOM_VIEW_TYPE_TRAVEL_HOTEL_BOOKING = 11;
    int TRAFFIC_ROOM_VIEW_TYPE_AUTHORITY_HOTEL = 12;

    int TYPE_TALK_BOOK = 100;
    int TYPE_EXPO_MEETING = 101;

    /**
     * These addresses are plain string literals, so changing one changes it for every caller.
     */
    String WB_URL_YQH = "http://invite.cloud.example/home/yqh/index/source/app";
    String WB_URL_WHCG = "https://www.expo.example/visit/why";
    String WB_URL_WHCZ = "https://www.expo.example/exhibit/why";
    String WB_URL_ZHYX = "https://files.expo.example/pdf/zhyx_2020.pdf";
    String WB_URL_ZSSS = "http://exhibitor.expo.example/";
    String WB_URL_YUDENGJI = "https://reg.expo.example/zh-cn/user/register?utm_source=app&utm_medium=online&utm_campaign=expoapp";

    String WB_URL_ZHANWEI_SHENQING="http://www.expo.example/exhibitorprereg/Ingredient/wapbooth.aspx";

    /**
     * eventbus event type
     */
    int EVENT_MSG_FLAG_OPEN_URL = 10001;
    /**
     * The event flags are all distinct (100 to 180 in steps of ten, plus 101 and 10001), so a
     * subscriber can branch on the flag alone.
     */
    int EVENT_MSG_FLAG_SHOW_TRADE_FRAGMENT = 100;
    int EVENT_MSG_FLAG_SHOW_TRADE_FRAGMENT_SELECTED_TAB = 101;
    int EVENT_MSG_FLAG_SHOW_EXPO_FRAGMENT = 110;
    int EVENT_MSG_FLAG_SHOW_B2B_FRAGMENT = 120;
    int EVENT_MSG_FLAG_MEDIA_DATA_NOTIFY = 130;
    int EVENT_MSG_FLAG_INDUSTRY_CHANNEL_UPDATE = 140;
    int EVENT_MSG_FLAG_SUPPLIER_DETAIL_UPDATE = 150;
    int EVENT_MSG_FLAG_SEARCH_EXPO = 160;
    int EVENT_MSG_FLAG_SEARCH_INDUSTRY = 170;
    int EVENT_MSG_FLAG_SEARCH_B2B = 180;

    String BH_EMAIL = "service@expo.example";
    int ADV_TYPE_HOME = 1001;

    float ADV_VIDEO_RATIO = 2.6492538F;
    float ADV_IMAGE_RATIO = 5.5555553F;
}
