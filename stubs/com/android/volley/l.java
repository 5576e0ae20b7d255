package com.android.volley;

import com.android.volley.error.VolleyError;

/**
 * Stand-in for the HTTP library's error listener.
 */
public interface l {
    void a(VolleyError error);
}
