package com.cylabex.acts.calculator;

import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity2;

import java.util.HashMap;

class HsnSacClickListener implements View.OnClickListener{

    final CalculatorFragment fragment;

    HsnSacClickListener(CalculatorFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> categoryList = new HashMap<>();
        categoryList.put(fragment.getResources().getString(R.string.str_hsn), "goods");
        categoryList.put(fragment.getResources().getString(R.string.str_sac), "service");

        BaseActivity2 baseActivity2 = (BaseActivity2) fragment.getActivity();
        baseActivity2.searchHandler.openCommonModulesLocalWithMap(fragment.getActivity(),categoryList);
    }
}
