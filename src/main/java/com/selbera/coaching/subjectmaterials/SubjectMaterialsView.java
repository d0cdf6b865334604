/*
 * A marker type that the presenter implements; it adds no methods to Marker.
 */
package com.selbera.coaching.subjectmaterials;

import com.selbera.coaching.Marker;

public interface SubjectMaterialsView extends Marker {
}
