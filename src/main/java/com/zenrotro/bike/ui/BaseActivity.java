/*
 * Gives screens one way to queue string HTTP requests on the application-wide request queue and
 * one way to hide the soft keyboard. On success the response body goes to the caller's
 * StringCallback.
 */
package com.zenrotro.bike.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.zenrotro.bike.ProjectApplication;

import java.util.Map;

public class BaseActivity extends AppCompatActivity {
    private Request<?> request;

    /**
     * method is a Volley constant such as Request.Method.GET; a null callback means the response
     * body is dropped.
     */
    public void sendRequest(int method, String url, final Map<String, String> headers, final StringCallback callback) {
        request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (callback != null) {
                    callback.onResult(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getHeaders() {
                // A null headers map falls back to the request class's default headers.
                return headers != null ? headers : super.getHeaders();
            }
        };
        // Tagging with this activity lets the queue's tag-based cancelling find every request this
        // screen sent.
        request.setTag(this);
        ProjectApplication.getRequestQueue().add(request);
    }

    public void hideKeyboard(View view) {
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The window token comes from whichever view has focus; with no focused view, or no input
        // service, nothing is hidden.
        if (m != null && getCurrentFocus() != null) {
            m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
