/*
 * Lists the user's workout activities and posts the step counts of the chosen ones to the
 * challenge whose id was passed in the arguments. onCreateView copies that id into Strings.id. It
 * then sends a GET for the activity story feed of the user stored as user_id_armour, using a
 * bearer token from preferences. The feed's workout ids are sent in a POST to
 * Apiconfg.ids_compare. The ids it returns are looked up in main_array, the stored feed array, to
 * build the rows of Ride_adapter. Tapping send posts the selected steps and ids to
 * Apiconfg.challenge_activity. A reply containing "success" opens Mychallanges_frgament, and the
 * back icon opens Mychallengesteps_fragment. All requests share one Volley queue.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Ride_adapter;
import pelmemex.re2qa.com.olathepark.modle.Ride_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ride_frgament extends Fragment implements View.OnClickListener {
    protected RecyclerView rides_recycler;
    protected ArrayList<Ride_model.Rides> arrayList;
    protected Ride_adapter ride_adapter;
    protected RequestQueue queue;
    protected Ride_model ride_model;
    /**
     * Set by the feed response and read when the compare response arrives. The compare request is
     * sent only after the feed has been parsed, so the array is filled by then.
     */
    protected JSONArray main_array;
    protected Button select_activies;
    protected JSONObject jsonObject;
    Mainfrag_activity mainfrag_activity;
    Bundle bundle;
    Fragment fragment;
    boolean b;
    protected Dialog dialog;
    public Map<String, String> map;
    public Map<String, String> map2;
    String jsonString;
    String dtail;

    public static Ride_frgament newInstance() {
        return new Ride_frgament();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be Mainfrag_activity; any other host throws
        // ClassCastException.
        mainfrag_activity = (Mainfrag_activity) context;
        // This one queue carries the feed, compare and save requests, and onDestroy stops it.
        queue = Volley.newRequestQueue(getActivity());
        // Arguments are read in onAttach. Keys.id carries the challenge id, copied to Strings.id
        // in onCreateView and sent by finisactivity.
        bundle = getArguments();
        arrayList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        queue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity reference is available because onAttach runs before onCreate.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ride_frgamnet, container, false);
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.title_image);
        Staticvaribles.textView3 = (MTextView) view.findViewById(R.id.norecord);
        select_activies = (Button) view.findViewById(R.id.send);
        rides_recycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        rides_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rides_recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        Staticvaribles.community_text = (MTextView) view.findViewById(R.id.community_text);
        Staticvaribles.textView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3.setVisibility(View.VISIBLE);
        // The back drawable is set on imageView1, whose click handler opens
        // Mychallengesteps_fragment.
        Staticvaribles.imageView1.setImageResource(R.drawable.back);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView1.setOnClickListener(this);
        select_activies.setOnClickListener(this);
        // Without arguments, Strings.id keeps any value it held before, and finisactivity sends
        // that value.
        if (bundle != null) {
            Strings.id = bundle.getString(Keys.id);
        }
        if (Networkstatus.checkConnection(mainfrag_activity)) {
            // The dialog is hidden when the feed answers with status 200 (see parseNetworkResponse)
            // or by the error listener.
            Staticfuntions.progrss(mainfrag_activity);
            // If the preference is missing, the empty default leaves feed_id with no value.
            String URL = Apiconfg.uabase + "v7.1/activity_story/?feed_type=user" + "&" + "feed_id=" + Staticfuntions.readPreferences(mainfrag_activity, "user_id_armour", "");
            Api_Ride(URL);
        } else {
            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
        }
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_icon2:
                // Disabled so that further taps do nothing while the replacement is in progress.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Mychallengesteps_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
            case R.id.send: {
                getselectd();
            }
            break;
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
        }
    }

    public void pushFragments(Fragment fragment, boolean shouldAnimate,
                              int animIn, int animOut) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate)
            ft.setCustomAnimations(animIn, animOut);
        // Unlike Recprogram_fragment's pushFragments, this adds a back stack entry, so Back
        // returns to this fragment.
        ft.addToBackStack(null);
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    public void Api_Ride(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);
                        try {
                            JSONObject jsonObjectResponse = new JSONObject(response);
                            // Stories sit under _embedded.activity_stories. A missing key throws
                            // JSONException, which the catch only logs, so no list appears.
                            JSONObject _embedded = (JSONObject) jsonObjectResponse.get("_embedded");
                            main_array = _embedded.getJSONArray("activity_stories");
                            // comma separated ids of all workout stories
                            String id = "";
                            for (int i = 0; i < main_array.length(); i++) {
                                JSONObject story = main_array.getJSONObject(i);
                                JSONObject story_object = (JSONObject) story.get("object");
                                String type = story_object.getString("type");
                                if (type.equals("workout")) {
                                    // A workout without "steps" is left out.
                                    if(!story_object.isNull("steps")){
                                        String activity_id = story.getString("id");
                                        // Each id is prepended with a trailing comma, which
                                        // reverses the feed order. Workouts 7 then 9 give "7," and
                                        // then "9,7,".
                                        id = activity_id + "," + id;
                                    }
                                }
                            }
                            if(id.length()>0) {
                                // Drops the final comma, so "9,7," becomes "9,7".
                                id = id.substring(0, id.length() - 1);
                                Api_Ids_Compare(id);
                            }
                            else {
                                // With no workout that has steps, the compare call is skipped, the
                                // no-record text is shown and the send button is hidden.
                                Staticvaribles.textView3.setVisibility(View.VISIBLE);
                                select_activies.setVisibility(View.GONE);
                            }
                            Log.e("obj", String.valueOf(main_array));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Staticfuntions.hidedialoge();
                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                        Log.d("ERROR", "error => " + error.toString());
                    }
                }) {
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                // Only status 200 hides the progress dialog here. For failures, the error listener
                // hides it.
                if (response.statusCode == 200) {
                    Log.d("ride_started_code",String.valueOf(response.statusCode));
                    Staticfuntions.hidedialoge();
                } else if (response.statusCode == 400) {
                } else {
                    int code = response.statusCode;
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // The token is read from the "access_token" preference on every request and is
                // empty when the preference is missing.
                headers.put("authorization", "Bearer " + Staticfuntions.readPreferences(mainfrag_activity, "access_token", ""));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        queue.add(stringRequest);
    }

    public void Api_Ids_Compare(String ids) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, Apiconfg.ids_compare,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        // A case-sensitive match on the raw body. Any other reply shows the
                        // no-record text and hides the send button.
                        if (response.contains("success")) {
                            select_activies.setVisibility(View.VISIBLE);
                            try {
                                JSONArray array = new JSONArray();
                                JSONObject object = new JSONObject();
                                // The reply's challenge_id is a comma-separated list of ids. Each
                                // one is matched against every story in main_array, so the work
                                // grows as returned ids times stories.
                                String matched_ids = new JSONObject(response).getString("challenge_id");
                                String matched_id_list[] = matched_ids.split(",");
                                for (int i = 0; i < matched_id_list.length; i++) {
                                    String id_string = matched_id_list[i];
                                    for (int k = 0; k < main_array.length(); k++) {
                                        Log.e("sdfhlg", main_array.toString());
                                        JSONObject story = main_array.getJSONObject(k);
                                        String id = story.getString("id");
                                        String published = story.getString("published");

                                        if (id.equals(id_string)) {
                                            // A fresh object is made only when an id matches, and
                                            // it gets id, steps and published only for workout
                                            // stories.
                                            object = new JSONObject();
                                            JSONObject story_object = (JSONObject) story.get("object");
                                            String type = story_object.getString("type");
                                            if (type.equals("workout")) {
                                                String activity_id = story.getString("id");
                                                String steps = story_object.getString("steps");
                                                object.put("id", activity_id);
                                                object.put("steps", steps);
                                                object.put("published", published);
                                            }


                                        }
                                    }
                                    // Puts one entry into the array for each returned id.
                                    array.put(object);

                                }
                                JSONObject data = new JSONObject();
                                // The array is wrapped under "DATA" before Gson maps it into
                                // Ride_model.
                                data.put("DATA", array);
                                Gson gson = new Gson();
                                ride_model = gson.fromJson(data.toString(), Ride_model.class);
                                if (ride_model.getValue() != null && ride_model.getValue().size() > 0) {
                                    ride_adapter = new Ride_adapter(ride_model.getValue(), getContext());
                                    rides_recycler.setAdapter(ride_adapter);

                                }

                            } catch (
                                    JSONException e) {
                                // On a JSON failure this only hides the dialog, so the list stays
                                // empty.
                                Staticfuntions.hidedialoge();
                            }
                        } else {
                            Staticvaribles.textView3.setVisibility(View.VISIBLE);
                            select_activies.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        // On a network error the no-record text is shown, but the send button is
                        // set visible.
                        Staticfuntions.hidedialoge();
                        Staticvaribles.textView3.setVisibility(View.VISIBLE);
                        select_activies.setVisibility(View.VISIBLE);
                    }
                }
        ) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // ids is the comma-joined string built from the feed, for example "9,7".
                params.put("challenge_id", ids);
                return params;
            }
        };
        // Uses the queue made in onAttach.
        queue.add(postRequest);
    }

    public void getselectd() {
        StringBuffer strBuldsteps = new StringBuffer();
        StringBuffer strId = new StringBuffer();
        // Selection is read from the Rides objects in Ride_adapter's static arrayList, not from
        // this fragment's own list.
        for (Ride_model.Rides rides : Ride_adapter.arrayList) {
            if (rides.isSelected()) {
                strBuldsteps.append(rides.getSteps());
                strId.append(rides.getId());
                // A comma follows every selected ride and is trimmed later. Rides 11 (1200 steps)
                // and 12 (800 steps) give "1200,800," and "11,12,", which become "1200,800" and
                // "11,12".
                strBuldsteps.append(",");
                strId.append(",");
            }
        }
        String strSelectedSteps = strBuldsteps.toString();
        String strSelectedId = strId.toString();
        // Both buffers stay empty only when no ride is selected, and then a prompt asks the user
        // to select activities.
        if (TextUtils.isEmpty(strSelectedSteps) && TextUtils.isEmpty(strSelectedId)) {
            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.plsselectactivities);
        } else {
            String steps = strSelectedSteps.substring(0, strSelectedSteps.length() - 1);
            String ids = strSelectedId.substring(0, strSelectedId.length() - 1);
            // When offline, nothing is sent and no message is shown.
            if (Networkstatus.checkConnection(mainfrag_activity)) {
                Staticfuntions.progrss(mainfrag_activity);
                finisactivity(ids, steps);
            }
        }
    }


    /**
     * activity_ids carries the joined activity ids, sent as armour_activity_id. The challenge
     * itself comes from Strings.id.
     */
    public void finisactivity(String activity_ids, String selected_steps) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, Apiconfg.challenge_activity,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "response = " + response);
                        // "Success" in any case counts; any other reply says the steps were not
                        // saved.
                        if (response.toLowerCase().contains("success")) {
                            Staticfuntions.hidedialoge();
                            // The dialog is hidden before Mychallanges_frgament replaces this
                            // fragment through pushFragments, which adds a back stack entry.
                            fragment = Mychallanges_frgament.newIntance();
                            pushFragments(fragment, true, R.anim.left_in, 0);
                        } else {
                            Staticfuntions.hidedialoge();
                            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.steps_not_saved);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", "Error = " + error);
                        // A network error only hides the dialog and shows no message.
                        Staticfuntions.hidedialoge();
                    }
                }
        ) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The user id comes from the "user_id_app" preference, not from the user_id_armour
                // value used in the feed URL.
                params.put("user_id", Staticfuntions.readPreferences(mainfrag_activity, "user_id_app", ""));
                params.put("challenge_id", Strings.id);
                params.put("number_of_steps", selected_steps);
                // The ids and steps arrive as comma-joined lists in the same order, so the nth
                // step count belongs to the nth activity id.
                params.put("armour_activity_id", activity_ids);
                return params;
            }
        };
        queue.add(postRequest);
    }
}
