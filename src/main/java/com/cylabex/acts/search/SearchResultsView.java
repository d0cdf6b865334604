/*
 * Screen contract the presenter drives: replace or append results, toggle loading, and show error
 * or empty states.
 */
package com.cylabex.acts.search;

import java.util.List;

interface SearchResultsView {

    void showResults(List<Object> data);

    void showLoading(boolean active);

    void showError(String err_msg);

    void appendResults(List<Object> data);

    void showNoResults();

}
