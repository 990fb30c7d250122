/*
 * Validates an e-mail field, posts it as "email" to Apiconfg.forgot_password, and reports what
 * comes back. check_validation runs its checks in a fixed order (empty, format, connectivity), and
 * only when all pass does it fill the map field and start call_api, whose OnPreExecute hands that
 * map to the request. Any "message" in a response is shown, whether or not its code is "success".
 */
package pelmemex.re2qa.com.olathepark.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

/**
 * Sends the typed e-mail address to the backend's forgot-password call and shows its message.
 * On success it closes and the login screen is shown again.
 */
public class ForgotPassword_activity extends AppCompatActivity {
    EditText edit_email;
    Button submit;
    Map<String, String> map;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword_activity);
        // The queue belongs to this activity and is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        edit_email = (EditText) findViewById(R.id.edit_email);
        submit = (Button) findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_validation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    public void check_validation() {
        // Trimmed, so leading and trailing spaces neither count as content nor reach the format
        // check.
        String str_email = edit_email.getText().toString().trim();
        // The empty check comes first, so a blank field gets please_enter_all_field rather than
        // the invalid-address message.
        if (TextUtils.isEmpty(str_email)) {
            Staticfuntions.errorr_dialoge(this, R.string.please_enter_all_field);
        } else if (!Staticfuntions.isValidEmailAddress(str_email)) {
            Staticfuntions.errorr_dialoge(this, R.string.please_enter_valid_email);
        } else if (Networkstatus.checkConnection(this)) {
            // The map is a field because the request listener reads it later; it is rebuilt on
            // each submit.
            map = new HashMap<>();
            map.put("email", str_email);
            call_api();
        } else {
            Staticfuntions.errorr_dialoge(this, R.string.nointernet);
        }
    }

    public void call_api() {
        // Both callbacks hide this progress dialog.
        Staticfuntions.progrss(this);
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, Apiconfg.forgot_password);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public Map<String, String> OnPreExecute() {
                return map;
            }

            @Override
            public void OnSuccessListener(JSONObject jsonObject) {
                Staticfuntions.hidedialoge();
                try {
                    // optString returns an empty string when "message" is absent, so no toast is
                    // shown and nothing is thrown.
                    String message = jsonObject.optString("message");
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(ForgotPassword_activity.this, message, Toast.LENGTH_LONG).show();
                    }
                    // getString throws when "code" is missing; the catch below only logs it, so
                    // the screen stays open with no dialog.
                    if (jsonObject.getString("code").equals("success")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                // A toast appears only when the error carries text; the weekinternt dialog is
                // always shown after it.
                if (!TextUtils.isEmpty(error)) {
                    Toast.makeText(ForgotPassword_activity.this, error, Toast.LENGTH_SHORT).show();
                }
                Staticfuntions.errorr_dialoge(ForgotPassword_activity.this, R.string.weekinternt);
            }
        });
        volleyStringRequest.Execute(requestQueue);
    }
}
