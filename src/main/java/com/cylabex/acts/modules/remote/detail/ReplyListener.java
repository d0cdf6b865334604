/*
 * Handles actions on nested reply rows, reaching the detail fragment through the top-level
 * CommentRowListener that created it. A reply click sets the same reply-mode state as on a
 * top-level row, so the reply itself becomes the target, and a profile click opens that user's
 * profile.
 */
package com.cylabex.acts.modules.remote.detail;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cylabex.acts.adapters.CommentAdapter;
import com.cylabex.acts.data.Category;
import com.cylabex.acts.profile.ActivityProfile;

class ReplyListener implements CommentAdapter.CommentListener {
    final CommentRowListener rowListener;

    ReplyListener(CommentRowListener commentRowListener) {
        this.rowListener = commentRowListener;
    }

    @Override
    public void onBindReplies(CommentAdapter.CommentViewHolder holder, Category comment) {

    }

    @Override
    public void onReplyClick(View view, Category c) {
        rowListener.fragment.parentGroup = c;
        rowListener.fragment.replyInfo.setVisibility(View.VISIBLE);
        rowListener.fragment.commentText.setText(c.getUrl());
        // Prefills "@" plus c.getUrl() and a space, then puts the cursor at the end.
        rowListener.fragment.commentInput.setText("@" + c.getUrl() + " ");
        rowListener.fragment.commentInput.setSelection(rowListener.fragment.commentInput.getText().length());
        ((InputMethodManager) rowListener.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // Stores the tapped view's position within its parent in the fragment.
        rowListener.fragment.touchX = view.getX();
        rowListener.fragment.touchY = view.getY();
    }

    @Override
    public void onLikeClick(Category comment) {

    }

    @Override
    public void onProfileClick(String userid) {
        // Throws NumberFormatException for a non-numeric id.
        rowListener.fragment.startActivity(ActivityProfile.newIntent(Long.parseLong(userid), rowListener.fragment.getActivity()));
    }
}
