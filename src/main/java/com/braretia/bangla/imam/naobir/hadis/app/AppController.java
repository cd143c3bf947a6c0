/*
 * Keeps a static reference to the running Application, set in onCreate, so code without a Context
 * can reach it. It also holds one Volley queue, built lazily and shared by every caller.
 * addToRequestQueue tags each request, which lets a group be cancelled by that tag through the
 * queue.
 */
package com.braretia.bangla.imam.naobir.hadis.app;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Application class: keeps the one Volley request queue of the app.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * Returns null until the system has run onCreate.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    /**
     * The queue is built on first use.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built on the application context, so the queue outlives any activity that asks for
            // it.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
