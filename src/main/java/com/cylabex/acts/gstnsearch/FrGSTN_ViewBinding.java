/*
 * ButterKnife binding that looks up the WebView and ProgressBar in the inflated layout and assigns
 * them to the fragment's fields. unbind clears both fields, and it can run only once per binding.
 */
package com.cylabex.acts.gstnsearch;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.cylabex.accountingstandards.R;

public class FrGSTN_ViewBinding implements Unbinder {
  private FrGSTN target;

  public FrGSTN_ViewBinding(FrGSTN target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view has a different type.
    target.mWebView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FrGSTN target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgress = null;
  }
}
