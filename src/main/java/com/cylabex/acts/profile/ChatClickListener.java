/*
 * Click handler that opens a chat with the shown user. It builds a Conversation carrying that
 * user's name and member id, then starts the chat activity from the hosting fragment.
 */
package com.cylabex.acts.profile;

import android.view.View;

import com.cylabex.acts.data.User;
import com.cylabex.acts.inbox.Conversation;
import com.cylabex.acts.inbox.chats.ActivityChat;

class ChatClickListener implements View.OnClickListener {
    final ProfileFragment profileFragment;
    final User user;

    ChatClickListener(ProfileFragment profileFragment, User user) {
        this.profileFragment = profileFragment;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Conversation conversation = new Conversation();
        conversation.setSenderName(user.getName());
        conversation.setSenderId(user.getMemberId());
        // getActivity() returns null once the fragment is detached, so this relies on clicks
        // arriving while the fragment is attached.
        profileFragment.startActivity(ActivityChat.createIntent(
                profileFragment.getActivity(),
                conversation));
    }

}
