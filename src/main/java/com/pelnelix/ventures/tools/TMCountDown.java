package com.pelnelix.ventures.tools;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One shared timer: ticks 0, 1, 2... every period seconds on the main thread. Starting it again
 * replaces the running one; cancel() stops it.
 */
public class TMCountDown {
    private static Disposable disposable;

    public static synchronized void interval(long periodSeconds, Consumer<Long> onTick) {
        cancel();
        disposable = Observable.interval(periodSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick);
    }

    public static synchronized void cancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
