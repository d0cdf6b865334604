/*
 * Listens to a tap-target tutorial sequence and only logs each step reached under the
 * TapTargetView tag; finishing or cancelling the sequence does nothing.
 */
package com.cylabex.acts;

import android.util.Log;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

class TapTargetListener implements TapTargetSequence.Listener {
    final MainActivity activity;
    TapTargetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceFinish() {
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean targetClicked) {
        // The message is "Clicked on " plus the target id, for example "Clicked on 3" for id 3,
        // and is logged even when targetClicked is false.
        StringBuilder message = new StringBuilder();
        message.append("Clicked on ");
        message.append(target.id());
        Log.d("TapTargetView", message.toString());
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
    }
}
