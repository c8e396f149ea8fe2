/*
 * Read-only Android version string and download URL. The version is text, so any comparison must
 * parse it.
 */
package com.garredor.bean.entity;

public class Version {

    private String android_version;
    private String android_url;

    public String getAndroid_version() {
        return android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }
}
