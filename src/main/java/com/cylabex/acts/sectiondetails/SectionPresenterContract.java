/*
 * Empty interface with no members, for the section presenter.
 */
package com.cylabex.acts.sectiondetails;

public interface SectionPresenterContract {
}
