package com.gartevik.fluffy.manager;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 声音管理器 - 单例模式
 */
public final class SoundManager {

    private static SoundManager instance = null;
    public ArrayList loadedSounds = new ArrayList();
    public ArrayList playingSounds = new ArrayList();
    public Sound ambientSound;
    public Sound clickSound;

    private SoundManager() {
    }

    public static synchronized SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public final void dispose() {
        try {
            this.ambientSound.dispose();
        } catch (Exception e) {
        }
        try {
            this.clickSound.dispose();
        } catch (Exception e) {
        }
        try {
            Iterator itr = this.playingSounds.iterator();
            while (itr.hasNext()) {
                ((Sound) itr.next()).dispose();
            }
            this.playingSounds.clear();
        } catch (Exception e) {
        }
        try {
            Iterator itr = this.loadedSounds.iterator();
            while (itr.hasNext()) {
                ((Sound) itr.next()).dispose();
            }
            this.loadedSounds.clear();
        } catch (Exception e) {
        }
        instance = null;
    }
}
