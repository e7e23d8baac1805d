package com.melvavio.smsforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import apistub.ApiStub;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Runs MainActivity as a device would, against the API stand-in: with an ANDROID_ID, its AsyncTasks' background work awaited
final class AppHost extends ExternalResource
{
    private ApiStub api;

    @Override
    protected void before() throws Throwable
    {
        api = new ApiStub();
    }

    @Override
    protected void after()
    {
        api.stop();
    }

    // Stops the stand-in but keeps the proxy at its closed port, so requests fail as on a lost network
    void loseNetwork()
    {
        // stop clears the proxy properties, so the port is read first and set again; otherwise
        // requests would go straight to the real host.
        String port = System.getProperty("http.proxyPort");
        api.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    static MainActivity start(String androidId) throws InterruptedException
    {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    // Waits for the AsyncTasks started so far, then runs what they posted to the main thread
    static void settle() throws InterruptedException
    {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs in order, so this counts down only after every AsyncTask queued
        // before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(20, TimeUnit.SECONDS))
        {
            throw new AssertionError("background work did not finish");
        }
        // Work the tasks posted, such as their UI updates, runs only here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
