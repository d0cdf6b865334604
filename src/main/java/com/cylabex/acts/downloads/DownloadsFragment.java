/*
 * Shows the stored downloads in a list, or a message when there are none, and overlays progress
 * state taken from the tracked download keys. The presenter is made in onCreate and asked to load
 * in onActivityCreated, after onCreateView has found the views. showDownloads receives the list,
 * builds a fresh adapter, then pins items whose key is still pending and unpins those marked done.
 * While resumed, the fragment listens for changes to the "temp" preferences that the download
 * receiver stamps. Deleting removes the file from external storage and reloads the list.
 */
package com.cylabex.acts.downloads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.DownloadListAdapter;
import com.cylabex.acts.data.PostData;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

/**
 * Shows the downloaded files and lets the user open or delete them.
 */

public class DownloadsFragment extends Fragment implements DownloadsView {

    DownloadsPresenter presenter;
    ArrayList<PostData> downloads;
    SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new PrefsChangeListener(this);

    @UiThread
    final void applyDownloadStatus(@NonNull ArrayList<PostData> downloads) {
        ArrayList<PostData> items = new ArrayList<>(downloads);
        if (store.getTempDownloadList() != null && store.getTempDownloadList().size() > 0) {
            pendingKeys = store.getTempDownloadList();
            String doneKeyToRemove = null;
            for (String key : pendingKeys) {
                String[] split = key.split("@#@");
                String postUrl = split[1];
                for (PostData item : items) {
                    if (item.getLocalFilePath().equals(postUrl)) {
                        int index = items.indexOf(item);
                        if (key.contains("@#@done")) {
                            item.setPinned(false);
                            doneKeyToRemove = key;
                        } else {
                            item.setPinned(true);
                        }
                        adapter.replaceDownload(item, index);

                    }
                }
            }
            pendingKeys.remove(doneKeyToRemove);
        }

    }

    /**
     * Removes every "#ext" marker from a path, so "docs/a.pdf#ext" becomes "docs/a.pdf"; paths
     * without the marker come back unchanged.
     */
    final String stripExtTag(String path) {
        if (path.contains("#ext")) {
            path = path.replace("#ext", "");
        }
        return path;
    }


    private Set<String> pendingKeys;
    private AppPreferences store;

    private RecyclerView recyclerView;
    private DownloadListAdapter adapter;
    private LinearLayout messageLayout;
    private TextView messageText;

    @NonNull
    public static DownloadsFragment newInstance() {
        Bundle arguments = new Bundle();
        DownloadsFragment fragment = new DownloadsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DownloadsPresenterImpl(RepositoryFactory.createRepository(getActivity()), this);
        store = AppPreferences.getInstance(getActivity());
        // A VmPolicy built with no detections enabled replaces whatever VM policy the process had,
        // so no VM-level StrictMode checks stay active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void showDownloads(ArrayList<PostData> downloadItems) {
        this.downloads = downloadItems;
        try {
            // An empty list swaps the list view for a message. A null list throws here and lands
            // in the catch, which logs to Crashlytics.
            if (downloadItems.size() == 0) {
                showMessage("No downloads found");
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                messageLayout.setVisibility(View.GONE);
                adapter = new DownloadListAdapter(downloadItems, getActivity());
                adapter.setListener(new DownloadItemActionHandler(this));
                recyclerView.setAdapter(adapter);
                applyDownloadStatus(downloadItems);
            }
        } catch (Exception e) {
            Crashlytics.setString("error", "displayDownloadList");
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so the listener only hears
        // changes while the fragment is in the foreground.
        SharedPreferences preferences = getActivity().getSharedPreferences("temp", Context.MODE_PRIVATE);
        preferences.unregisterOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = getActivity().getSharedPreferences("temp", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    public void refreshDownloads() {
        presenter.loadDownloads();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshDownloads();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_downloads, container, false);
        messageLayout = (LinearLayout) v.findViewById(R.id.ll_msg);
        messageText = (TextView) messageLayout.findViewById(R.id.tv_msg);
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_downloads);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return v;
    }

    public void showMessage(String message) {
        recyclerView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        messageText.setText(message);
    }

    @Override
    public void deleteFile(PostData item) {
        // Item paths are resolved against the external storage root and may carry the "#ext" tag,
        // which is stripped before the File is built.
        File file = new File(Environment.getExternalStorageDirectory(), stripExtTag(item.getLocalFilePath()));
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            try {
                file.delete();
                // The list is reloaded only when the file existed, so a missing file leaves the
                // list as it is.
                refreshDownloads();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
