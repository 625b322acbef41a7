// Stand-in under the R8 name for Guava's Futures.getDone (shaded): the value of a finished future, waiting through interrupts;
// q is Play services' Tasks.forResult (served), merged under the same name.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class c_2 {
    private c_2() {
    }

    public static com.google.android.gms.tasks.Task<Object> q(Object value) {
        return com.google.android.gms.tasks.Tasks.forResult(value);
    }

    public static Object r(Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
