/*
 * Empty presenter contract for the variants screen, typed only through Marker.
 */
package com.selbera.coaching.subjectmaterialdetails;

import com.selbera.coaching.Marker;

public interface VariantsPresenter extends Marker {
}
