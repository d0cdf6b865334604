// Stand-in for KeepSafe's com.getkeepsafe.taptargetview.TapTargetSequence (the served 1.13+ is built on AndroidX and
// does not load beside the support libraries): shows no overlay; start() simply finishes the sequence.
package com.getkeepsafe.taptargetview;

import android.app.Activity;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public class TapTargetSequence {

    private final Queue<TapTarget> targets = new LinkedList<>();
    private Listener listener;
    private boolean continueOnCancel;

    public TapTargetSequence(Activity activity) {
    }

    public TapTargetSequence targets(TapTarget... targets) {
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public TapTargetSequence continueOnCancel(boolean status) {
        this.continueOnCancel = status;
        return this;
    }

    public void start() {
        targets.clear();
        if (listener != null) {
            listener.onSequenceFinish();
        }
    }

    public interface Listener {

        void onSequenceFinish();

        void onSequenceStep(TapTarget lastTarget, boolean targetClicked);

        void onSequenceCanceled(TapTarget lastTarget);
    }
}
