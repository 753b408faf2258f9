/*
 * Fires when bonusTimer runs out: it restarts hintTimer and shows ads in mode 1, so the two timers
 * alternate showing and hiding ads.
 */
package com.gartevik.fluffy.classic;

import com.gartevik.fluffy.timer.Callback;

final class ResetHintListener implements Callback {
    final ClassicStage stage;

    ResetHintListener(ClassicStage stage) {
        super();
        this.stage = stage;
    }

    @Override
    public final void fire() {
        this.stage.hintTimer.reset();
        this.stage.hintTimer.start();
        if(this.stage.game.game.adListener != null) {
            this.stage.game.game.adListener.setAdMode(1);
            this.stage.game.game.adListener.setAdsVisible(true);
        }
    }
}
