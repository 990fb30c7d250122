/*
 * Shows one challenge's step progress in a RecyclerView, choosing an individual or a team layout.
 * Challenge details arrive as a Serializable map in the arguments; they are copied into static
 * Strings fields and saved to preferences as JSON, so a later creation without arguments can
 * rebuild them as restored_map. Every onResume calls call_api, which posts Strings.id and passes
 * the reply to setdata_to_recycler. The team adapter receives this fragment, and objects()
 * switches the list to team members and sets temp_back_key so the back icon can redisplay the
 * saved team_response. A "more" icon opens a bottom dialog whose buttons navigate, start
 * activities, share, or open the detail fragment through COMUNICATWITMAP.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.AddStepsManually_activity;
import pelmemex.re2qa.com.olathepark.activity.ChallengeStepcounter_activity;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Mychallengesstep_adapter;
import pelmemex.re2qa.com.olathepark.adapters.Team_Steps_adpter;
import pelmemex.re2qa.com.olathepark.interfaces.Hashmap_frag_Commuinication;
import pelmemex.re2qa.com.olathepark.interfaces.PassJsonobject;
import pelmemex.re2qa.com.olathepark.modle.Mychallegessteps_modle;
import pelmemex.re2qa.com.olathepark.modle.Team_Steps_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mychallengesteps_fragment extends Fragment implements View.OnClickListener, Hashmap_frag_Commuinication, PassJsonobject {
    protected RecyclerView recyclerView;
    /**
     * Holds the result of the last non-team parse in setdata_to_recycler.
     */
    protected Mychallegessteps_modle mychallegessteps_modle = null;
    protected Dialog dialog;
    protected RequestQueue queue;
    Button dialog_button1;
    Button dialog_button8;
    Button dialog_button2;
    Button dialog_button3;
    Button dialog_button4;
    Button dialog_button6;
    Button dialog_button5;
    Mainfrag_activity mainfrag_activity;
    View dialog_divider;
    /**
     * Challenge type taken from the arguments map; when non-null, the back icon opens the detail
     * fragment.
     */
    protected String back_key = null;
    /**
     * Set to "team_members" while a member list is shown and "" otherwise; starting as "" lets
     * onClick call equals on it without a null check.
     */
    String temp_back_key = "";
    protected Mychallengesstep_adapter mychallengesstep_adapter;
    public Map<String, String> map;
    JSONObject jsonObject;
    String jsonString;
    Bundle bundle;
    public Map<String, String> restored_map;
    Fragment fragment;
    /**
     * Last team reply without "Not Found"; the back icon redisplays it from a member list without
     * a network call.
     */
    protected JSONObject team_response;
    /**
     * Read once in onAttach from preferences, with null as the default when nothing is stored.
     */
    protected String stored_challenge_type;


    public static Mychallengesteps_fragment newInstance() {
        return new Mychallengesteps_fragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainfrag_activity = (Mainfrag_activity) context;
        // Each instance gets its own request queue, which onDestroy stops.
        queue = Volley.newRequestQueue(getActivity());
        // Arguments are captured here, and whether they are null later decides between map and
        // restored_map.
        bundle = getArguments();
        stored_challenge_type = Staticfuntions.readPreferences(mainfrag_activity, Keys.challlengetype, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so queued requests are not sent after the
        // fragment is destroyed.
        queue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mychallengs_step_fragment, container, false);
        // These views go into static fields shared across screens, so they point at this
        // fragment's views until another screen reassigns them.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.more);

        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = view.findViewById(R.id.title_image);
        Staticvaribles.textView1 = view.findViewById(R.id.title);
        Staticvaribles.textView2 = view.findViewById(R.id.title1);
        recyclerView = view.findViewById(R.id.step_list);
        Staticvaribles.community_text = view.findViewById(R.id.community_text);
        Staticfuntions.typase(Staticvaribles.textView1, Strings.title_font, mainfrag_activity, 15, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView2, Strings.title_font, mainfrag_activity, 13, Typeface.NORMAL);
        Staticvaribles.textView1.setVisibility(View.VISIBLE);
        Staticvaribles.textView2.setText(R.string.pelmemex);
        Staticvaribles.textView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3.setVisibility(View.GONE);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView1.setOnClickListener(this);
        // Vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        if (bundle != null) {
            // The arguments must carry the map under Keys.my_challenge_data; any key it lacks
            // reads as null in the copies below.
            map = (Map<String, String>) bundle.getSerializable(Keys.my_challenge_data);
            Strings.challenge_duration = map.get(Keys.challenge_duratrion);
            Strings.challenge_name = map.get(Keys.challenge_name);
            Strings.challengge_description = map.get(Keys.challengge_description);
            Strings.challenge_image = map.get(Keys.challenge_image);
            Strings.start_date = map.get(Keys.start_date);
            Strings.end_date = map.get(Keys.end_date);
            Strings.challenge_status = map.get(Keys.challenge_status);
            Strings.how_to_win = map.get(Keys.how_to_win);
            Strings.user_id = map.get(Keys.user_id);
            Strings.id = map.get(Keys.id);
            Strings.category = map.get(Keys.category);
            // Used later by the back icon to choose where to go.
            back_key = map.get(Keys.challlengetype);

            Staticvaribles.textView1.setText(Strings.challenge_name);
            // The map is written to preferences as a JSON string so the else branch can restore
            // it.
            jsonObject = new JSONObject(map);
            jsonString = jsonObject.toString();
            Staticfuntions.savePreferencesbudle(mainfrag_activity, Keys.data_bundle, jsonString);


        } else {
            // An empty or malformed saved string throws JSONException. getString also throws on
            // any missing key, including Keys.team. The catch then leaves restored_map null or
            // partly filled and the title unset.
            jsonString = Staticfuntions.readPreferencesbubdle(mainfrag_activity, Keys.data_bundle, "");
            try {
                jsonObject = new JSONObject(jsonString);
                // Each field is copied from the saved JSON back into a fresh map, which button4
                // and the back icon pass on when there are no arguments.
                restored_map = new HashMap<>();
                restored_map.put(Keys.challenge_duratrion, String.valueOf(jsonObject.getString(Keys.challenge_duratrion)));
                restored_map.put(Keys.challenge_name, String.valueOf(jsonObject.getString(Keys.challenge_name)));
                restored_map.put(Keys.challengge_description, String.valueOf(jsonObject.getString(Keys.challengge_description)));
                restored_map.put(Keys.challenge_image, String.valueOf(jsonObject.getString(Keys.challenge_image)));
                restored_map.put(Keys.start_date, String.valueOf(jsonObject.getString(Keys.start_date)));
                restored_map.put(Keys.end_date, String.valueOf(jsonObject.getString(Keys.end_date)));
                restored_map.put(Keys.challenge_status, String.valueOf(jsonObject.getString(Keys.challenge_status)));
                restored_map.put(Keys.how_to_win, String.valueOf(jsonObject.getString(Keys.how_to_win)));
                restored_map.put(Keys.user_id, String.valueOf(jsonObject.getString(Keys.user_id)));
                restored_map.put(Keys.challlengetype, String.valueOf(jsonObject.getString(Keys.challlengetype)));
                restored_map.put(Keys.id, String.valueOf(jsonObject.getString(Keys.id)));
                restored_map.put(Keys.category, String.valueOf(jsonObject.getString(Keys.category)));
                restored_map.put(Keys.team, String.valueOf(jsonObject.getString(Keys.team)));
                // The id and category are restored into Strings, which call_api reads.
                Strings.id = jsonObject.getString(Keys.id);
                Strings.category = jsonObject.getString(Keys.category);
                Staticvaribles.textView1.setText(String.valueOf(jsonObject.getString(Keys.challenge_name)));
            } catch (JSONException e) {

            }
        }

        return view;
    }

    /**
     * Strings.category chooses the request. "Individual" sends type "" and "Team" sends "team";
     * any other value, including null, sends nothing and shows no dialog. Without a connection,
     * the no-internet dialog is shown instead.
     */
    public void call_api() {
        if (Networkstatus.checkConnection(mainfrag_activity)) {
            if (Strings.category != null && Strings.category.equals("Individual")) {
                Apichallenges_steps("", Apiconfg.user_challenges);
            } else {
                if (Strings.category != null && Strings.category.equals("Team")) {
                    Apichallenges_steps("team", Apiconfg.user_challenges);
                }
            }
        } else {
            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
        }
    }


    /**
     * Shows a progress dialog, then posts to the given URL with challenge_id set to Strings.id,
     * read when OnPreExecute runs. The type argument decides how a reply is parsed.
     */
    public void Apichallenges_steps(final String type, final String user_challenges) {
        Staticfuntions.progrss(mainfrag_activity);
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, user_challenges);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {

                Log.e("response", String.valueOf(response));
                if (response != null) {
                    if (type.equals("team")) {
                        // The check tests the whole serialized reply as text, so "Not Found"
                        // anywhere in it, including inside a value, counts as no record.
                        if (!response.toString().contains("Not Found")) {
                            team_response = response;
                            setdata_to_recycler(response, "team");

                        } else {
                            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.norecord);
                        }
                    } else {
                        setdata_to_recycler(response, "");
                    }
                    // With a non-null reply, hidedialoge runs here and again just below; with a
                    // null reply, it runs only once, below.
                    Staticfuntions.hidedialoge();
                }
                Staticfuntions.hidedialoge();
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("challenge_id", Strings.id);
                return params;
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                // An empty error message skips the toast, but the weak-internet dialog is still
                // shown.
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
            }
        });

        volleyStringRequest.Execute(queue);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list, for example after returning from the step
        // counter or manual-steps activity.
        call_api();
    }

    /**
     * A type of "team" parses into Team_Steps_model; any other type, either "" or "team_members",
     * parses into Mychallegessteps_modle.
     */
    public void setdata_to_recycler(JSONObject response, String type) {
        if (type.equals("team")) {
            if (!response.toString().contains("Not Found")) {
                try {
                    Gson gson = new Gson();
                    Team_Steps_model team_steps_model = gson.fromJson(response.toString(), Team_Steps_model.class);
                    // The adapter is replaced only when the value list is non-empty, so an empty
                    // list leaves the previous rows on screen.
                    if (team_steps_model.getValue() != null && team_steps_model.getValue().size() > 0) {
                        Team_Steps_adpter team_steps_adpter = new Team_Steps_adpter(team_steps_model.getValue(), response, Mychallengesteps_fragment.this, mainfrag_activity);
                        recyclerView.setAdapter(team_steps_adpter);
                    }
                    Staticfuntions.hidedialoge();
                } catch (JsonSyntaxException e) {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.norecord);
                    e.printStackTrace();
                }
            } else {
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.norecord);
            }
        } else {
            try {
                Gson gson = new Gson();

                // Team member lists are wrapped as {"value": [...]} to fit the steps model
                if (type.equals("team_members")) {
                    try {
                        // If the reply has no "team_members" array, the JSONException is caught
                        // and the original reply is parsed unchanged.
                        JSONArray team_members = response.getJSONArray("team_members");
                        JSONObject wrapped = new JSONObject();
                        wrapped.put("value", team_members);
                        response = wrapped;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Malformed JSON for the model raises JsonSyntaxException, which shows the
                // no-record dialog.
                mychallegessteps_modle = gson.fromJson(response.toString(), Mychallegessteps_modle.class);
                if (mychallegessteps_modle.getValue() != null && mychallegessteps_modle.getValue().size() > 0) {
                    mychallengesstep_adapter = new Mychallengesstep_adapter(mychallegessteps_modle.getValue(), getContext());
                    recyclerView.setAdapter(mychallengesstep_adapter);
                }
                Staticfuntions.hidedialoge();
            } catch (JsonSyntaxException e) {
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.norecord);
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                dialoge();
                break;
            case R.id.button1:
                // Clearing the id first makes pushFragments skip its id bundle, so
                // Contact_fragment receives the name and description bundle.
                Strings.id = null;
                dialog.dismiss();
                fragment = Contact_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.button3:
                dialog.dismiss();
                // Sync from Under Armour: pushFragments hands the challenge id over as Keys.id.
                fragment = Ride_frgament.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.button2:
                dialog.dismiss();
                Intent intent = new Intent(mainfrag_activity, ChallengeStepcounter_activity.class);
                // The step counter activity receives the current challenge id as an extra.
                intent.putExtra("challenge_id", Strings.id);
                startActivity(intent);
                break;
            case R.id.button4:
                dialog.dismiss();
                // With arguments the original map is passed; otherwise restored_map, which stays
                // null if the restore failed before creating it.
                if (bundle != null) {
                    COMUNICATWITMAP(0, true, map);

                } else {
                    COMUNICATWITMAP(0, true, restored_map);
                }
                break;
            case R.id.button5:
                dialog.dismiss();
                sharedata();
                break;
            case R.id.button6:
                dialog.dismiss();
                break;
            case R.id.button8:
                dialog.dismiss();
                // The manual-steps activity is started with no extras.
                startActivity(new Intent(mainfrag_activity, AddStepsManually_activity.class));
                break;
            // The checks run in order: a member list goes back to the team list, then an arguments
            // challenge type or a stored one opens the detail fragment, and otherwise the
            // challenge list fragment is pushed.
            case R.id.action_icon2:
                Staticvaribles.imageView1.setEnabled(false);
                // Only this branch re-enables the icon; the other branches replace this fragment.
                if (temp_back_key.equals("team_members")) {
                    temp_back_key = "";
                    // The saved team reply is shown again without a new request.
                    setdata_to_recycler(team_response, "team");
                    Staticvaribles.imageView1.setEnabled(true);
                } else if (back_key != null) {
                    Staticfuntions.deletechallengetype(mainfrag_activity, Keys.challlengetype);
                    Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.my_challenge_main);
                    COMUNICATWITMAP(0, true, map);
                } else if (stored_challenge_type != null) {
                    Staticfuntions.deletechallengetype(mainfrag_activity, Keys.challlengetype);
                    Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.my_challenge_main);
                    if (bundle != null) {
                        COMUNICATWITMAP(0, true, map);
                    } else {
                        COMUNICATWITMAP(0, true, restored_map);
                    }
                } else {
                    fragment = Mychallanges_frgament.newIntance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                }
                break;
        }

    }

    /**
     * Builds the target's arguments. When both name and id are set, the id-only bundle replaces
     * the name bundle.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int in, int out) {

        // The fragment_call preference is saved whenever a name is set, even when the id bundle
        // below then takes the arguments' place.
        if (Strings.challenge_name != null) {
            Bundle bundle = new Bundle();
            bundle.putString(Keys.event_name, Strings.challenge_name);
            bundle.putString(Keys.event_description, Strings.challengge_description);
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.my_challenge_step_frament);
            fragment.setArguments(bundle);
        }

        if (Strings.id != null) {
            Bundle bundle = new Bundle();
            bundle.putString(Keys.id, Strings.id);
            fragment.setArguments(bundle);
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(in, out);
        }
        ft.addToBackStack(null);
        // Retaining the instance keeps the target fragment object across configuration changes.
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }


    /**
     * Each call builds a new bottom-anchored dialog and stores it in the dialog field that the
     * button cases dismiss.
     */
    public void dialoge() {
        dialog = new Dialog(getContext(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        dialog.setContentView(R.layout.morebubbledialog);

        dialog_button1 = dialog.findViewById(R.id.button1);
        dialog_button2 = dialog.findViewById(R.id.button2);
        dialog_button3 = dialog.findViewById(R.id.button3);
        dialog_button4 = dialog.findViewById(R.id.button4);
        dialog_button5 = dialog.findViewById(R.id.button5);
        dialog_button6 = dialog.findViewById(R.id.button6);
        dialog_button8 = (Button) dialog.findViewById(R.id.button8);
        dialog_divider = dialog.findViewById(R.id.view1);

        // "complete" hides the step-counter button and its divider, while "active" shows the
        // button; any other status, or null, leaves the layout's default visibility.
        if (Strings.challenge_status != null && Strings.challenge_status.equals("complete")) {
            dialog_button2.setVisibility(View.GONE);
            dialog_divider.setVisibility(View.GONE);
        } else if (Strings.challenge_status != null && Strings.challenge_status.equals("active")) {
            dialog_button2.setVisibility(View.VISIBLE);
        }
        dialog_button1.setOnClickListener(this);
        dialog_button2.setOnClickListener(this);
        dialog_button4.setOnClickListener(this);
        dialog_button5.setOnClickListener(this);
        dialog_button3.setOnClickListener(this);
        dialog_button6.setOnClickListener(this);
        dialog_button8.setOnClickListener(this);
        dialog.show();

    }

    /**
     * Title and description come from the bottomshare preferences; a missing value is shared as
     * "".
     */
    public void sharedata() {
        Staticvaribles.bottomshare = mainfrag_activity.getSharedPreferences(Keys.bottomshare, Context.MODE_PRIVATE);
        Strings.bottomshare_title = Staticvaribles.bottomshare.getString(Keys.bottomshare_title, "");
        Strings.bottomshare_des = Staticvaribles.bottomshare.getString(Keys.bottomshare_des, "");
        Staticfuntions.sharedata(mainfrag_activity, Strings.bottomshare_title, Strings.bottomshare_des);
    }

    @Override
    public void COMUNICATWITMAP(int resource, boolean data, Map<String, String> args) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Keys.my_challenge_data, (Serializable) args);
        fragment = Mychallenegsdetail_fragment.newInstance();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.right_in, 0);
        fragment.setArguments(bundle);
        ft.addToBackStack(null);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();

    }

    @Override
    public void objects(JSONObject jsonObject) {
        temp_back_key = "team_members";
        setdata_to_recycler(jsonObject, temp_back_key);
    }
}
