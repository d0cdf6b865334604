/*
 * Builds a DataManager from the getInstance accessors of the three sources.
 */
package com.cylabex.acts;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cylabex.acts.data.account.DataManager;
import com.cylabex.acts.data.personal.DatabaseRepository;
import com.cylabex.acts.data.xml.XmlDataSource;
import com.cylabex.acts.data.network.RemoteDataSource;

/**
 * Builds the data manager from the remote, database-backed and XML sources.
 */
public class RepositoryFactory {

    public static DataManager createRepository(Context activity) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
        // The sources are passed in remote, database, XML order, and the Context is used only to
        // read its default SharedPreferences.
        return DataManager.getInstance(RemoteDataSource.getInstance(),
                DatabaseRepository.getInstance(sharedPref),
                XmlDataSource.getInstance()
        );
    }

}
