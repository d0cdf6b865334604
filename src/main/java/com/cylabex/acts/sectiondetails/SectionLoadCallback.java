/*
 * Hands a section loaded by the repository to the presenter's view for display, or does nothing
 * when the presenter holds no view.
 */
package com.cylabex.acts.sectiondetails;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

class SectionLoadCallback implements DataCallbacks.ItemCallbackOnly {

    final SectionDetailsPresenter presenter;

    SectionLoadCallback(SectionDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSectionLoaded(Section section) {
        if (presenter.view != null) {
            presenter.view.showSection(section);
        }
    }
}
