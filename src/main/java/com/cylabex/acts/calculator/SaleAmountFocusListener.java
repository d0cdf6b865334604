/*
 * Asks the fragment to hide the soft keyboard once the view it is attached to loses focus; gaining
 * focus is ignored.
 */
package com.cylabex.acts.calculator;

import android.view.View;

class SaleAmountFocusListener implements View.OnFocusChangeListener{

    final CalculatorFragment fragment;

    SaleAmountFocusListener(CalculatorFragment fragment){
        this.fragment=fragment;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            fragment.hideKeyboard();
        }
    }
}
