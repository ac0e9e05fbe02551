/*
 * Checks that loadConfig calls its callback synchronously on the calling thread. Checks that
 * completeFuture turns a PendingResult holding a value or an exception into a future completed
 * normally or exceptionally.
 */
package com.garnorio.lionplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.PendingResult;

/** Under Robolectric, where the app has loaded its native library. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseConfigManagerTest {

    @Test
    public void loadConfigCallsBackOnTheCallersThreadAfterTheNativeCall() {
        Thread caller = Thread.currentThread();
        // A one-slot array is used because the lambda may only capture effectively final locals;
        // the slot stays null if the callback has not run by the time loadConfig returns.
        Thread[] calledOn = new Thread[1];
        new FirebaseConfigManager().loadConfig(() -> calledOn[0] = Thread.currentThread());
        assertSame(caller, calledOn[0]);
    }

    @Test
    public void completeFutureTakesTheResultOrTheFailure() throws Exception {
        CompletableFuture<Boolean> succeeded = new CompletableFuture<>();
        FirebaseConfigManager.completeFuture(succeeded, new PendingResult(Boolean.TRUE, null));
        assertEquals(Boolean.TRUE, succeeded.get());

        IOException failure = new IOException("offline");
        CompletableFuture<Boolean> failed = new CompletableFuture<>();
        FirebaseConfigManager.completeFuture(failed, new PendingResult(null, failure));
        assertTrue(failed.isCompletedExceptionally());
        try {
            failed.get();
        } catch (ExecutionException e) {
            // get wraps the failure in ExecutionException, and its cause must be the same
            // IOException instance that was passed in.
            assertSame(failure, e.getCause());
        }
    }
}
