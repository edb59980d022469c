/*
 * Turns any throwable from a call into one exception type. An existing RetrofitException is
 * returned as is. An HTTP error keeps its status code and, when it can be read, the JSON error
 * body parsed with the shared Gson. Anything else carries neither. Callers test the status range
 * with is4xxClientError and read the server's errors from getResponse.
 */
package com.dordavel.channel.plugin.android.network;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.error.Error;
import com.dordavel.retrofit2.HttpException;

import java.util.List;

/**
 * A failed call: the HTTP status and the server's error list when it answered with one.
 */
public class RetrofitException extends RuntimeException {

    @Nullable
    private final Integer code;
    @Nullable
    private final ErrorResponse response;

    private RetrofitException(Throwable cause, @Nullable Integer code, @Nullable ErrorResponse response) {
        super(cause.getMessage(), cause);
        this.code = code;
        this.response = response;
    }

    static RetrofitException from(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            ErrorResponse response = null;
            // Any failure reading or parsing the body is swallowed, leaving the response null
            // while the status code is still kept.
            try {
                if (http.response() != null && http.response().errorBody() != null) {
                    response = ServiceFactory.getGson().fromJson(http.response().errorBody().string(), ErrorResponse.class);
                }
            } catch (Exception ignored) {
            }
            return new RetrofitException(throwable, http.code(), response);
        }
        return new RetrofitException(throwable, null, null);
    }

    public boolean is4xxClientError() {
        // A null code, from a failure that is not HTTP, is never a client error; for example, 404
        // gives true and 500 gives false.
        return code != null && code >= 400 && code < 500;
    }

    @Nullable
    public ErrorResponse getResponse() {
        return response;
    }

    public static class ErrorResponse {
        @Nullable
        private List<Error> errors;

        @Nullable
        public List<Error> getErrors() {
            return errors;
        }
    }
}
