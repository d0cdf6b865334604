/*
 * Lists the member's conversations in a RecyclerView. onCreate builds the presenter and
 * preferences, and onCreateView builds the list and progress views. onActivityCreated then asks
 * the presenter for the first page, using the stored member id. The InboxView methods setLoading,
 * setConversations and addPage take the results: the first swaps the progress view for the list,
 * the second installs the adapter, and the third appends later pages. The host activity must
 * implement ConversationSelectListener.
 */
package com.cylabex.acts.inbox;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.CustomLinearLayoutManager;
import com.cylabex.acts.adapters.InboxAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class InboxFragment extends Fragment implements  InboxView {
    InboxAdapter adapter;
    private ArrayList<Conversation> conversations;
    private RecyclerView recyclerView;
    private View progressView;
    /**
     * When true, addPage drops the last list entry before appending the next page, then clears the
     * flag.
     */
    boolean loadingMore = false;
    AppPreferences session;
    ConversationSelectListener listener;
    InboxPresenter presenter;

    public interface ConversationSelectListener {
        void onConversationSelected(Conversation conversation);
    };

    public static InboxFragment newInstance() {
        Bundle args = new Bundle();
        InboxFragment inboxFragment = new InboxFragment();
        inboxFragment.setArguments(args);
        return inboxFragment;
    }

    @Override
    public void addPage(ArrayList<Conversation> newItems) {
        if(loadingMore) {
            // With 11 entries, index 10 is removed, and notifyItemRemoved(10) is sent because the
            // size is now 10.
            conversations.remove(conversations.size() - 1);
            adapter.notifyItemRemoved(conversations.size());
            loadingMore = false;
        }
        // Each item is reported at the index it just took, so the adapter learns only of the new
        // rows.
        for(int i=0;i<newItems.size();i++) {
            conversations.add( newItems.get(i));
            adapter.notifyItemInserted(conversations.size() - 1);
        }
        adapter.resetLoading();
    }

    @Override
    public void setConversations(ArrayList<Conversation> items) {
        // The same list object is kept here and passed to the adapter and the page loader, and
        // addPage later appends to this list.
        conversations = items;
        // Results can arrive after the fragment has detached; without an activity no adapter is
        // built, though the list is still stored.
        if(getActivity() != null) {
            adapter = new InboxAdapter(getActivity(), items, recyclerView);
            adapter.setLoadMoreListener(new OlderPageLoader(this, items));
            adapter.setListener(new ConversationClickHandler(this));
            recyclerView.setAdapter(adapter);
        }
    }

    public void loadConversations() {
        HashMap<String, String> map = new HashMap<>();
        // session must already be set by onCreate, which the fragment lifecycle runs before
        // onActivityCreated.
        map.put("member_id", session.getMemberId() );
        presenter.loadFirstPage(map);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadConversations();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InboxPresenter(this, RepositoryFactory.createRepository(getActivity()) );
        session = new AppPreferences(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ConversationSelectListener.
        listener = (ConversationSelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_inbox, container, false);
        progressView = view.findViewById(R.id.view_progress);
        recyclerView = view.findViewById(R.id.rv_all_pm);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity() ) );
        return view;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Exactly one of the list and the progress view is visible at a time.
        if(isLoading) {
            recyclerView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

}
