/*
 * Queues a Volley string request for a stored method and URL and turns its reply into listener
 * calls. A body that parses as a JSON object goes to OnSuccessListener, while unparseable text or
 * a transport error goes to OnErrorListener. The listener must be set before Execute, since
 * Execute calls its OnPreExecute while building the request and both callbacks use it.
 */
package pelmemex.re2qa.com.olathepark.webservices;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyStringRequest {

    private int method;
    private String url;
    private VolleyResponseListener listener;

    public VolleyStringRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public void SetVolleyResponseListener(VolleyResponseListener listener) {
        this.listener = listener;
    }

    public void Execute(RequestQueue queue) {
        queue.add(new CustomStringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (JSONException e) {
                    listener.OnErrorListener(VolleySetup.ErrorMessage);
                    return;
                }
                listener.OnSuccessListener(json);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error, or an error without a message, falls back to
                // VolleySetup.ErrorMessage.
                String message = error == null ? null : error.getMessage();
                listener.OnErrorListener(message == null ? VolleySetup.ErrorMessage : message);
            }
        }, listener.OnPreExecute()));
    }
}
