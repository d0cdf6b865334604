/*
 * When the checked radio button changes, recalculates the result first, then clears focus from the
 * fragment's view and hides the soft keyboard.
 */
package com.cylabex.acts.calculator;

import android.widget.RadioGroup;

class TaxTypeCheckedListener implements RadioGroup.OnCheckedChangeListener{

    final CalculatorFragment fragment;

    TaxTypeCheckedListener(CalculatorFragment fragment){
        this.fragment=fragment;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        fragment.calculate();

        fragment.getView().clearFocus();
        fragment.hideKeyboard();
    }
}
