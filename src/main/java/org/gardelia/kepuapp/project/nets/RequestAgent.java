/*
 * Sends Volley string requests through the app's shared request queue and reports results through
 * callback interfaces. Each static entry point borrows the application's RequestAgent and passes
 * through sendRequestString, which queues one request tagged with its url. The JSON variants then
 * use fastjson to parse the body into one object or a list before calling their listener.
 * Failures, whether from Volley or from parsing, reach the caller as a text message rather than an
 * exception. Requests can be cancelled by url through that tag, and getRequestParams builds the
 * key/value map used as a POST body.
 */
package org.gardelia.kepuapp.project.nets;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.gardelia.kepuapp.project.applications.AppApplication;

public class RequestAgent {
    private RequestQueue mRequestQueue;

    /**
     * Takes the queue from the application object, so every agent adds to that one queue.
     */
    public RequestAgent() {
        mRequestQueue = AppApplication.getInstance().getRequestQueue();
    }

    /**
     * @param requestMethod 请求方式，传递的类型{@link Request.Method }
     * @param url           请求的url地址
     * @param listener      接口回调
     */
    private void sendRequestString(final Map<String, String> requestParams, final int requestMethod, String url, final RequestListener listener) {
        // On success the raw body goes to the listener unchanged; parsing is done only by the JSON
        // wrappers below.
        final StringRequest mStringRequest = new StringRequest(requestMethod, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onRequestSuccess(response);
                Log.d("TAG", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error status has no message, so the status itself is passed on.
                listener.onRequestError(error.networkResponse != null ? "请求失败: " + error.networkResponse.statusCode : error.getMessage());
                Log.e("TAG", error.getMessage(), error);
            }
        }) {
            // Only POST sends requestParams. GET falls back to Volley's base implementation, which
            // supplies no parameters, and any other method leaves params null, so the map is
            // ignored for them.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = null;
                switch (requestMethod) {
                    case Method.GET:
                        params = super.getParams();
                        break;
                    case Method.POST:
                        params = requestParams;// 为post请求的时候
                        break;
                }
                return params;
            }
        };
        // Tagging with the url lets cancelRequest(url) remove this request. Two pending requests
        // to the same url share the tag and are cancelled together.
        mStringRequest.setTag(url);
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Static shortcut that routes through the agent held by the application, so callers need no
     * instance.
     */
    public static void sendStringRequest(final Map<String, String> requestParams, final int requestMethod, String url, final RequestListener listener) {
        AppApplication.getInstance().getRequestAgent().sendRequestString(requestParams, requestMethod, url, listener);
    }

    /**
     * clazz is the type fastjson builds from the body; on success the listener receives one object
     * of that type.
     */
    public static void sendJsonRequest(final Map<String, String> requestParams, final int requestMethod, String url, final Class clazz, final RequestJsonObjectListener requestJsonObjectListener) {
        AppApplication.getInstance().getRequestAgent().sendRequestString(requestParams, requestMethod, url, new RequestListener() {
            @Override
            public void onRequestSuccess(String response) {
                // An empty body is reported as an error.
                if (!"".equals(response)) {
                    // The try also wraps the listener call, so an exception thrown inside the
                    // caller's success handler is reported back to that caller's error handler as
                    // a parse error.
                    try {
                        requestJsonObjectListener.onRequestObjectSuccess(JSONObject.parseObject(response, clazz));
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                        requestJsonObjectListener.onRequestObjectError("数据解析出错!");
                    }
                } else {
                    requestJsonObjectListener.onRequestObjectError("数据为空!");
                }
            }

            @Override
            public void onRequestError(String error) {
                requestJsonObjectListener.onRequestObjectError(error);

            }
        });
    }

    /**
     * Parses the body as a JSON array of clazz. As in sendJsonRequest, an exception thrown by the
     * success callback itself is caught and reported as a parse failure.
     */
    public static void sendJsonArrayRequest(final Map<String, String> requestParams, final int requestMethod, String url, final Class clazz, final RequestJsonArrayListener requestJsonArrayListener) {
        AppApplication.getInstance().getRequestAgent().sendRequestString(requestParams, requestMethod, url, new RequestListener() {
            @Override
            public void onRequestSuccess(String response) {
                try {
                    List list = JSONObject.parseArray(response, clazz);
                    requestJsonArrayListener.onRequestArraySuccess(list);
                } catch (Exception e) {
                    Log.d("error", e.toString());
                    requestJsonArrayListener.onRequestArrayError("解析数据失败!");
                }
            }

            @Override
            public void onRequestError(String error) {
                requestJsonArrayListener.onRequestArrayError(error);
            }
        });
    }

    /**
     * 取消请求
     *
     * @param urlPlus 请求对象
     */
    public static void cancelRequest(Object urlPlus) {
        // cancelAll removes queued requests whose tag matches urlPlus; each request is tagged with
        // its url.
        if (AppApplication.getInstance().getRequestQueue() != null) {
            AppApplication.getInstance().getRequestQueue().cancelAll(urlPlus);
        }
    }

    /**
     * 获得网络请求参数
     *
     * @param keys
     * @param values
     * @return
     */
    public static Map<String, String> getRequestParams(String[] keys, String[] values) {
        // Pairs keys[i] with values[i], and a null value is stored as an empty string. Null keys
        // give an empty map, and a repeated key keeps its last value. values must be at least as
        // long as keys, otherwise the loop throws. Example: keys {a, b} with values {1, null}
        // gives {a=1, b=}.
        Map<String, String> requestParams = new HashMap<>();
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                if (values[i] != null) {
                    requestParams.put(keys[i], values[i]);
                } else {
                    requestParams.put(keys[i], "");
                }
            }
        }
        return requestParams;
    }

    /**
     * 网络请求的接口回调
     */
    public interface RequestListener {
        /**
         * Success gets the raw response body. An error gets either the status text built in
         * sendRequestString or Volley's message, which can be null.
         */
        void onRequestSuccess(String response);

        void onRequestError(String error);
    }

    /**
     * 请求返回的是JsonObject的接口回调
     */
    public interface RequestJsonObjectListener<T> {
        /**
         * Receives whatever fastjson built from the clazz passed to sendJsonRequest; nothing
         * checks that it matches T.
         */
        void onRequestObjectSuccess(T t);

        void onRequestObjectError(String error);
    }

    /**
     * 请求返回的是JsonArrary的接口回调
     */

    public interface RequestJsonArrayListener<T> {
        /**
         * The list elements are of the clazz given to sendJsonArrayRequest, unchecked against T.
         */
        void onRequestArraySuccess(List<T> list);

        void onRequestArrayError(String error);
    }

}
