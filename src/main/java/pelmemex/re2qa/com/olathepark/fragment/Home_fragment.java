/*
 * Home screen fragment that lays out the app's tiles and keeps the server-supplied link
 * preferences up to date. Android calls onAttach first, storing the hosting Mainfrag_activity that
 * every later step uses. onCreate hides the bottom navigation, builds the Volley queue and
 * resolves a Firebase id. onCreateView then posts any stored "Device_id" to the token endpoint,
 * and the reply's "apps_url" entries are saved as preferences such as "weather_url" that later
 * taps read. A tile tap disables that tile and replaces the android.R.id.tabcontent container with
 * the matching fragment, without adding to the back stack.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_fragment extends Fragment implements View.OnClickListener {
    public Mainfrag_activity mainfrag_activity;
    Fragment fragment;
    public RequestQueue queue;
    protected Bundle bundle;
    String str_yes_no;

    public static Home_fragment newInstance() {
        return new Home_fragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Every later step dereferences this field, so the host must be a Mainfrag_activity,
        // otherwise the cast throws ClassCastException during attach.
        mainfrag_activity = (Mainfrag_activity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue made in onCreate, so its dispatcher threads do not outlive the fragment;
        // callbacks still pending may not be delivered.
        queue.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainfrag_activity.bottomNavigationView.setVisibility(View.GONE);
        // The queue must exist before displayFirebaseRegId runs, because that method can call
        // regisrtedevice, which executes on this queue.
        queue = Volley.newRequestQueue(mainfrag_activity);
        displayFirebaseRegId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.mainfrag, container, false);
        // These views are stored in shared static fields rather than fields of this fragment, and
        // Map_fragment reassigns imageView1 to imageView3 to its own views, so each field points
        // at whichever layout was inflated last.
        Staticvaribles.imageView1 = (ImageView) rootview.findViewById(R.id.action_icon1);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) rootview.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) rootview.findViewById(R.id.recprogram);
        Staticvaribles.imageView4 = (ImageView) rootview.findViewById(R.id.homepark);
        Staticvaribles.imageView5 = (ImageView) rootview.findViewById(R.id.homeevent);
        Staticvaribles.imageView6 = (ImageView) rootview.findViewById(R.id.homefitness);
        Staticvaribles.imageView7 = (ImageView) rootview.findViewById(R.id.homecommunity);
        Staticvaribles.imageView8 = (ImageView) rootview.findViewById(R.id.hometrail);
        Staticvaribles.imageView9 = (ImageView) rootview.findViewById(R.id.homeinclement);
        Staticvaribles.imageView10 = (ImageView) rootview.findViewById(R.id.homechallenge);//challenges
        Staticvaribles.imageView11 = (ImageView) rootview.findViewById(R.id.homeconnect);//connect

        Staticvaribles.imageView12 = (ImageView) rootview.findViewById(R.id.homecalendar);//calender
        Staticvaribles.imageView13 = (ImageView) rootview.findViewById(R.id.homeemployment);
        Staticvaribles.imageView14 = (ImageView) rootview.findViewById(R.id.homerecipe);

        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView3.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);
        Staticvaribles.imageView5.setOnClickListener(this);
        Staticvaribles.imageView6.setOnClickListener(this);
        Staticvaribles.imageView7.setOnClickListener(this);
        Staticvaribles.imageView8.setOnClickListener(this);
        Staticvaribles.imageView9.setOnClickListener(this);
        Staticvaribles.imageView10.setOnClickListener(this);
        Staticvaribles.imageView11.setOnClickListener(this);
        Staticvaribles.imageView12.setOnClickListener(this);
        Staticvaribles.imageView13.setOnClickListener(this);
        Staticvaribles.imageView14.setOnClickListener(this);
        // displayFirebaseRegId has already run in onCreate and may have just written this key, so
        // a token fetched in this creation is registered here. When "ah_firebase" also holds a
        // regId, one creation posts to the token endpoint twice, once for each id.
        String device_id = Staticfuntions.readPreferences(mainfrag_activity, "Device_id", "");
        if (!device_id.equals("")) {
            if (Networkstatus.checkConnection(mainfrag_activity)) {
                // The progress dialog shown here is closed by hidedialoge in the success and error
                // callbacks of regisrtedevice.
                Staticfuntions.progrss(mainfrag_activity);
                regisrtedevice(device_id);
            } else {
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
            }
        }
        return rootview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recprogram:
                // A disabled view no longer delivers clicks, so repeated taps before the replace
                // takes effect do not push the fragment a second time.
                Staticvaribles.imageView3.setEnabled(false);
                fragment = Recprogram_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.homeevent:
                Staticvaribles.imageView5.setEnabled(false);
                fragment = Event_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.hometrail:
                Staticvaribles.imageView8.setEnabled(false);
                fragment = Trail_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.homefitness:
                Staticvaribles.imageView6.setEnabled(false);
                fragment = Fitness_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.search:
                Staticvaribles.imageView2.setEnabled(false);
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0);
                break;
            case R.id.homepark:
                Staticvaribles.imageView4.setEnabled(false);
                fragment = Park_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.homechallenge:
                Staticvaribles.imageView10.setEnabled(false);
                // A stored "user_id_app" selects Mychallanges_frgament. With no stored value the
                // read returns the null default, and Mychallenges_main_fragment is shown instead.
                if ((Staticfuntions.readPreferences(mainfrag_activity, "user_id_app", null)) != null) {
                    fragment = Mychallanges_frgament.newIntance();
                    pushFragments(fragment, true, R.anim.right_in, 0);
                } else {
                    fragment = Mychallenges_main_fragment.newIntance();
                    pushFragments(fragment, true, R.anim.right_in, 0);
                }
                break;
            case R.id.homeconnect:
                Staticvaribles.imageView11.setEnabled(false);
                fragment = Connect_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.homeinclement:
                // "weather_url" is written only when a registration reply contains an entry with
                // id "1", so before such a reply this reads the null default.
                String weather_link = Staticfuntions.readPreferences(mainfrag_activity, "weather_url", null);
                Staticfuntions.openbrowser(mainfrag_activity, weather_link);

                break;
            case R.id.homecommunity:
                Staticvaribles.imageView7.setEnabled(false);
                fragment = Community_fragment.newIntance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.action_icon1:
                Staticvaribles.imageView1.setEnabled(false);
                // new Handler() binds to the looper of the calling thread, which is the UI thread
                // because click callbacks run there. The notification fragment is pushed 100 ms
                // after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragment = Notification_fragmenrt.newIntance();
                        pushFragments(fragment, true, R.anim.right_in, 0);
                    }
                }, 100);
                break;
            case R.id.homecalendar:
                Staticvaribles.imageView12.setEnabled(false);
                fragment = Calendardate_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.homeemployment:
                // Unlike the other tiles, this one is not disabled, and the fragment is pushed
                // without animation.
                fragment = Employment_fragment.newInstance();
                pushFragments(fragment, false, 0, 0);
                break;
            case R.id.homerecipe:
                Staticvaribles.imageView14.setEnabled(false);
                fragment = Recipe_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
        }
    }

    /**
     * When url_web is non-null, it is passed under "map_url", the key Map_fragment reads in
     * onAttach. Keys.home_frament is also saved under Keys.fragment_call, so Map_fragment's back
     * icon returns to Home_fragment. With a null url_web, neither the arguments nor the preference
     * is touched. When shouldAnimate is true, the given in and out animations are applied.
     */
    public void pushFragments_web(Fragment fragment, boolean shouldAnimate, int in, int out, String url_web) {
        if (url_web != null) {
            bundle = new Bundle();
            bundle.putString("map_url", url_web);
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.home_frament);
            fragment.setArguments(bundle);
        }
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(in, out);
        }
        // The fragment is retained across configuration changes, so its fields, including a url
        // read from arguments, survive activity recreation.
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    /**
     * Replaces the tab content with the given fragment without adding to the back stack, so system
     * Back does not return to the home screen. When shouldAnimate is true, the entry animation is
     * R.anim.right_in.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int in, int out) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(R.anim.right_in, 0);
        }
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    /**
     * Sends the same token request as regisrtedevice and saves the same link preferences. Its
     * callbacks also set str_yes_no to "yes" after a full parse, or to "NO" on a parse or request
     * error. A null response leaves str_yes_no unchanged.
     */
    public boolean regisrtedeviceIfNull(final String registrationdata) {
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, Apiconfg.regiter_token);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                if (response != null) {
                    try {
                        // If "apps_url" or an entry's "id" or "link" is missing, getJSONArray,
                        // getString or getJSONObject throw JSONException. Links saved before the
                        // failing entry stay saved.
                        JSONArray apps_url = response.getJSONArray("apps_url");
                        for (int i = 0; i < apps_url.length(); i++) {
                            JSONObject jsonObject = apps_url.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            // Ids are compared as strings. org.json's getString turns a numeric id
                            // such as 1 into "1", so both forms match.
                            if (id.equals("1")) {
                                String weather_link = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "weather_url", weather_link);
                            } else if (id.equals("2")) {

                                String employment_link = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "employment_url", employment_link);
                            } else if (id.equals("3")) {
                                String olatherhealth_link = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "olatherhealth_url", olatherhealth_link);

                            } else if (id.equals("4")) {
                                String health_class = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "health_class", health_class);

                            } else if (id.equals("5")) {
                                String volunteer_link = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "volunteer_url", volunteer_link);
                            }
                        }
                        Staticfuntions.hidedialoge();
                        str_yes_no = "yes";
                    } catch (JSONException e) {
                        str_yes_no = "NO";
                        Staticfuntions.hidedialoge();
                    }
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> param = new HashMap<String, String>();
                // The registration token is sent as the single POST parameter "token".
                param.put("token", registrationdata);
                return param;
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
                str_yes_no = "NO";
            }
        });
        volleyStringRequest.Execute(queue);
        // The request is asynchronous, so the result may not be set yet
        if ("yes".equals(str_yes_no)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Posts the token to Apiconfg.regiter_token and, on success, stores each known link entry in
     * preferences. For example, the array [{id:1, link:A}, {id:9, link:X}, {id:2, link:B}] saves
     * weather_url=A and employment_url=B, and the entry with id 9 is skipped. A later entry with
     * the same id overwrites an earlier one.
     */
    public void regisrtedevice(final String registrationdata) {
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, Apiconfg.regiter_token);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                if (response != null) {
                    try {
                        JSONArray apps_url = response.getJSONArray("apps_url");
                        for (int i = 0; i < apps_url.length(); i++) {
                            JSONObject jsonObject = apps_url.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            // Each id from "1" to "5" maps to exactly one preference key, and
                            // other ids are ignored.
                            if (id.equals("1")) {
                                String weather_link = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "weather_url", weather_link);
                            } else if (id.equals("2")) {

                                String employment_link = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "employment_url", employment_link);
                            } else if (id.equals("3")) {
                                String olatherhealth_link = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "olatherhealth_url", olatherhealth_link);

                            } else if (id.equals("4")) {
                                String health_class = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "health_class", health_class);

                            } else if (id.equals("5")) {
                                String volunteer_link = jsonObject.getString("link");
                                Staticfuntions.savePreferences(mainfrag_activity, "volunteer_url", volunteer_link);
                            }
                        }
                        Staticfuntions.hidedialoge();
                    } catch (JSONException e) {

                        // On a malformed reply, only the dialog is closed. Links stored before the
                        // failing entry, and any stored by earlier replies, stay in place.
                        Staticfuntions.hidedialoge();
                    }
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> param = new HashMap<String, String>();
                param.put("token", registrationdata);
                return param;
            }

            @Override
            public void OnErrorListener(String error) {
                // The error is shown as a toast only when its text is non-empty. The dialog is
                // closed in both cases.
                Staticfuntions.hidedialoge();
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        volleyStringRequest.Execute(queue);
    }

    private void challengeAuth() {
        String username = Staticfuntions.readPreferences(mainfrag_activity, "challenges_username", null);
        String password = Staticfuntions.readPreferences(mainfrag_activity, "challenges_password", null);
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ChallengeLogin_fragment.newInstance();
        } else {
            Mychallenges_main_fragment.newIntance();
        }
    }

    /**
     * If "ah_firebase" holds a regId, that id is registered directly. Otherwise the current
     * Firebase token is stored under "Device_id", the key onCreateView then reads to register.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = mainfrag_activity.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        Log.e("Splash", "Firebase reg id: " + regId);

        if (!TextUtils.isEmpty(regId)) {
            System.out.println("Firebase Reg Id: " + regId);
            regisrtedevice(regId);
        } else {
            // The default FirebaseApp is initialized before FirebaseInstanceId.getInstance() is
            // called. getToken can return null while no token has been generated, and then nothing
            // is saved, so onCreateView finds no "Device_id" to register.
            FirebaseApp.initializeApp(mainfrag_activity);
            String firebase_token = FirebaseInstanceId.getInstance().getToken();
            if (!TextUtils.isEmpty(firebase_token)) {
                System.out.println("Firebase Reg Id is not received yet! Trying Again: \n" + firebase_token);
                Staticfuntions.savePreferences(mainfrag_activity, "Device_id", firebase_token);

            }

        }
    }
}
