/*
 * Bridges libgdx lifecycle calls to the current BaseScreen and runs work handed over from the
 * Android UI thread. Dialog listeners add Runnables with postTask, and render drains them in order
 * before drawing a frame, so that work runs on the render thread. The activity constructor also
 * makes the activity the AdStateListener and supplies the analytics tracker.
 */
package com.gartevik.fluffy;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.gartevik.fluffy.classic.BaseScreen;
import com.gartevik.fluffy.classic.IntroScreen;
import com.gartevik.fluffy.manager.TextureAssets;

import java.util.ArrayList;

public final class GameWrapper implements ApplicationListener {

	public BaseScreen screen;
	public TextureAssets gameState;

	public com.google.android.apps.analytics.GoogleAnalyticsTracker analytics;

	// SOUND
	public Music backgroundMusic = null;
	/**
	 * A raw list of Runnables, filled by postTask and emptied at the start of each render.
	 */
	private ArrayList pendingTasks;
	public FluffyFriendsActivity activity;

	public AdStateListener adListener;

	public GameWrapper() {
		pendingTasks = new ArrayList();

		activity = null;
		analytics = null;
	}

	public GameWrapper(FluffyFriendsActivity activity_,
			com.google.android.apps.analytics.GoogleAnalyticsTracker analytics_) {
		pendingTasks = new ArrayList();
		backgroundMusic = null;

		activity = activity_;
		adListener = activity_;
		analytics = analytics_;
	}

	/**
	 * Any failure to start the store activity is ignored, and the game keeps running.
	 */
	public final void openMarket() {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.gartevik.fluffy"));
			activity.startActivity(i);
		} catch (Exception e) {

		}
	}

	@Override
	public void dispose() {
		// dispose, pause and resume assume that create has already set screen.
		screen.dispose();
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	/**
	 * The old screen is paused and disposed before the swap; the new one is stored as it is and
	 * gets its first render on the next frame.
	 */
	public final void setScreen(BaseScreen screen_) {
		screen.pause();
		screen.dispose();
		screen = screen_;
	}

	public final void postTask(Runnable t) {
		pendingTasks.add(t);
	}

	/**
	 * Tracking calls are skipped when there is no tracker, as with the no-argument constructor.
	 */
	public final void trackScreen(String page) {
		if (analytics != null)
			analytics.trackPageView(page);
	}

	public final void trackEvent(String category, String action, String label) {
		if (analytics != null)
			analytics.trackEvent(category, action, label);

	}

	/**
	 * Create is called after OpenGL context has been initialized. This is where
	 * textures can be loaded.
	 */
	@Override
	public void create() {
		screen = new IntroScreen(GameWrapper.this);
	}

	/**
	 * Render is called by the libgdx engine for the current screen.
	 */
	@Override
	public void render() {
		// size is read on every pass, so tasks added while draining, even by a running task, run
		// in the same pass; null entries are removed without running.
		while (true) {
			if (pendingTasks.size() == 0)
				break;

			{
				final Runnable r = (Runnable) pendingTasks.remove(0);
				if (r != null)
					r.run();
			}
		}

		// Drawing happens only after every queued task has run.
		screen.render(Gdx.graphics.getDeltaTime());
	}

	/**
	 * Resize is called when the surface has been resized.
	 */
	@Override
	public void resize(int width, int height) {
	}
}
