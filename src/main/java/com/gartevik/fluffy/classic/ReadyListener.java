/*
 * Fired by readyTimer after a round ends; it lets the next tap start a level.
 */
package com.gartevik.fluffy.classic;

import com.gartevik.fluffy.timer.Callback;

final class ReadyListener implements Callback {
    final ClassicStage stage;

    ReadyListener(ClassicStage stage) {
        super();
        this.stage = stage;
    }

    @Override
    public final void fire() {
        this.stage.nextRequested = true;
    }
}
