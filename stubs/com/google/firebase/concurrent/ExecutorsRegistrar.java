// Stands in for Firebase's executors registrar (no Firebase dependency here): a lazily made shared scheduler.
package com.google.firebase.concurrent;

import androidx.core.util.Supplier;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> scheduler = new Supplier<ScheduledExecutorService>() {
        private ScheduledExecutorService executor;

        @Override
        public synchronized ScheduledExecutorService get() {
            if (executor == null) {
                executor = Executors.newSingleThreadScheduledExecutor(task -> {
                    Thread thread = new Thread(task, "scheduler");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            return executor;
        }
    };

    private ExecutorsRegistrar() {
    }
}
