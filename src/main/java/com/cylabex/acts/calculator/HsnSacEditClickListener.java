/*
 * Opens the same HSN/SAC picker from the edit button, which the fragment shows only when it has a
 * record. It passes the navigator the localized HSN and SAC labels mapped to "goods" and
 * "service".
 */
package com.cylabex.acts.calculator;

import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;

import java.util.HashMap;

class HsnSacEditClickListener implements View.OnClickListener{

    final CalculatorFragment fragment;

     HsnSacEditClickListener(CalculatorFragment fragment){
        this.fragment=fragment;
    }

     @Override
     public void onClick(View v) {
         HashMap<String, String> categoryList = new HashMap<>();
         categoryList.put(fragment.getResources().getString(R.string.str_hsn), "goods");
         categoryList.put(fragment.getResources().getString(R.string.str_sac), "service");

         // The cast fails unless the fragment sits in a BaseActivity.
         BaseActivity activity = (BaseActivity) fragment.getActivity();
         activity.navigator.openCommonModulesLocalWithMap(fragment.getActivity(),categoryList);
     }



}
