package com.selbera.coaching.parsing;

import com.selbera.coaching.ErrorMessageMapper.ErrorResult;

import java.util.List;

public interface ResponseCallbacks {
  public interface ResponseCallback {
    public <T> void onSuccess(T response);

    public void onFailure(ErrorResult error);
  }

  public interface ListResponseCallback {
    public <T> void onListSuccess(List<T> items);

    public void onFailure(ErrorResult error);
  }
}
