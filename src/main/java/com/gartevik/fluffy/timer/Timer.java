package com.gartevik.fluffy.timer;

/**
 * Adds up frame deltas and fires the callback once elapsed is strictly greater than interval.
 */
public final class Timer implements Updatable {

	private float elapsed = 0;
	public float interval;
	private boolean looping = false;
	private boolean running = true;
	private Callback callback;
	public TimerTag tickListener = null;

	/**
	 * Constructs a timer.
	 * 
	 * @param dur Duration
	 * @param start Whether it should start running
	 * @param callback1 Callback
	 */
	public Timer(final float dur, final boolean start, final Callback callback1) {
		interval = dur;
		callback = callback1;
		looping = false;
		// looping is always false here, so timers built with this constructor are one-shot.
		running = start;
	}

	/**
	 * Disables the timer.
	 */
	public void stop() {
		running = false;
	}

	@Override
	public void update(final float delta) {

		if (this.running) {
			if (looping) {
				elapsed += delta;
				if (elapsed > interval) {
					callback.fire();
					elapsed = 0;
				}
			} else {
				elapsed += delta;
				// Strict comparison: with interval 1.5 and steps of 0.5, it fires on the fourth
				// update (2.0), not the third.
				if (elapsed > interval) {
					if (callback != null) {
						callback.fire();
					}
					// elapsed is left past interval, so start() without reset() fires again on the
					// next update.
					this.running = false;
				}
			}
		}
	}

	/**
	 * Enables the timer.
	 */
	public void start() {
		running = true;
	}

	/**
	 * pause the timer.
	 */
	public void pause() {
		// Same as stop(): elapsed is kept, so a later start() resumes the count.
		running = false;
	}

	/**
	 * resets the timer.
	 */
	public void reset() {
		elapsed = 0;
	}
}
