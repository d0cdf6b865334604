/*
 * Recalculates the calculator's result whenever the watched text changes, by calling the
 * fragment's calculate method during the change.
 */
package com.cylabex.acts.calculator;

import android.text.Editable;
import android.text.TextWatcher;

class CalculatorTextWatcher implements TextWatcher{

    final CalculatorFragment fragment;

    CalculatorTextWatcher(CalculatorFragment fragment){
        this.fragment=fragment;
    }


    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on every edit, deletions included, before afterTextChanged fires; the before and
        // after callbacks stay empty.
        fragment.calculate();
    }

    @Override public void afterTextChanged(Editable s) {

    }

}
