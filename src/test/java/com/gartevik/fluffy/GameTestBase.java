/*
 * Base for the Robolectric game tests. It starts one recording server per test class, resets
 * settings before every test, and gives helpers that launch the activity, advance the paused main
 * looper's clock, wait for background tasks, tap stage points and read private fields. Time moves
 * only inside frames() and waitForTasks(), so each test decides how many 16 ms render passes run
 * between its steps.
 */
package com.gartevik.fluffy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.gartevik.fluffy.manager.AdConfig;

import example.GameServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts the game as Android would, against the stand-in server, and plays it through its view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public abstract class GameTestBase {
	/**
	 * Shared by every test of a class, so resetConfig clears its answer and its log before each
	 * test.
	 */
	protected static GameServer server;
	protected ActivityController<FluffyFriendsActivity> controller;
	protected FluffyFriendsActivity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new GameServer(80, "");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void resetConfig() {
		server.config = "";
		server.received.clear();
		// AdConfig.getInstance() state outlives a single test, so the ad type and hideAd go back
		// to their defaults here.
		AdConfig.getInstance().adType = "admob";
		AdConfig.getInstance().hideAd = false;
	}

	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("FLUFY", Context.MODE_PRIVATE);
	}

	protected FluffyFriendsActivity launch() {
		// setup() takes the activity through create, start and resume, so the game exists and its
		// frame loop is posted before this returns.
		controller = Robolectric.buildActivity(FluffyFriendsActivity.class).setup();
		return activity = controller.get();
	}

	/** Launches and runs the intro's frames until the menu is up. */
	protected FluffyFriendsActivity launchToMenu() {
		launch();
		frames(1600);
		return activity;
	}

	protected static void frames(long millis) {
		// idleFor moves the clock and runs each message as it falls due, so frames(1600) runs
		// about 100 frames, each with a delta of 0.016 s; frames(0) runs only what is due now.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits until the tasks started so far have run, then runs what they posted. */
	protected static void waitForTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so the latch opens only after every
		// earlier task; idle() then runs what they posted.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		shadowOf(getMainLooper()).idle();
	}

	protected GameWrapper game() {
		return activity.gameListener;
	}

	protected View giftizButton() {
		return activity.giftizButton;
	}

	protected View gameView() {
		return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	/** Touches the game view at the screen pixel that shows this stage point, and lets go. */
	protected void tap(Stage stage, float x, float y) {
		// Stage y grows upward and screen y grows downward, so y is flipped. With stage and screen
		// both 480 by 320, stage point (100, 100) becomes pixel (100, 220).
		float screenX = x * Gdx.graphics.getWidth() / stage.width;
		float screenY = Gdx.graphics.getHeight() - y * Gdx.graphics.getHeight() / stage.height;
		long now = SystemClock.uptimeMillis();
		gameView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screenX, screenY, 0));
		gameView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, screenX, screenY, 0));
	}

	protected void tap(Stage stage, Actor actor) {
		tap(stage, actor.x + actor.width / 2, actor.y + actor.height / 2);
	}

	protected static Object field(Object owner, String name) {
		// Walks up the superclasses so inherited fields are found; a field absent from every class
		// fails the test.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
