/*
 * Empty contract interface that NotePresenter implements; it declares no methods.
 */
package com.cylabex.acts.notes;

public interface NotePresenterContract {
}
