package com.solvilor.qr.codescanner.barreader.qrgenerator.app;

import android.os.Handler;

/** A runnable posted on a handler that may still have to be cancelled (AppDelegate.appState). */
public final class PendingCallback {
    public Handler handler;
    public Runnable runnable;
}
