/*
 * Builds a CoachingRepository on a CoachingApiClient from getInstance, passing a fresh
 * NetworkRequestHandler on each call.
 */
package com.selbera.coaching;

import com.selbera.coaching.parsing.CoachingRepository;
import com.selbera.coaching.network.CoachingApiClient;
import com.selbera.coaching.network.NetworkRequestHandler;

public class ServiceFactory {

    public static CoachingRepository createService() {
        CoachingApiClient coachingApiClient = CoachingApiClient.getInstance(new NetworkRequestHandler());
        return new CoachingRepository(coachingApiClient);
    }
}
