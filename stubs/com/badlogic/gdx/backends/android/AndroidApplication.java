// Stand-in for libGDX's Android backend (old API): an Activity that sets up Gdx, calls the game's
// create() once and then render() about every 16 ms on the main looper, while the activity is
// resumed; its view hands touch events to the input processor in screen pixels. Nothing is drawn.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GLCommon;

public class AndroidApplication extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			Gdx.graphics.deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			handler.postDelayed(this, 16);
		}
	};

	public View initializeForView(ApplicationListener listener, boolean useGL20) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Gdx.graphics = new Graphics();
		Gdx.graphics.width = metrics.widthPixels;
		Gdx.graphics.height = metrics.heightPixels;
		Gdx.input = new Input();
		Gdx.files = new Files(getAssets());
		Gdx.audio = new Audio();
		Gdx.gl = new GLCommon() {
		};
		this.listener = listener;
		// create() runs at once on this thread and resize() never runs, whereas libGDX calls both
		// from its render thread once the surface exists.
		listener.create();
		return new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				InputProcessor input = Gdx.input.getInputProcessor();
				int index = event.getActionIndex();
				int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
				if (input == null)
					return true;
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					input.touchDown(x, y, pointer, 0);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_CANCEL:
					input.touchUp(x, y, pointer, 0);
					break;
				case MotionEvent.ACTION_MOVE:
					for (int i = 0; i < event.getPointerCount(); i++)
						input.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
					break;
				}
				return true;
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null) {
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, 16);
		}
	}

	@Override
	protected void onPause() {
		// Only stops frames here; in libGDX, onPause also leads to the listener's pause().
		handler.removeCallbacks(frame);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(frame);
		if (listener != null)
			listener.dispose();
		super.onDestroy();
	}
}
