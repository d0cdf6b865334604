/*
 * Marker interface with no methods, implemented by SubjectListPresenter.
 */
package com.selbera.coaching.subjects;

public interface SubjectListPresenterBase {
}
