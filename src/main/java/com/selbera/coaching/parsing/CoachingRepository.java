/*
 * Implements the ResponseCallbacks request methods by handing each one to a CoachingApiClient with
 * a wrapper built around the caller's listener. Each wrapper receives this repository as its
 * owner. The subject-list queries share SubjectListForwardingCallback and the object requests
 * share ForwardingResultCallback, both of which pass results and errors through unchanged.
 */
package com.selbera.coaching.parsing;

import com.selbera.coaching.model.Subject;
import com.selbera.coaching.network.CoachingApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * CoachingRepository
 * Delegates each request to the API client, wrapping the caller's callback.
 */
public class CoachingRepository implements ResponseCallbacks {

    /**
     * This is the only collaborator, and every request is sent through it.
     */
    private CoachingApiClient api;

    public CoachingRepository(CoachingApiClient api) {
        this.api = api;
    }

    @Override
    public void fetchMaster(ListResponseCallback listener) {
        // Master data uses ForwardingListCallback rather than the pass-through wrapper used for
        // subject lists.
        api.fetchMaster(new ForwardingListCallback(this, listener));
    }

    @Override
    public void fetchSubjectList(HashMap<String, String> params, ResponseCallbacks.ListResponseCallback listener) {
        api.fetchSubjectList(params, new SubjectListForwardingCallback(this, listener));
    }

    @Override
    public void fetchSliders(HashMap<String, String> params, ResponseCallbacks.ListResponseCallback listener) {
        // Slider results go through DelegatingListCallback, a wrapper distinct from those used for
        // subject queries.
        api.fetchSliders(params, new DelegatingListCallback(this, listener));
    }

    @Override
    public void fetchSubjectsForQuery(Subject query, ResponseCallbacks.ListResponseCallback listener) {
        // The query object goes to the client as is, and results come back unchanged through the
        // forwarding wrapper.
        api.fetchSubjectsForQuery(query, new SubjectListForwardingCallback(this, listener));
    }

    @Override
    public void fetchSubjectsByJoinId(String courseId, ResponseCallbacks.ListResponseCallback listener) {
        api.fetchSubjectsByJoinId(courseId, new SubjectListForwardingCallback(this, listener));
    }

    @Override
    public void fetchAuthor(String authorId, ResponseCallback listener) {
        api.fetchAuthor(authorId, new ForwardingResultCallback(this, listener));
    }

    @Override
    public void fetchPendingContent(ResponseCallback callback) {
        // This request takes no parameters, so the wrapper is the only argument the client
        // receives.
        api.fetchPendingContent(new ForwardingResultCallback(this, callback));
    }

    @Override
    public void fetchChapters(Map<String, String> courseParams, ResponseCallback callback) {
        api.fetchChapters(courseParams, new ForwardingResultCallback(this, callback));
    }

    @Override
    public void fetchSubjectsByAuthorId(int authorId, ResponseCallbacks.ListResponseCallback listener) {
        api.fetchSubjectsByAuthorId(authorId, new SubjectListForwardingCallback(this, listener));
    }

    @Override
    public void fetchSubjectsByParams(Map<String, String> searchParams, ResponseCallbacks.ListResponseCallback listener) {
        // Only parameter searches wrap the listener in SilentListCallback.
        api.fetchSubjectsByParams(searchParams, new SilentListCallback(this, listener));
    }
}
