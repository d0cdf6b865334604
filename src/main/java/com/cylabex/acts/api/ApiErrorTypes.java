package com.cylabex.acts.api;

import com.android.volley.VolleyError;

public class ApiErrorTypes {

    public ApiError fromVolleyError(VolleyError e) {
        ApiError res = new ApiError();
        try {

            switch (e.getClass().getName()) {
                case ("com.android.volley.TimeoutError"):
                    res.setMessage("Failed to reach the server!");
                    break;
                case ("com.android.volley.NoConnectionError"):
                    res.setMessage("Please check your connection ! ");
                    break;
                default:
                    res.setMessage("Something went wrong!Please try again");
                    break;
            }
        } catch (Exception ex) {
            res.setMessage("Something went wrong!Please try again");
        }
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
        apiError.setMessage("Something went wrong!Please try again");
        return apiError;
    }

    public ApiError newApiError() {
        return new ApiError();
    }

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
