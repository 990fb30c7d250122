/*
 * Volley string request that posts a caller-supplied form parameter map encoded as UTF-8, records
 * the HTTP status of parsed responses, fixes a 10 s timeout with no retries, and turns failures
 * into readable messages. On failure Volley runs parseNetworkError first, which pulls a message
 * field out of a JSON error body. It then runs deliverError, which swaps in
 * VolleySetup.ErrorMessage when the text is still blank and hands the result to the error
 * listener.
 */
package pelmemex.re2qa.com.olathepark.webservices;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomStringRequest extends StringRequest {
    Map<String, String> Params;
    private Response.ErrorListener mErrorListener;


    public CustomStringRequest(int method, String url, Response.Listener<String> listener,
                               Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, listener, errorListener);
        Params = params;
        mErrorListener = errorListener;


    }

    @Override
    protected Map<String, String> getParams()
            throws AuthFailureError {
        return Params;
    }

    // Any requested policy is replaced by a 10 s timeout without retries
    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        // Volley's Request constructor itself calls setRetryPolicy, so this applies to every
        // instance even when callers never set a policy.
        return super.setRetryPolicy(new DefaultRetryPolicy(10000,
                0,
                1.0F));
    }

    private int mStatusCode;

    /**
     * Stays 0 until a successful response is parsed; error responses never update it.
     */
    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        mStatusCode = response.statusCode;
        Log.e("StatusCode", mStatusCode + "");
        return super.parseNetworkResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        Log.e("Deliver Error", "True");

        if (error == null || error.getMessage() == null
                || error.getMessage().trim().length() == 0)
            error = new VolleyError(VolleySetup.ErrorMessage);


        mErrorListener.onErrorResponse(error);
        super.parseNetworkError(error);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        JSONObject json;
        if (error.networkResponse != null && error.networkResponse.data != null) {
            Log.e("status Code", " code " +
                    error.networkResponse.statusCode);
            try {
                json = new JSONObject(new String(error.networkResponse.data));
                // optString returns an empty string for a missing key, so a body of {} falls back
                // to ErrorMessage while {"message":"Invalid user"} yields that text. A non-JSON
                // body leaves the original error unchanged.
                if (json.optString("message") == null || json.optString("message").trim().length() <= 0)
                    error = new VolleyError(VolleySetup.ErrorMessage);
                else error = new VolleyError(json.optString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else
            error = new VolleyError(VolleySetup.ErrorMessage);
        return error;
    }

    @Override
    protected String getParamsEncoding() {
        return "UTF-8";
    }
}
