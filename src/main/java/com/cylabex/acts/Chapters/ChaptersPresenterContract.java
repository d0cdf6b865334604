/*
 * Declares no methods; the presenter implements it only as a type.
 */
package com.cylabex.acts.Chapters;

public interface ChaptersPresenterContract {

}
