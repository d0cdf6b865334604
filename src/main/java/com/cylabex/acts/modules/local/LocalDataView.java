/*
 * Callbacks the presenter uses to hand loaded records or items to the screen.
 */
package com.cylabex.acts.modules.local;

import java.util.ArrayList;

public interface LocalDataView {

    void showRecords(ArrayList records);

    void showItems(ArrayList items);

}
