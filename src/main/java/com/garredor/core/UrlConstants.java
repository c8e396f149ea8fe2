/*
 * Shared address constants. Interface fields are implicitly public static final, so each value is
 * fixed once when the interface is initialised.
 */
package com.garredor.core;

public interface UrlConstants {

    String HOST = "https://app.trade-fair.example";
    String API_BASE_URL = String.format("%s/api/", HOST); // 接口基础路径

    String WEB_BASE_URL = String.format("%s/web/", HOST); // 页面基础路径
    String MEETING_BASE_URL = "http://meetings.event-cloud.example/home/api2018/";

    String IMAGE_BASE_URL = HOST; // 图片基础路径

    String CPhI_APP_BASE_URL = "https://www.trade-fair.example/app/";

    String CPhI_APP_METHOD = "export.php?type=";

    String EMANUAL_BASE_URL = "https://www.trade-fair.example/app/";

    String EMANUAL_EN_BASE_URL = "https://www.en-trade-fair.example/app/";
    /**
     * Ends in "type=", so callers append the type value directly after it.
     */
    String EMANUAL_BASE_METHOD = "export_app_emanual.php?type=";

    String YYQT_URL = "https://portal.trade-fair.example/";

}
