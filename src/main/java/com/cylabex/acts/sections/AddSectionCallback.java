package com.cylabex.acts.sections;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataSource;

class AddSectionCallback implements DataSource.CompletionCallback {
    final SectionsPresenter presenter;
    final Section section;

    AddSectionCallback(SectionsPresenter presenter, Section section) {
        this.presenter = presenter;
        this.section = section;
    }

    @Override
    public void onComplete() {
        presenter.view.onSectionAdded(section);
        presenter.dataManager.getSections(null, new SectionAddReloadListener(this));
    }

    @Override
    public void onFailure() {
    }
}
