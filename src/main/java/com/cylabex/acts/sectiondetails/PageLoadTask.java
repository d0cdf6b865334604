/*
 * Loads a section's HTML into the fragment's WebView, resolving relative paths against the app's
 * assets folder.
 */
package com.cylabex.acts.sectiondetails;

class PageLoadTask implements Runnable {
    final SectionDetailsFragment fragment;
    final String content;

    PageLoadTask(SectionDetailsFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public void run() {
        // Registered before loading, so the page's scripts can reach "JSInterface".
        fragment.contentWebView.addJavascriptInterface(fragment.new JsBridge(), "JSInterface");
        fragment.contentWebView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null);
    }
}
