/*
 * Callback contract: supply request parameters, then receive parsed JSON or an error message.
 */
package pelmemex.re2qa.com.olathepark.webservices;

import java.util.Map;

import org.json.JSONObject;

public interface VolleyResponseListener
{
    Map<String, String> OnPreExecute();

    void OnSuccessListener(JSONObject response);

    void OnErrorListener(String error);

}
