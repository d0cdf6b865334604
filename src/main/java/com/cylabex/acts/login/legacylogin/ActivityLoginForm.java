/*
 * Hosts the legacy login fragment in fr_container and reports taps that land outside a popup view.
 * dispatchTouchEvent checks each touch-down against the popup's on-screen bounds before normal
 * dispatch. Reporting happens only when a listener and a popup view are both set and the popup is
 * visible.
 */
package com.cylabex.acts.login.legacylogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.cylabex.accountingstandards.R;

public class ActivityLoginForm extends AppCompatActivity {
    private OutsideTouchListener outsideTouchListener;
    private View popupView;

    public interface OutsideTouchListener {
        void onOutsideTouch(View outsideView, MotionEvent event);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityLoginForm.class);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so each gesture is tested once, at its start.
        if (motionEvent.getAction() == 0 && this.outsideTouchListener != null &&
                this.popupView != null && this.popupView.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            this.popupView.getGlobalVisibleRect(rect);
            // Raw coordinates and the global visible rect are both in screen space, so they can be
            // compared directly.
            if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                this.outsideTouchListener.onOutsideTouch(this.popupView, motionEvent);
            }
        }
        // The event is passed on in every case, so an outside tap still reaches the views under
        // it.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_form);
        // On recreation the fragment manager restores the existing fragment, and this check stops
        // a second copy from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fr_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
            transaction.add(R.id.fr_container, LegacyLoginFragment.newInstance());
            transaction.commit();
        }
    }
}
