/*
 * Turns Volley failures into ApiError objects that carry a message taken from ErrorMessageMapper.
 * parseError and parse both forward to fromVolleyError, and emptyResponseError uses the mapper's
 * generic error.
 */
package com.cylabex.acts.api;

import com.android.volley.VolleyError;
import com.selbera.coaching.ErrorMessageMapper;

public class ApiErrorTypes {

    public ApiError fromVolleyError(VolleyError e) {
        ApiError res = new ApiError();
        res.setMessage(new ErrorMessageMapper().toErrorResult(e).getMessage());
        return res;
    }

    public ApiError parseError(VolleyError e) {
        return fromVolleyError(e);
    }

    public ApiError parse(VolleyError e) {
        return fromVolleyError(e);
    }

    public ApiError emptyResponseError() {
        ApiError apiError = new ApiError();
        apiError.setMessage(new ErrorMessageMapper().createGenericError().getMessage());
        return apiError;
    }

    public ApiError newApiError() {
        return new ApiError();
    }

    /**
     * An inner, non-static class, so each ApiError belongs to an ApiErrorTypes instance.
     * newApiError returns one that keeps the default message.
     */
    public class ApiError {
        private String message = "Some error occured";

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
