/*
 * Hides the soft keyboard through the fragment whenever the view it listens to loses focus;
 * gaining focus does nothing.
 */
package com.cylabex.acts.calculator;

import android.view.View;

class QuantityFocusListener implements View.OnFocusChangeListener{

    final CalculatorFragment fragment;

     QuantityFocusListener(CalculatorFragment fragment){
        this.fragment=fragment;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            fragment.hideKeyboard();
        }
    }
}
