/*
 * Wraps a shared RequestQueue for one owner. Every request it adds carries mTag, so cancelAll
 * drops them all at once. Results come back as Messages on the given Handler; success and failure
 * share one what code, and obj tells them apart.
 */
package com.symezo.gml.volley;

import android.os.Handler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Puts GsonRequests on the queue under one tag. Each request ends in exactly one Message to the
 * handler with the request's what: obj is the parsed reply, or null when the request failed
 * (no network, HTTP error, unreadable reply). A cancelled request sends nothing.
 */
public class RequestBuilder {
    /**
     * Uploads carry a picture, so they get longer than Volley's default 2.5 s.
     */
    private static final int UPLOAD_TIMEOUT_MS = 30000;

    private final Object mTag;
    private final RequestQueue mQueue;
    private final Handler mHandler;

    /**
     * handler may be null (no Looper on the calling thread); replies are then dropped.
     */
    public RequestBuilder(Object tag, RequestQueue queue, Handler handler) {
        mTag = tag;
        mQueue = queue;
        mHandler = handler;
    }

    public <T> void buildAndAddRequest(RequestEntity entity, Class<T> clazz, final int what) {
        add(new GsonRequest<T>(entity, clazz, new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                // The parsed object goes straight into msg.obj, and the receiver casts it to
                // clazz.
                send(what, response);
            }
        }, errorListener(what)));
    }

    /**
     * Sends the entity's parameters and files as multipart/form-data. A reply goes to listener;
     * a failure still reaches the handler as what with a null obj.
     */
    public <T> void httpRequestByPostFile(RequestEntity entity, Class<T> clazz, int what,
                                          Response.Listener<T> listener) {
        GsonRequest<T> request = new GsonRequest<T>(entity, clazz, listener, errorListener(what));
        // A longer timeout with Volley's default retry count and backoff; a retry sends the whole
        // body again.
        request.setRetryPolicy(new DefaultRetryPolicy(UPLOAD_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        add(request);
    }

    public void cancelAll() {
        // Cancels everything queued under this tag, plain and upload requests alike.
        mQueue.cancelAll(mTag);
    }

    private void add(Request<?> request) {
        // The tag is set before queuing so that cancelAll can reach the request.
        request.setTag(mTag);
        // Volley's cache key is the URL alone, so POSTs with different parameters would share it.
        request.setShouldCache(false);
        mQueue.add(request);
    }

    private Response.ErrorListener errorListener(final int what) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is dropped, so the receiver sees only a null obj, whatever the
                // cause.
                send(what, null);
            }
        };
    }

    private void send(int what, Object obj) {
        // With no handler, results and failures are both dropped silently.
        if (mHandler != null) {
            mHandler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
