/*
 * Data-fetching contract for coaching content: each fetch method takes its request inputs and a
 * listener, and reports back through one of two nested callback types. List fetches report through
 * ListResponseCallback with a list of items. Author, pending-content and chapter fetches report a
 * single result through ResponseCallback. Both callback types share the same failure method, which
 * carries an ErrorResult.
 */
package com.selbera.coaching.parsing;

import com.selbera.coaching.ErrorMessageMapper.ErrorResult;
import com.selbera.coaching.model.Subject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ResponseCallbacks {
  void fetchMaster(ListResponseCallback listener);

  void fetchSubjectList(HashMap<String, String> params, ListResponseCallback listener);

  void fetchSliders(HashMap<String, String> params, ListResponseCallback listener);

  void fetchSubjectsForQuery(Subject query, ListResponseCallback listener);

  void fetchSubjectsByJoinId(String courseId, ListResponseCallback listener);

  void fetchAuthor(String authorId, ResponseCallback listener);

  void fetchPendingContent(ResponseCallback callback);

  void fetchChapters(Map<String, String> courseParams, ResponseCallback callback);

  void fetchSubjectsByAuthorId(int authorId, ListResponseCallback listener);

  void fetchSubjectsByParams(Map<String, String> searchParams, ListResponseCallback listener);

  public interface ResponseCallback {
    public <T> void onSuccess(T response);

    public void onFailure(ErrorResult error);
  }

  public interface ListResponseCallback {
    public <T> void onListSuccess(List<T> items);

    public void onFailure(ErrorResult error);
  }
}
