/*
 * Lets the presenter push loaded streams to the screen, on top of the loader hooks in
 * LoadingCallback.
 */
package com.selbera.coaching.streams;

import com.selbera.coaching.LoadingCallback;
import com.selbera.coaching.model.Stream;

import java.util.ArrayList;

public interface StreamsFragmentView extends LoadingCallback {
    void showStreams(ArrayList<Stream> streams);
}
