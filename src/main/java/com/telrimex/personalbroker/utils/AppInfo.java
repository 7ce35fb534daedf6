/*
 * Keeps three strings in one shared instance, each starting as the empty string, so a getter
 * called before its setter returns "" and not null. The setters replace the value without checks,
 * so a null passed in is handed back as null.
 */
package com.telrimex.personalbroker.utils;

/**
 * What the requests tell the server about the app: stored authorization, device id, version name.
 */
public class AppInfo {

    /**
     * Built when the class loads, so getInstance needs no locking and every caller sees the same
     * fields.
     */
    private static final AppInfo INSTANCE = new AppInfo();
    private String appAuthorization = "";
    private String deviceId = "";
    private String appVersion = "";

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getAppAuthorization() {
        return appAuthorization;
    }

    public void setAppAuthorization(String appAuthorization) {
        this.appAuthorization = appAuthorization;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
