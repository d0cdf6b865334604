/*
 * Click handler for the floating article button: it builds a PostData with the create-article page
 * link and module title, keeps it inside the app, and hands it to the activity's navigator.
 */
package com.cylabex.acts;

import android.view.View;

import com.cylabex.acts.data.PostData;

class CreateArticleClickListener implements View.OnClickListener {
    final MainActivity activity;
    CreateArticleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PostData data = new PostData();
        data.setLinks("https://www.articles-hub.example/articles/article_list_add.asp");
        data.setModuleName("Create Article");
        data.setOpenInExternalBrowser(false);
        this.activity.navigator.openModuleDetails(this.activity, data);
    }
}
