/*
 * Shared version state: ConfigFetchTask sets latestVersion and forceUpdate, compares latestVersion
 * with currentVersion, and calls activity to show an update dialog.
 */
package com.gartevik.fluffy.manager;

import com.gartevik.fluffy.FluffyFriendsActivity;

/**
 * 更新状态管理器 - 单例模式
 * 存储版本信息和强制更新标志，供更新对话框使用
 */
public final class UpdateState {

    private static UpdateState instance = null;
    public int currentVersion;
    public FluffyFriendsActivity activity;
    public int latestVersion;
    public Boolean forceUpdate = false;

    private UpdateState() {
    }

    public static synchronized UpdateState getInstance() {
        if (instance == null) {
            instance = new UpdateState();
        }
        return instance;
    }
}
