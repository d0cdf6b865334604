package com.selbera.coaching;

public interface LoadingCallback {
    void onShow();
    void onError(String error);
    void onHide();
}
