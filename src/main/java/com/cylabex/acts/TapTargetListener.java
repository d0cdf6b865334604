package com.cylabex.acts;

import android.util.Log;

import b.c.a.f;

class TapTargetListener implements f.a_2 {
    final MainActivity activity;
    TapTargetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(b.c.a.d_2 target, boolean targetClicked) {
        StringBuilder message = new StringBuilder();
        message.append("Clicked on ");
        message.append(target.b());
        Log.d("TapTargetView", message.toString());
    }

    @Override
    public void a(b.c.a.d_2 target) {
    }
}
