/*
 * A click delegates to the fragment's refreshIfIdle, leaving the decision whether to reload to the
 * fragment.
 */
package com.cylabex.acts.modules.remote;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final CommonModuleFragment fragment;

    ReloadClickListener(CommonModuleFragment fragment) {
        this.fragment = fragment;
    }

 @Override
 public void onClick(View v) {
     fragment.refreshIfIdle();
 }
}
