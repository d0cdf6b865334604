/*
 * A startable section-list view that adds no methods of its own.
 */
package com.cylabex.acts.sections;

import com.cylabex.acts.Startable;

public interface SectionListView extends Startable {

}
