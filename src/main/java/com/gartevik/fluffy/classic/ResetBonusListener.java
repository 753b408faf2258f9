/*
 * Fires when hintTimer runs out: it restarts bonusTimer and hides ads, and bonusTimer's own
 * callback later shows them again.
 */
package com.gartevik.fluffy.classic;

import com.gartevik.fluffy.timer.Callback;

final class ResetBonusListener implements Callback {
    final ClassicStage stage;

    ResetBonusListener(ClassicStage stage) {
        super();
        this.stage = stage;
    }

    @Override
    public final void fire() {
        this.stage.bonusTimer.reset();
        this.stage.bonusTimer.start();
        if(this.stage.game.game.adListener != null) {
            this.stage.game.game.adListener.setAdsVisible(false);
        }
    }
}
