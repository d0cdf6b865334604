package com.selbera.coaching.network;

import com.android.volley.VolleyError;
import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.parsing.ResponseCallbacks;

/**
 * Passes the raw response string to the listener unparsed and maps
 * network errors to an error result.
 */
class StringResponseListener implements NetworkRequestHandler.ResponseCallback {
    final CoachingApiClient client;
    final ResponseCallbacks.ResponseCallback listener;
    StringResponseListener(CoachingApiClient client, ResponseCallbacks.ResponseCallback listener){
        this.client = client;
        this.listener = listener;
    }
    @Override public void onSuccess(String string) {
        this.listener.onSuccess(string);
    }

    @Override public void onError(VolleyError error) {
        listener.onFailure(new ErrorMessageMapper().toErrorResult(error));
    }
}
