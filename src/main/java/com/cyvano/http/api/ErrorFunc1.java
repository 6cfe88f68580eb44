package com.cyvano.http.api;

import java.io.InputStream;

import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Route all error handling through this 1 place. It leverages the parse error function in order to
 * parse errors from non-200 responses.
 *
 * @param <T> the error object type that was parsed from the endpoint.
 */
public abstract class ErrorFunc1<T> implements Func1<Observable<Response>, Observable<Response>> {

    @Override
    public Observable<Response> call(Observable<Response> responseObservable) {
        // Only code 200 passes. Any other code, including 201 or 204, or no response at all,
        // leaves the stream empty and runs the fallback. The fallback is built from
        // responseObservable itself, not from the filtered response.
        return responseObservable
                .filter(response -> response.code() == 200)
                .switchIfEmpty(
                        Observable
                                .just(responseObservable)
                                .flatMap(new ResponseFunction())
                                .flatMap(getParseErrorFunction())
                                .flatMap(o -> Observable.error(handleError(o))));
    }

    /**
     * Returns the function that parses this error type from the response object.
     *
     * @return function
     */
    public abstract Func1<InputStream, Observable<T>> getParseErrorFunction();

    /**
     * Returns the exception for the parsed error.
     *
     * @param errorMessageObject resolved from the api response error
     * @return exception that will be passed to onError method.
     */
    public abstract Throwable handleError(T errorMessageObject);
}
