// Stands in for Lottie's LottieTask (no Lottie dependency here): a result handed to its success or failure listeners.
package com.airbnb.lottie;

import androidx.core.util.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LottieTask<T> {
    public final List<Consumer<T>> successListeners = new CopyOnWriteArrayList<>();
    public final List<Consumer<Throwable>> failureListeners = new CopyOnWriteArrayList<>();
    public T value;
    public Throwable exception;

    /** Hands the task's value, or else its error, to the matching listeners; with neither, nothing happens. */
    public static <T> void deliverResult(LottieTask<T> task) {
        if (task.value != null) {
            for (Consumer<T> listener : task.successListeners) {
                listener.accept(task.value);
            }
        } else if (task.exception != null) {
            for (Consumer<Throwable> listener : task.failureListeners) {
                listener.accept(task.exception);
            }
        }
    }
}
