// Stand-in for the Facebook SDK's com.facebook.CallbackManager: routes activity results to Facebook callbacks (the
// login stand-in answers without an activity, so there is nothing to route).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
