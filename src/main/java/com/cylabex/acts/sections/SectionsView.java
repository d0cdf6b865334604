/*
 * The screen contract a presenter drives: toggling progress, showing messages or a section list,
 * and reacting when one section is added or removed.
 */
package com.cylabex.acts.sections;

import com.cylabex.acts.ResultCallback;
import com.cylabex.acts.data.Section;

import java.util.List;

public interface SectionsView extends ResultCallback {
    void showProgress(boolean show);
    void showMessage(String message);
    void showSections(List<Section> sections);
    void onSectionRemoved(Section section);
    void onSectionAdded(Section section);
}
