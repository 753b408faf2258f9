/*
 * Single lazily created holder of ad settings; ConfigFetchTask writes adType, hideAd and squareAd
 * from the server reply and uses activity to switch Giftiz on or off.
 */
package com.gartevik.fluffy.manager;

import com.gartevik.fluffy.FluffyFriendsActivity;

/**
 * 广告配置管理器 - 单例模式
 * 管理从服务器获取的广告配置和 Activity 引用
 */
public final class AdConfig {

    private static AdConfig instance = null;
    public boolean adsEnabled = false;
    public boolean hideAd = false;
    public boolean squareAd = false;
    public String adType = "admob";
    public FluffyFriendsActivity activity;

    private AdConfig() {
    }

    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }
}
