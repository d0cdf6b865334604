/*
 * Click handler that asks the host activity's navigator to open the ask-query screen with a null
 * second argument; the fragment's activity must be a BaseActivity or the cast fails.
 */
package com.cylabex.acts.modules.remote;

import android.view.View;

import com.cylabex.acts.BaseActivity;

class DefaultActionClickListener implements View.OnClickListener {
    final CommonModuleFragment fragment;

    DefaultActionClickListener(CommonModuleFragment fragment) {
        this.fragment = fragment;
    }

 @Override
 public void onClick(View v) {
     ((BaseActivity) fragment.getActivity()).navigator.openAskQuery(fragment.getActivity(), null);
 }
}
