/*
 * Declares the paged followers and following fetches, each taking request parameters and an
 * initial-load flag.
 */
package com.cylabex.acts.followers;

import java.util.HashMap;

interface FollowActions{

    void fetchFollowers(HashMap<String, String> map, boolean initialLoad);

    void fetchFollowing(HashMap<String, String> map, boolean initialLoad);
}
