/*
 * Loads app configuration by handing a string opened by Seal to a native method, then signals the
 * callback, and loadConfig reports loaded whenever the native call returns. completeFuture bridges
 * a finished PendingResult into a CompletableFuture.
 */
package com.garnorio.lionplus.utils;

import com.garnorio.lionplus.data.model.AppUpdateConfig;
import com.quanotec.protection.Seal;

import config.ConfigStore;

import java.util.concurrent.CompletableFuture;

import loading.ConfigLoadCallback;

import tasks.PendingResult;

public class FirebaseConfigManager {

    public ConfigStore configStore;
    public NativeDecryption nativeDecryption;

    /**
     * Completes the promise with the task's result cast to Boolean on success, or exceptionally
     * with the task's exception otherwise; the task must already be finished, since only its
     * outcome is read.
     */
    public static void completeFuture(CompletableFuture<Boolean> promise, PendingResult task) {
        if (task.isSuccessful()) {
            promise.complete((Boolean) task.getResult());
        } else {
            promise.completeExceptionally(task.getException());
        }
    }

    private native void initializeDomainsConfig(String domainsConfig);

    private native void initializeNativeConfig(String base64EncryptedStrings);

    private native void initializeVpnConfig(String base64VpnKey);

    public final AppUpdateConfig getUpdateConfig() {
        return null;
    }

    public final boolean applyNativeConfig() {
        initializeNativeConfig(Seal.open("33a03a79c0a228235d5cd8d8430a5b7174cacc3ba70bc408211dd302ddbd33b28db4ebacfb50f2b4fa885657ae4d29d5dde52233778baebd89382cae240ed0f9fb5d7dbad28bfcafc0d76be1afe3c6ed0d2434a14fd483bec438adbb7abbb3d7d3574596fb1ba261df68c1578d35f70a33982b3c5f145983476bf090431997442ae3c363c74e1c17f586fe65a9bf"));
        return true;
    }

    /**
     * The callback runs on the caller's thread right after the native call, and an exception from
     * Seal.open or the native method skips it.
     */
    public final void loadConfig(ConfigLoadCallback callback) {
        applyNativeConfig();

        callback.onLoaded();
    }
}
