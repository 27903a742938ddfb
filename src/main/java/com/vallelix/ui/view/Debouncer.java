package com.vallelix.ui.view;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Passes on only the last of a burst of values: {@link #onActivated} runs on the main thread once
 * no new value has come for the interval. Added to a lifecycle, a pending value is dropped on
 * destroy.
 */
public abstract class Debouncer<T> implements DefaultLifecycleObserver {

    private static final long DEFAULT_INTERVAL_MILLIS = 300L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long intervalMillis;

    public Debouncer() {
        this(DEFAULT_INTERVAL_MILLIS);
    }

    public Debouncer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    // The value keeps its platform type, so subclasses may take it as nullable or not.
    public abstract void onActivated(T value);

    public void debounce(T value) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> onActivated(value), intervalMillis);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        cancel();
    }
}
