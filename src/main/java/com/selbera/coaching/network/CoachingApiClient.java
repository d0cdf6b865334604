/*
 * Builds the parameters for each coaching API call and hands the URL, the parameters and a
 * response listener to NetworkRequestHandler, which runs the request and later calls that
 * listener. Each listener parses the XML reply into model objects and forwards them to the
 * caller's ResponseCallbacks callback. Several calls share the subject-list endpoint and differ
 * only in their parameters and in the listener that reads the reply. The handler given to the
 * constructor is kept in a field, while fetchPendingContent, fetchChapters,
 * fetchSubjectsByAuthorId and fetchSubjectsByParams each build a fresh NetworkRequestHandler.
 */
package com.selbera.coaching.network;

import com.selbera.coaching.model.Subject;
import com.selbera.coaching.parsing.ResponseCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * CoachingApiClient
 * Sends each coaching API request with the listener that parses its response.
 */
public class CoachingApiClient implements ResponseCallbacks {

  private NetworkRequestHandler requests;

  /**
   * This field is public and static, so any code can read or replace the shared client directly.
   */
  public static CoachingApiClient instance;

  public CoachingApiClient(NetworkRequestHandler requests) {
    this.requests = requests;
  }

  /**
   * The first call stores a client built from its handler, and later calls return that same client
   * and ignore their argument. For example, getInstance(a) followed by getInstance(b) gives the
   * client that uses a both times.
   */
  public static CoachingApiClient getInstance(NetworkRequestHandler requests) {
    if (instance == null) {
      instance = new CoachingApiClient(requests);
    }
    return instance;
  }

  @Override
  public void fetchSubjectList(HashMap<String, String> params, ResponseCallbacks.ListResponseCallback listener){
    // This uses the same URL as fetchSubjectsForQuery and fetchSubjectsByJoinId. Only the listener
    // class differs, so each reply is parsed by its own listener.
    this.requests.requestWithParams("https://www.coaching.example/api/coaching2/get_subject_list_public.asp", params, new SubjectListFallbackListener(CoachingApiClient.this, listener));
  }

  @Override
  public void fetchMaster(ResponseCallbacks.ListResponseCallback listener) {
    this.requests.requestString("https://www.coaching.example/api/coaching2/get_master.asp", new AuthorListListener(CoachingApiClient.this, listener));
  }

  @Override
  public void fetchSliders(HashMap<String, String> params, ResponseCallbacks.ListResponseCallback listener) {
    this.requests.requestWithParams("https://www.coaching.example/api/common/slider_feed.asp", params, new FeaturedContentListener(CoachingApiClient.this, listener));
  }

  @Override
  public void fetchSubjectsForQuery(Subject query, ResponseCallbacks.ListResponseCallback listener) {
    this.requests.requestWithParams("https://www.coaching.example/api/coaching2/get_subject_list_public.asp", query.toParams(), new SubjectListListener(CoachingApiClient.this, listener));
  }

  @Override
  public void fetchSubjectsByJoinId(String courseId, ResponseCallbacks.ListResponseCallback listener) {
    HashMap<String, String> params = new HashMap<>();
    // The join id goes under the key oc_sub_join_id, the same key JoinSubjectListener reads back
    // from the chapter parameters.
    params.put("oc_sub_join_id", courseId);
    this.requests.requestWithParams("https://www.coaching.example/api/coaching2/get_subject_list_public.asp", params,new SubjectListRetryListener(CoachingApiClient.this, listener));
  }

  @Override public void fetchAuthor(String authorId, ResponseCallback listener) {
    Map<String, String> params = new HashMap<>();
    // String.valueOf on a String returns it unchanged, but a null id becomes the text "null"
    // rather than causing a failure.
    params.put("author_id", String.valueOf(authorId));
    this.requests.requestWithParams("https://www.coaching.example/api/coaching2/get_author.asp", params, new AuthorDetailListener(CoachingApiClient.this, listener));
  }
  @Override
  public void fetchPendingContent(ResponseCallback listener) {
    NetworkRequestHandler requests = new NetworkRequestHandler();
    requests.requestString("https://www.coaching.example/api/coaching2/pen_con.asp", new StringResponseListener(CoachingApiClient.this, listener));
  }
  @Override
  public void fetchChapters(Map<String, String> courseParams, ResponseCallback callback) {
    NetworkRequestHandler requests = new NetworkRequestHandler();
    // JoinSubjectListener keeps a reference to courseParams and reads oc_sub_join_id from it when
    // the reply arrives, so that key needs to be in the map.
    requests.requestWithParams("https://www.coaching.example/api/coaching2/get_chapter_list_public.asp", courseParams, new JoinSubjectListener(CoachingApiClient.this, courseParams, callback));
  }

  @Override
  public void fetchSubjectsByAuthorId(int authorId, ListResponseCallback listener) {
    HashMap<String, String> params = new HashMap<>();
    params.put("author_id", String.valueOf(authorId));
    NetworkRequestHandler requests = new NetworkRequestHandler();
    requests.requestWithParams("https://www.coaching.example/api/coaching2/get_subject_list_public.asp", params, new SubjectListPlainListener(CoachingApiClient.this, listener));

  }

  @Override public void fetchSubjectsByParams(Map<String, String> searchParams, ListResponseCallback listener) {
    NetworkRequestHandler requests = new NetworkRequestHandler();
    // Unlike the other subject-list calls, this one goes through postWithParams. The listener
    // keeps searchParams so it can read the q value back into the result header.
    requests.postWithParams("https://www.coaching.example/api/coaching2/get_subject_list_public.asp", searchParams, new SearchResultsListener(CoachingApiClient.this, searchParams, listener));
  }
}
