/*
 * Unlike Volley, which needs start() and dispatches through a cache and a pool of network threads
 * with retries, this stub runs each request as soon as it is added, one at a time on a single
 * thread, with no caching or retry.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the HTTP library's request queue: performs each request with HttpURLConnection off
 * the main thread and delivers the body, or a VolleyError, on the main thread.
 */
public class RequestQueue {
    /** Indexed by the library's method numbers. */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Adds a request. */
    public <T> Request<T> add(final Request<T> request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] body = perform(request);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverResponse(body);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverError(new VolleyError(e));
                        }
                    });
                }
            }
        });
        return request;
    }

    private static byte[] perform(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod(METHODS[request.method]);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " from " + request.url);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
