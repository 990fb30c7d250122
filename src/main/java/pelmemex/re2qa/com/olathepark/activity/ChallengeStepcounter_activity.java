/*
 * Tracks steps from one step sensor while the screen is in the foreground, and on save posts the
 * current count with the user and challenge ids. onCreate picks the sensor and asks for the
 * permission, onResume and onPause add and remove the listener, onSensorChanged updates the shared
 * steps field, and the save button reads that field at click time. The static call_api is also
 * used by the manual-entry screen, so its response handling relies only on its own arguments and
 * none of this activity's fields.
 */
package pelmemex.re2qa.com.olathepark.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

/**
 * Counts the steps the device's step sensor reports while this screen is open and saves them to
 * the challenge given in the "challenge_id" extra. A step counter reports a running total since
 * boot, so its first reading is the starting point; a step detector reports one event per step.
 */
public class ChallengeStepcounter_activity extends AppCompatActivity implements SensorEventListener {
    SensorManager sensorManager;
    Sensor sensor;
    MTextView step_count;
    Button save;
    String challenge_id, user_id;
    /**
     * Minus one marks that no counter reading has arrived yet; the first counter event replaces it
     * with that event's total.
     */
    float first_total = -1;
    /**
     * Starts at 0, so saving before any sensor event sends "0".
     */
    int steps;
    Map<String, String> map;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.challengestepcounter_activity);
        challenge_id = getIntent().getStringExtra("challenge_id");
        user_id = Staticfuntions.readPreferences(this, "user_id_app", "");
        requestQueue = Volley.newRequestQueue(this);
        step_count = (MTextView) findViewById(R.id.step_count);
        save = (Button) findViewById(R.id.save_steps);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Networkstatus.checkConnection(ChallengeStepcounter_activity.this)) {
                    map = new HashMap<>();
                    map.put("user_id", user_id);
                    map.put("challenge_id", challenge_id);
                    // Reads the count as of the last sensor event, when the button is pressed.
                    map.put("number_of_steps", String.valueOf(steps));
                    call_api(ChallengeStepcounter_activity.this, map, requestQueue);
                } else {
                    Staticfuntions.errorr_dialoge(ChallengeStepcounter_activity.this, R.string.nointernet);
                }
            }
        });
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The counter is tried first; the detector is only a fallback when the device has no
        // counter.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        // With neither sensor the screen stays open behind the dialog; onResume then skips
        // registration, so the count stays 0.
        if (sensor == null) {
            Staticfuntions.errorr_dialoge(this, R.string.stepcounter_nosensor);
        }
        // From Android 10 the step sensors deliver nothing without this runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            // The permission dialog runs asynchronously; onCreate carries on, and onResume
            // registers the listener whether or not the permission has been granted yet.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, Keys.RequestPermissionCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensor != null) {
            // Registered here and removed in onPause. Detector events that fire while paused are
            // lost, but the counter baseline is kept, so the next counter reading after resume
            // includes steps taken in the background.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The type of the one registered sensor, not of the event, decides how each event is read.
        if (sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            if (first_total < 0) {
                first_total = event.values[0];
            }
            // Example: a first reading of 10500 becomes the baseline and shows 0; a later reading
            // of 10542 gives 42. The cast drops any fraction of the float difference.
            steps = (int) (event.values[0] - first_total);
        } else {
            // A detector event stands for a single step, so each one adds one.
            steps++;
        }
        // The listener was registered without a handler, so events arrive on the main thread and
        // the view can be updated directly.
        step_count.setText(String.valueOf(steps));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Posts the map's steps to Apiconfg.saveworkout and closes the screen on success. */
    public static void call_api(final AppCompatActivity activity, final Map<String, String> map, RequestQueue requestQueue) {
        // The progress dialog opens before the request; both callbacks below hide it before they
        // do anything else.
        Staticfuntions.progrss(activity);
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, Apiconfg.saveworkout);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public Map<String, String> OnPreExecute() {
                // Supplies the form parameters from the map the caller built.
                return map;
            }

            @Override
            public void OnSuccessListener(JSONObject jsonObject) {
                Staticfuntions.hidedialoge();
                try {
                    // getString throws when "code" is missing, and that case gets the same
                    // steps_not_saved dialog as any code other than "success".
                    if (jsonObject.getString("code").equals("success")) {
                        // The leaderboard reloads in its onResume.
                        activity.finish();
                    } else {
                        Staticfuntions.errorr_dialoge(activity, R.string.steps_not_saved);
                    }
                } catch (JSONException e) {
                    Staticfuntions.errorr_dialoge(activity, R.string.steps_not_saved);
                }
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                // A toast appears only when the error carries text; the weekinternt dialog always
                // follows.
                if (!TextUtils.isEmpty(error)) {
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                }
                Staticfuntions.errorr_dialoge(activity, R.string.weekinternt);
            }
        });
        volleyStringRequest.Execute(requestQueue);
    }
}
