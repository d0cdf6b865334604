package com.cylabex.acts.data.account;

class CloseCallbackProxy implements DataCallbacks.CloseCallback {
    final DataCallbacks.CloseCallback callback;
    final DataManager manager;

    CloseCallbackProxy(DataManager manager, DataCallbacks.CloseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void a() {
        this.callback.a();
    }

    @Override
    public void c() {
        this.callback.c();
        this.manager.notifyListeners();
    }
}
