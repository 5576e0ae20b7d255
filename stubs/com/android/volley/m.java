package com.android.volley;

/**
 * Stand-in for the HTTP library's response listener.
 */
public interface m<T> {
    void a(T response);
}
