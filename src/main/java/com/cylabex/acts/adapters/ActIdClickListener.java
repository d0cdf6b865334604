package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.Category;

class ActIdClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int position;

    ActIdClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onProfileClick(((Category) this.adapter.comments.get(this.position)).getCode());
    }
}
