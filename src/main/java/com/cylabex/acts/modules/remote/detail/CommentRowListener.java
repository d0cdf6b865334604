/*
 * Handles actions on top-level comment rows of the detail fragment. A like sends a request through
 * the fragment's presenter, a reply click enters reply mode aimed at that comment, and a profile
 * click opens the user's profile. Reply mode lives in fragment fields that ReplyDismissListener
 * resets, and each row's replies get a nested adapter driven by a ReplyListener built from this
 * listener.
 */
package com.cylabex.acts.modules.remote.detail;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cylabex.acts.adapters.CommentAdapter;
import com.cylabex.acts.data.Category;
import com.cylabex.acts.profile.ActivityProfile;

import java.util.ArrayList;
import java.util.HashMap;

class CommentRowListener implements CommentAdapter.CommentListener {
    final RemoteDetailFragment fragment;

    CommentRowListener(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public void onLikeClick(Category c) {
        HashMap<String, String> map = new HashMap<>();
        // The module name gets a "_comment" suffix, while the unsuffixed name goes into
        // orgmodule_name.
        map.put("module_name", this.fragment.item.getModuleName() + "_comment");
        map.put("friend_id", String.valueOf(this.fragment.session.getMemberId()));
        map.put("item_id", String.valueOf(c.getId()));
        map.put("orgmodule_name", this.fragment.item.getModuleName());
        this.fragment.presenter.postComment(map);
    }

    @Override
    public void onReplyClick(View view, Category c) {
        this.fragment.parentGroup = c;
        this.fragment.replyInfo.setVisibility(View.VISIBLE);
        this.fragment.commentText.setText(c.getUrl());
        // Prefills "@" plus c.getUrl() and a space, then puts the cursor at the end so typing
        // continues after the mention.
        this.fragment.commentInput.setText("@" + c.getUrl() + " ");
        this.fragment.commentInput.setSelection(this.fragment.commentInput.getText().length());
        ((InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        this.fragment.touchX = view.getX();
        this.fragment.touchY = view.getY();
    }

    @Override
    public void onProfileClick(String userid) {
        // Long.parseLong throws NumberFormatException if the id is not numeric.
        this.fragment.startActivity(ActivityProfile.newIntent(Long.parseLong(userid), this.fragment.getActivity()));
    }

    @Override
    public void onBindReplies(CommentAdapter.CommentViewHolder holder, Category group) {
        ArrayList<Category> children = group.getChildren();
        // Only rows that have replies get a nested adapter and a visible replies list.
        if (children.size() > 0) {
            CommentAdapter repliesAdapater = new CommentAdapter(children);
            repliesAdapater.setListener(new ReplyListener(this));
            holder.repliesList.setVisibility(View.VISIBLE);
            holder.repliesList.setAdapter(repliesAdapater);
        }
    }
}
