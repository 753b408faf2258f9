/*
 * Plays the looping background track from loadMusic and records the active track in state: 1 for
 * main, 2 for alternate, and 0 after stopAll. setForeground switches to the main track or resumes
 * it at its saved volume. It does nothing while sound is off or the main track is already active.
 */
package com.gartevik.fluffy.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.gartevik.fluffy.ScreenScale;

/**
 * 音乐管理器 - 单例模式
 */
public final class MusicManager {

    private static MusicManager instance = null;
    private Music altMusic;
    private int altState = 2;
    private float altVolume = 1.0f;
    private int mainState = 1;
    private Music mainMusic;
    private float mainVolume = 1.0f;
    private int savedState;
    private int state;
    private Boolean paused = false;

    private MusicManager() {
    }

    public static synchronized MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }

    /**
     * loadMusic must run first, because play() on a null mainMusic is not caught.
     */
    public final void setForeground(Boolean isBackground) {
        if (this.state != this.mainState && ScreenScale.soundEnabled) {
            if (isBackground == false) {
                // 停止备用音乐并播放主音乐
                try {
                    // altMusic may be null; the empty catch keeps that from stopping the switch to
                    // the main track.
                    this.altMusic.stop();
                } catch (Exception e) {
                }
                this.mainMusic.play();
                this.state = this.mainState;
                this.altVolume = 0.0f;
                this.mainVolume = 1.0f;
            } else {
                // 仅首次调用时以当前音量开始播放主音乐
                int prevState = this.mainState;

                // prevState always equals mainState, so this resumes the main track at mainVolume.
                // paused latches on the first call, so later calls with true do nothing and state
                // stays unchanged.
                if (!this.paused) {
                    this.paused = true;
                    this.savedState = prevState;
                    if (prevState == this.altState) {
                        this.altMusic.setVolume(this.altVolume);
                        this.altMusic.play();
                    }
                    if (prevState == this.mainState) {
                        this.mainMusic.setVolume(this.mainVolume);
                        this.mainMusic.play();
                    }
                }
            }
        }
    }

    public final void loadMusic() {
        this.mainMusic = Gdx.audio.newMusic(Gdx.files.internal("audio/bgmusic.mp3"));
        this.mainMusic.setLooping(true);
    }

    public final void stopAll() {
        try {
            this.altMusic.stop();
        } catch (Exception e) {
        }
        try {
            this.mainMusic.stop();
        } catch (Exception e) {
        }
        // Resetting state to 0 lets the next setForeground(false) start the main track again.
        this.state = 0;
    }

    /**
     * Disposes both tracks but keeps the instance and state, so loadMusic must run again before
     * reuse.
     */
    public final void release() {
        try {
            this.mainMusic.dispose();
        } catch (Exception e) {
        }
        try {
            this.altMusic.dispose();
        } catch (Exception e) {
        }
    }
}
