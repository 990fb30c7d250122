/*
 * Takes a step count typed by the user and submits it through the static
 * ChallengeStepcounter_activity.call_api, so this screen shares the sensor screen's request,
 * progress dialog, error messages and closing on success. The user id and challenge id come from
 * preferences rather than from the intent; if either preference is missing, an empty string is
 * sent in its place.
 */
package pelmemex.re2qa.com.olathepark.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;

/**
 * Saves a typed number of steps to the challenge the detail screen stored in pref "challenge_id".
 */
public class AddStepsManually_activity extends AppCompatActivity {
    EditText edit_steps;
    Button save;
    Map<String, String> map;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addstepsmanually_activity);
        // The queue belongs to this activity and is stopped in onDestroy, so requests still
        // pending are dropped when the screen goes away.
        requestQueue = Volley.newRequestQueue(this);
        edit_steps = (EditText) findViewById(R.id.edit_steps);
        save = (Button) findViewById(R.id.save_steps);
        save.setOnClickListener(new View.OnClickListener() {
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
        // Trimming first means a field holding only spaces counts as empty and shows the
        // addsteps_empty dialog instead of sending a blank count.
        String str_steps = edit_steps.getText().toString().trim();
        if (TextUtils.isEmpty(str_steps)) {
            Staticfuntions.errorr_dialoge(this, R.string.addsteps_empty);
        } else if (Networkstatus.checkConnection(this)) {
            map = new HashMap<>();
            map.put("user_id", Staticfuntions.readPreferences(this, "user_id_app", ""));
            map.put("challenge_id", Staticfuntions.readPreferences(this, "challenge_id", ""));
            // The count goes out as the trimmed text itself; nothing here parses it into a number.
            map.put("number_of_steps", str_steps);
            // This activity is passed as the target, so a successful save finishes this screen.
            ChallengeStepcounter_activity.call_api(this, map, requestQueue);
        } else {
            Staticfuntions.errorr_dialoge(this, R.string.nointernet);
        }
    }
}
