/*
 * Recalculates the calculator result through the fragment whenever the selected item changes,
 * whatever position or id was chosen.
 */
package com.cylabex.acts.calculator;

import android.view.View;
import android.widget.AdapterView;

 class RateSelectedListener implements AdapterView.OnItemSelectedListener{

    final CalculatorFragment fragment;

    RateSelectedListener(CalculatorFragment fragment){
        this.fragment=fragment;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.calculate();
    }

    /**
     * When the selection is cleared, calculate is not called, so the last result stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
