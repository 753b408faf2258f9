/*
 * Plays classic mode through its menu and stage by tapping stage points and moving the clock. It
 * then checks the screens, scores, progress saved in the FLUFY preferences, music and ad
 * visibility. Private state such as the fluff list, the message panel and the level tables is read
 * through field(). place() parks fluffs at chosen points so that which ones a pop catches is known
 * in advance. The last test checks Timer on its own.
 */
package com.gartevik.fluffy.classic;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.gartevik.fluffy.GameTestBase;
import com.gartevik.fluffy.GameWrapper;
import com.gartevik.fluffy.ScreenScale;
import com.gartevik.fluffy.actors.Fluff;
import com.gartevik.fluffy.dialog.SuccessDialog;
import com.gartevik.fluffy.manager.AdConfig;
import com.gartevik.fluffy.manager.MusicManager;
import com.gartevik.fluffy.timer.Callback;
import com.gartevik.fluffy.timer.Timer;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ClassicGameTest extends GameTestBase {

	private MenuScreen menu() {
		return (MenuScreen) game().screen;
	}

	private Stage menuStage() {
		return (Stage) field(menu(), "stage");
	}

	/** Taps Play and lets the fluffs grow in. */
	private ClassicStage play() {
		// 500 ms of frames let the level's fluffs grow in before the GameScreen's stage is
		// returned.
		tap(menuStage(), (Actor) field(menu(), "playButton"));
		frames(500);
		return ((GameScreen) game().screen).stage;
	}

	@SuppressWarnings("unchecked")
	private static List<Fluff> fluffs(ClassicStage stage) {
		return (List<Fluff>) field(stage, "bubbles");
	}

	@SuppressWarnings("unchecked")
	private static List<Actor> children(Object group) {
		return (List<Actor>) field(group, "children");
	}

	/** Puts every fluff at rest: the first ones at the given points, the rest at the last point. */
	private static void place(ClassicStage stage, float... xy) {
		List<Fluff> fluffs = fluffs(stage);
		for (int i = 0; i < fluffs.size(); i++) {
			// With 8 fluffs and points (100,100), (130,100) and (400,250), fluff 0 goes to
			// (100,100) and fluff 1 to (130,100). Fluffs 2 to 7 all go to (400,250), because p
			// stops at xy.length - 2 = 4.
			int p = Math.min(2 * i, xy.length - 2);
			fluffs.get(i).x = xy[p];
			fluffs.get(i).y = xy[p + 1];
			// Zero speed keeps each fluff where it was put, so the planned distances hold.
			fluffs.get(i).speedY = fluffs.get(i).speedX = 0;
		}
	}

	@Test
	public void introOpensTheMenuAfterItsTime() {
		launch();
		assertTrue(game().screen instanceof IntroScreen);
		// The menu replaces the intro between 1400 and 1600 ms and by then has the f5 region
		// loaded.
		frames(1400);
		assertTrue(game().screen instanceof IntroScreen);
		frames(200);
		assertTrue(game().screen instanceof MenuScreen);
		assertNotNull(game().gameState.fluffRegions.get("f5"));
		System.out.println("The menu is up: " + game().screen.getClass().getSimpleName());
	}

	@Test
	public void menuShowsTheBestScoreAndPlaysMusicWithAdsBelow() {
		prefs().edit().putString("classicModeMaxScore", "42").putBoolean("giftiz", true).commit();
		launchToMenu();

		boolean found = false;
		for (Actor actor : children(field(menuStage(), "root")))
			found |= actor instanceof Label && ((Label) actor).text.equals("Max Score: 42");
		assertTrue(found);
		assertTrue(game().backgroundMusic.isPlaying());
		assertTrue(game().backgroundMusic.isLooping());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(View.VISIBLE, giftizButton().getVisibility());

		// Building a MenuScreen for a GameWrapper with no activity must not throw.
		GameWrapper noActivity = new GameWrapper();
		noActivity.gameState = game().gameState;
		new MenuScreen(noActivity);
	}

	@Test
	public void soundButtonTurnsMusicOffAndOnAndSavesIt() {
		launchToMenu();
		Actor soundButton = (Actor) field(menu(), "soundButton");

		tap(menuStage(), soundButton);
		assertFalse(ScreenScale.soundEnabled);
		assertFalse(game().backgroundMusic.isPlaying());
		assertFalse(prefs().getBoolean("SOUND", true));

		tap(menuStage(), soundButton);
		assertTrue(ScreenScale.soundEnabled);
		assertTrue(game().backgroundMusic.isPlaying());
		assertTrue(prefs().getBoolean("SOUND", false));
	}

	@Test
	public void playOpensTheSavedLevelAndHidesGiftiz() {
		prefs().edit().putString("classicModeMaxLevel", "3").putBoolean("giftiz", true).commit();
		launchToMenu();
		ClassicStage stage = play();

		assertEquals(3, stage.level);
		assertEquals(16, fluffs(stage).size());
		assertEquals(View.GONE, giftizButton().getVisibility());
		assertTrue(game().analytics.tracked.contains("Clicks/Button/Menu"));
	}

	@Test
	public void aPopCatchesNeighboursAndEndsTheLevel() {
		prefs().edit().putString("classicModeMaxScore", "1000").commit();
		launchToMenu();
		ClassicStage stage = play();
		// Fluff 1 is 30 units from the tapped fluff 0 and is caught; the six at (400, 250) are too
		// far away.
		place(stage, 100, 100, 130, 100, 400, 250);

		tap(stage, 100, 100);
		assertEquals(1, stage.score);
		frames(600);
		assertEquals(2, stage.score); // the neighbour is caught, the far ones are not
		SuccessDialog dialog = (SuccessDialog) field(stage, "messagePanel");
		// Waits up to 200 frames of 16 ms, that is 3.2 s, for the panel to be added.
		for (int frame = 0; frame < 200 && dialog.parent == null; frame++)
			frames(16);

		// Score 2 against goal 1 passes the level, so level becomes 1; the saved max score stays
		// 1000 because 2 is lower.
		assertEquals("2/1", dialog.scoreLabel.text);
		assertEquals("1", dialog.bestLabel.text);
		assertEquals(1, stage.level);
		assertEquals("2", prefs().getString("classicModeTotalScore", null));
		assertEquals("1000", prefs().getString("classicModeMaxScore", null));
		assertEquals("1", prefs().getString("classicModeMaxLevel", null));

		// A tap within 0.4 s of the panel is ignored; 400 ms later, a tap starts level 1 with 8
		// fluffs and removes the panel.
		tap(stage, 240, 160);
		assertEquals(0, fluffs(stage).size()); // not before 0.4 s
		frames(400);
		tap(stage, 240, 160);
		assertEquals(8, fluffs(stage).size());
		assertEquals(0, stage.score);
		assertNull(dialog.parent);
	}

	@Test
	public void aMissedGoalPlaysTheSameLevelAgain() {
		prefs().edit().putString("classicModeMaxLevel", "1").commit();
		launchToMenu();
		ClassicStage stage = play();
		// Level 1 needs 3, but only the tapped fluff is caught, so the level stays 1.
		place(stage, 60, 60, 400, 250);

		tap(stage, 60, 60);
		frames(2500);
		SuccessDialog dialog = (SuccessDialog) field(stage, "messagePanel");
		assertEquals("1/3", dialog.scoreLabel.text);
		assertEquals("2", dialog.bestLabel.text);
		assertEquals(1, stage.level);
		assertEquals("1", prefs().getString("classicModeMaxLevel", null));
		frames(400);
		tap(stage, 240, 160);
		assertEquals(1, stage.level);
		assertEquals(8, fluffs(stage).size());
	}

	@Test
	public void afterTheLastLevelPlayGoesBackToTheMenuAndStartsOver() {
		prefs().edit().putString("classicModeMaxLevel", "19").commit();
		launchToMenu();
		ClassicStage stage = play();
		assertEquals(130, fluffs(stage).size());
		// All 130 fluffs of level 19 share one point, so one tap catches them all.
		place(stage, 240, 160);

		tap(stage, 240, 160);
		frames(3000);
		assertEquals(130, stage.score);
		assertEquals("20", prefs().getString("classicModeMaxLevel", null));
		assertEquals("130", prefs().getString("classicModeMaxScore", null));
		frames(400);
		// After the last level the panel tap returns to the menu, and the next play starts over at
		// level 0 with saved level and total reset.
		tap(stage, 240, 160);
		assertTrue(game().screen instanceof MenuScreen);

		assertEquals(0, play().level);
		assertEquals("0", prefs().getString("classicModeMaxLevel", null));
		assertEquals("0", prefs().getString("classicModeTotalScore", null));
	}

	@Test
	public void restartPlaysTheSameLevelAgainWithAdsHidden() {
		prefs().edit().putString("classicModeMaxLevel", "2").commit();
		launchToMenu();
		ClassicStage stage = play();
		place(stage, 200, 150, 400, 250);
		tap(stage, 200, 150);
		assertEquals(1, stage.score);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());

		// The uiLayer's second child is the restart button; restarting keeps level 2 with 12
		// fluffs, zeroes the score and hides the ad.
		Actor restart = children(field(stage, "uiLayer")).get(1);
		tap(stage, restart);
		frames(0);
		assertEquals(2, stage.level);
		assertEquals(0, stage.score);
		assertEquals(12, fluffs(stage).size());
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void menuButtonStopsTheMusicAndOpensTheMenu() {
		launchToMenu();
		ClassicStage stage = play();
		tap(stage, stage.menuButton);

		assertTrue(game().screen instanceof MenuScreen);
		assertFalse(((Music) field(MusicManager.getInstance(), "mainMusic")).isPlaying());
	}

	@Test
	public void hiddenAdsComeAndGoWithTheHintAndBonusTimers() {
		launchToMenu();
		AdConfig.getInstance().hideAd = true;
		play();
		// With hideAd set, counted from the end of play(): the ad shows by 9 s, is gone by 10 s,
		// is still gone at 59 s, is back by 60 s and is gone again by 70 s.
		frames(9000);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		frames(1000);
		assertEquals(View.GONE, activity.adView.getVisibility());
		frames(49000);
		assertEquals(View.GONE, activity.adView.getVisibility());
		frames(1000);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		frames(10000);
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp-land-mdpi")
	public void theMenuAndALevelOpenAt800x480() {
		launchToMenu();
		// At 800 by 480, scaleY is 800/480, about 1.667, and scaleX is 1.5.
		assertArrayEquals(new int[] { 480, 800 }, ScreenScale.currentResolution);
		ScreenScale.chooseResolution(activity);
		assertEquals(800 / 480f, ScreenScale.scaleY, 1e-6);
		assertEquals(1.5f, ScreenScale.scaleX, 1e-6);
		ClassicStage stage = play();
		assertEquals(800, stage.width, 0);
		assertEquals(5, fluffs(stage).size());
		assertEquals(501, ((SuccessDialog) field(stage, "messagePanel")).width, 0);
	}

	@Test
	public void everyLevelsGoalCanBeReached() {
		launchToMenu();
		ClassicStage stage = play();
		int[] counts = (int[]) field(stage, "bubbleCounts");
		int[] goals = (int[]) field(stage, "levelScoreGoals");
		// No goal may exceed its level's fluff count, or that level could never be passed.
		assertEquals(counts.length, goals.length);
		assertEquals(counts.length, stage.bubbleScales.length);
		for (int level = 0; level < counts.length; level++)
			assertTrue(goals[level] <= counts[level]);
	}

	@Test
	public void timersFireOnceStrictlyAfterTheirIntervalUntilRestarted() {
		final int[] fired = { 0 };
		Timer timer = new Timer(1.5f, true, new Callback() {
			public void fire() {
				fired[0]++;
			}
		});
		// With a 1.5 s interval, nothing has fired after 0.75 + 0.75 = 1.5 s, since firing needs
		// more than the interval; it fires at 2.0 s, and 5 s more do not fire it again.
		timer.update(0.75f);
		timer.update(0.75f);
		assertEquals(0, fired[0]);
		timer.update(0.5f);
		timer.update(5f);
		assertEquals(1, fired[0]);
		// After reset and start, it fires again once 2 s have passed, giving a count of 2.
		timer.reset();
		timer.start();
		timer.update(1f);
		assertEquals(1, fired[0]);
		timer.update(1f);
		assertEquals(2, fired[0]);
	}
}
