/*
 * Shows the message thread with one member and sends new messages. Requests are built from the
 * stored member id and the conversation's sender id and handed to ChatPresenterImpl. Results come
 * back through the ChatView methods: showLoading switches views, showMessages installs a fresh
 * adapter, appendMessages extends the current list, and onMessageSent triggers a reload. While
 * resumed, the fragment listens for local "PM_RECIEVED" broadcasts through NewMessageReceiver. The
 * host context must implement OnChatInteractionListener, which receives the title.
 */
package com.cylabex.acts.inbox.chats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.CustomLinearLayoutManager;
import com.cylabex.acts.adapters.MessagesAdapter;
import com.cylabex.acts.inbox.Conversation;

import java.util.HashMap;
import java.util.LinkedList;

public class ChatFragment extends Fragment implements ChatView {
    private OnChatInteractionListener listener;
    private RecyclerView chatList;
    private LinearLayout postCommentBar;
    AppPreferences session;
    Conversation conversation;
    private BroadcastReceiver newMessageReceiver;
    private EditText commentInput;
    private View loader, contentView;
    MessagesAdapter adapter;
    /**
     * Set when a placeholder row is inserted in sendMessage and cleared in onMessageSent.
     */
    private boolean justSent = false;
    /**
     * The same list object the adapter displays, so every change here must be followed by an
     * adapter notify call.
     */
    LinkedList<ChatMessage> messages;
    ChatPresenterImpl presenter;
    boolean loadingMore = false;

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration happens in onResume, so each pause and resume pair unregisters and
        // re-registers a new receiver.
        if (newMessageReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(newMessageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        String token = FirebaseInstanceId.getInstance().getToken();
        // Logs only whether a token exists, never its value.
        Log.d("FrChat", "Refreshed token available: " + (token != null));
        newMessageReceiver = new NewMessageReceiver(this);
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(newMessageReceiver, new IntentFilter("com.cylabex.acts.PM_RECIEVED"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_chat, container, false);
        chatList = (RecyclerView) view.findViewById(R.id.rv_chats);
        postCommentBar = (LinearLayout) view.findViewById(R.id.llPostComment);
        commentInput = (EditText) view.findViewById(R.id.etComment);
        loader = view.findViewById(R.id.loader_chats);
        contentView = view.findViewById(R.id.view_main_content);
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        // A reversed layout draws position 0 at the bottom, so items added with addFirst and the
        // scrollToPosition(0) calls target the bottom of the screen.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        return view;
    }

   @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnChatInteractionListener)
            listener = (OnChatInteractionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void showLoading(boolean showLoading) {
        if (showLoading) {
            // Exactly one of the loader and the content is visible at any time.
            contentView.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessages(LinkedList<ChatMessage> msgs) {
        // A result arriving after the fragment is detached has no activity, so it is dropped.
        if (getActivity()!=null) {
            this.messages = msgs;
            // A new adapter replaces the old one on every call, including reloads after sending.
            adapter = new MessagesAdapter(getActivity(), msgs, chatList);
            adapter.setLoadMoreListener(new ChatLoadMoreListener(this));
            chatList.setAdapter(adapter);
            chatList.scrollToPosition(0);
        }
    }

    @Override
    public void appendMessages(LinkedList<ChatMessage> metadata) {
        // drop the loading row added when more messages were requested
        if (loadingMore) {
            // Once the last entry is removed, the list size equals that entry's old index. For
            // example, with 21 entries index 20 is removed, the size becomes 20, and 20 is
            // notified.
            messages.remove(messages.size() - 1);
            adapter.notifyItemRemoved(messages.size());
            loadingMore = false;
        }
        // Each new entry is notified at its own last index, one at a time.
        for (int i = 0; i < metadata.size(); i++) {
            messages.add(metadata.get(i));
            adapter.notifyItemInserted(messages.size() - 1);
        }
        adapter.setLoaded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets this argument, and later requests dereference conversation.
        if (getArguments()!=null)
            conversation = getArguments().getParcelable("conversation");
        session = new AppPreferences(getActivity());
        // Both session and presenter must exist before onActivityCreated calls loadMessages.
        presenter = new ChatPresenterImpl(this, RepositoryFactory.createRepository(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // listener is null after onDetach, hence the check.
        if (listener !=null)
            listener.setTitle(conversation.getSenderName());
        // Runs after onCreateView, so the views and the presenter already exist. Passing true
        // requests the loader for the first fetch.
        loadMessages(true);
        if (postCommentBar!=null)
            postCommentBar.setOnClickListener(new SendClickListener(this));
    }

    public void loadMessages(boolean showLoading) {
        // member_id is the current user and pm_member is the other party. The same request serves
        // the first load and every reload.
        HashMap<String, String> postData = new HashMap<>();
        postData.put("member_id", session.getMemberId());
        postData.put("pm_member", String.valueOf(conversation.getSenderId()));
        presenter.loadMessages(postData, showLoading);
    }

    public static ChatFragment newInstance(Conversation conversation) {
        ChatFragment newFragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void onMessageSent(String msg) {
        if (justSent) justSent = false;
        // Passes false so no loader is requested for the refresh.
        loadMessages(false);
    }

    public void sendMessage() {
        // Trimming means input made only of whitespace sends nothing.
        String msgBody = commentInput.getText().toString().trim();

        if (!msgBody.equals("")) {
            // Before the first showMessages, both messages and adapter are null. In that case no
            // placeholder is shown, but the message is still sent.
            if (messages != null && adapter != null) {
                justSent = true;
                // placeholder entry shown until the sent message is reloaded
                messages.addFirst(new ChatMessage());
                adapter.notifyItemInserted(0);
                adapter.notifyDataSetChanged();
                adapter.setLoaded();
                chatList.scrollToPosition(0);
            }
            // The input is cleared before the request is made, not after it succeeds.
            commentInput.setText("");
            if (!msgBody.isEmpty()) {
                HashMap<String, String> postData = new HashMap<>();
                // Here pm_to is the other party and pm_from is the current member, the reverse of
                // the keys used when loading.
                postData.put("pm_to", String.valueOf(conversation.getSenderId()));
                postData.put("pm_from", session.getMemberId());
                postData.put("pm_body", msgBody);
                presenter.sendMessage(postData);
            }
        }
    }

    /**
     * Implemented by the host activity. onAttach checks for it and throws if it is missing.
     */
    public interface OnChatInteractionListener {
        void setTitle(String title);
    }

}
