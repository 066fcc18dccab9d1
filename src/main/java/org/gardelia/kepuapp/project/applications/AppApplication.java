/*
 * Keeps the process-wide Application in a static field and creates one shared Volley request queue
 * and one RequestAgent lazily, on first use. Both getters are synchronized, so concurrent first
 * calls still create only one of each.
 */
package org.gardelia.kepuapp.project.applications;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.gardelia.kepuapp.project.nets.RequestAgent;

/**
 * 应用入口，持有全局唯一的Volley请求队列和RequestAgent
 */
public class AppApplication extends Application {
    private static AppApplication instance;
    private RequestQueue mRequestQueue;
    private RequestAgent mRequestAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }

    /**
     * RequestAgent's constructor reads the queue, so the queue is made first.
     */
    public synchronized RequestAgent getRequestAgent() {
        if (mRequestAgent == null) {
            getRequestQueue();
            mRequestAgent = new RequestAgent();
        }
        return mRequestAgent;
    }
}
