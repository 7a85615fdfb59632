package com.pelnelix.ventures.api.callback;

/**
 * Receives a request's reply body as a string, on the main thread. The tag is the request path.
 */
public abstract class RxStringCallback {
    protected final String TAG = getClass().getSimpleName();

    public abstract void onNext(Object tag, String response);

    public abstract void onError(Object tag, Throwable e);

    public abstract void onCancel(Object tag, Throwable e);
}
