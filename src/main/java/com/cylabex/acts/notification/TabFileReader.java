/*
 * Callback for code that has an input stream ready to be read.
 */
package com.cylabex.acts.notification;

import java.io.InputStream;

interface TabFileReader {
    void onStreamReady(InputStream stream);
}
