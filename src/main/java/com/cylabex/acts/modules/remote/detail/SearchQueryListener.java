package com.cylabex.acts.modules.remote.detail;

import android.support.v7.widget.SearchView;

import com.cylabex.acts.BaseActivity;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final RemoteDetailFragment fragment;

    SearchQueryListener(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        ((BaseActivity) this.fragment.getActivity()).navigator.openSearch(this.fragment.getActivity(), query, this.fragment.moduleType);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // False leaves text changes to SearchView's default handling.
        return false;
    }
}
