/*
 * Sends the current message when the attached view is clicked, by delegating to the fragment's
 * sendMessage.
 */
package com.cylabex.acts.inbox.chats;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final ChatFragment fragment;

    SendClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.sendMessage();
    }
}
