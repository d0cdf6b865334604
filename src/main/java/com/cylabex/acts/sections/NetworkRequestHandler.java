package com.cylabex.acts.sections;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataSource;

class NetworkRequestHandler implements DataSource.FinishCallback {
    final SectionsPresenter presenter;
    final Section section;

    NetworkRequestHandler(SectionsPresenter presenter, Section section) {
        this.presenter = presenter;
        this.section = section;
    }

    @Override
    public void onFinish() {
        presenter.view.onSectionRemoved(section);
        presenter.dataManager.getSections(null, new RemoveReloadListener(this));
    }

    @Override
    public void onFailure() {
    }
}
