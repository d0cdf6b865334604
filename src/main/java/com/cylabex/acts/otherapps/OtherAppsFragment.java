/*
 * Shows a vertical list of other apps read from a bundled asset file. onCreate builds the
 * presenter with a repository, and onCreateView inflates the layout and gives the list a linear
 * layout manager. On each resume the fragment opens the asset named by a string resource and hands
 * the stream to the presenter, which answers through showApps.
 */
package com.cylabex.acts.otherapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.AppListAdapter;
import com.cylabex.acts.data.App;

import java.io.IOException;
import java.util.List;

public class OtherAppsFragment extends Fragment implements OtherAppsView {
    private OtherAppsPresenter presenter;
    private RecyclerView recyclerView;

    public static OtherAppsFragment newInstance() {
        Bundle bundle = new Bundle();
        OtherAppsFragment fragment = new OtherAppsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fr_other_apps, container, false);
        recyclerView = view.findViewById(R.id.rv_other_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void showApps(List<App> apps) {
        // A new adapter replaces any earlier one on each call; recyclerView already exists here
        // because onCreateView runs before onResume starts the load.
        recyclerView.setAdapter(new AppListAdapter(getActivity(), apps));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OtherAppsPresenter(this, RepositoryFactory.createRepository(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the list from the asset.
        try {
            presenter.loadApps(
                    getActivity().getAssets().open(getResources().getString(R.string.app_list_file))
            );
        } catch (IOException e) {
            // If the asset cannot be opened, the error is only printed and the list stays as it
            // was.
            e.printStackTrace();
        }
    }
}
