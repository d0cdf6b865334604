/*
 * Loads search history or results for a map of string query parameters.
 */
package com.cylabex.acts.search;

import java.util.HashMap;

interface SearchDataSource {

    void fetchHistory(HashMap<String, String> params);

    void fetchResults(HashMap<String, String> params);
}
