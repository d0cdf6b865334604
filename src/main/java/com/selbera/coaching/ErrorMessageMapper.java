/*
 * Turns a Volley network error into an ErrorResult carrying a user-facing message, picking the
 * text by the error's exact runtime class. createGenericError gives the generic text without
 * needing any error.
 */
package com.selbera.coaching;

import com.android.volley.VolleyError;

public class ErrorMessageMapper {

    public ErrorResult toErrorResult(VolleyError e) {
        ErrorResult res = new ErrorResult();
        // If e is null, getClass throws, and the catch below still returns the generic message.
        try {

            // Matches the exact class name, so subclasses of these errors get the default text.
            // The ServerError case falls through into default, which sets the same text.
            switch (e.getClass().getName()) {
                case ("com.android.volley.TimeoutError"):
                    res.setMessage("Failed to reach the server!");
                    break;
                case ("com.android.volley.NoConnectionError"):
                    res.setMessage("Please check your connection ! ");
                    break;
                case ("com.android.volley.ServerError"):
                    res.setMessage("Something went wrong!Please try again");
                default:
                    res.setMessage("Something went wrong!Please try again");
                    break;
            }
        } catch (Exception ex) {
            res.setMessage("Something went wrong!Please try again");
        }
        return res;
    }

    public ErrorResult createGenericError(){
        ErrorResult errorResult = new ErrorResult();
        errorResult.setMessage("Something went wrong!Please try again");
        return  errorResult;
    }

    /**
     * This is an inner (non-static) class, so creating one needs an enclosing ErrorMessageMapper
     * instance.
     */
    public class ErrorResult {
        private String message = "Some error occured";

        public ErrorResult() {

        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
