/*
 * Holds the game's shared Sound objects in public fields for callers to fill and play. dispose
 * frees them all at once and also drops the singleton.
 */
package com.gartevik.fluffy.manager;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 声音管理器 - 单例模式
 */
public final class SoundManager {

    private static SoundManager instance = null;
    /**
     * These are raw lists; dispose casts every element to Sound, so any other element ends that
     * list's cleanup early.
     */
    public ArrayList popSounds = new ArrayList();
    public ArrayList eatSounds = new ArrayList();
    public Sound burstSound;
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
        // Each field and list has its own try, so a null or failing entry only skips its own
        // cleanup; a failure inside a list loop leaves that list uncleared.
        try {
            this.burstSound.dispose();
        } catch (Exception e) {
        }
        try {
            this.clickSound.dispose();
        } catch (Exception e) {
        }
        try {
            Iterator itr = this.eatSounds.iterator();
            while (itr.hasNext()) {
                ((Sound) itr.next()).dispose();
            }
            this.eatSounds.clear();
        } catch (Exception e) {
        }
        try {
            Iterator itr = this.popSounds.iterator();
            while (itr.hasNext()) {
                ((Sound) itr.next()).dispose();
            }
            this.popSounds.clear();
        } catch (Exception e) {
        }
        instance = null;
    }
}
