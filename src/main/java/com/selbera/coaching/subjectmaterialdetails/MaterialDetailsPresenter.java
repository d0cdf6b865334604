/*
 * Empty presenter contract for the material details screen, typed only through Marker.
 */
package com.selbera.coaching.subjectmaterialdetails;

import com.selbera.coaching.Marker;

public interface MaterialDetailsPresenter extends Marker {
}
