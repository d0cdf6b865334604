/*
 * Shows notifications in a RecyclerView and serves as the view for NotificationsPresenter.
 * onCreate builds the loader and the presenter, and onCreateView inflates the layout and finds the
 * list. Each onResume asks the presenter to load. The presenter then calls back with either
 * showNotifications or showError.
 */
package com.cylabex.acts.notifications;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.NotificationAdapter;
import com.cylabex.acts.data.Notification;

import java.util.List;

public class NotificationsFragment extends Fragment implements NotificationsView  {

    private RecyclerView recyclerView;
    private NotificationAdapter adapter;

    private NotificationsPresenter presenter;

    public static NotificationsFragment newInstance() {
        Bundle args = new Bundle();
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_notifications, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_notifications);

        return view;
    }

    @Override
    public void showError(String error) {
        // The Snackbar is attached to the fragment's view, so this must only be called while that
        // view exists, after onCreateView.
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader and the presenter each get a repository from a separate createRepository
        // call.
        NotificationsLoader loader = new NotificationsLoader(getActivity(), RepositoryFactory.createRepository(getActivity()));

        presenter = new NotificationsPresenter(RepositoryFactory.createRepository(getActivity()), this, getLoaderManager(), loader);
    }

    @Override
    public void showNotifications(List<Notification> notifications) {
        // Every delivery builds a new adapter and replaces the old one instead of updating it.
        // Taps go through DetailClickHandler.
        adapter = new NotificationAdapter(notifications);
        adapter.setListener(new DetailClickHandler(this));
        // The layout manager is reset on each delivery together with the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list each time the screen comes back to the
        // foreground.
        presenter.loadNotifications();
    }

}
