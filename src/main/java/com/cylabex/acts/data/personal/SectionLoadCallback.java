/*
 * Counts successful completions in a one-element int array shared with a DatabaseRepository owner:
 * each onSuccess increments counter[0], while onFailure only writes a debug log.
 */
package com.cylabex.acts.data.personal;

import android.util.Log;

import com.cylabex.acts.data.account.DataCallbacks;

class SectionLoadCallback implements DataCallbacks.CloseCallback {
    final int[] counter;
    final DatabaseRepository owner;

    SectionLoadCallback(DatabaseRepository owner, int[] counter) {
        this.owner = owner;
        this.counter = counter;
    }

    @Override
    public void onFailure() {
        Log.d("SectionDataSourceLocalS", "onFailure: ");
    }

    @Override
    public void onSuccess() {
        counter[0]++;
    }
}
