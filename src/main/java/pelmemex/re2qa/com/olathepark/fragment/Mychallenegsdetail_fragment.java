/*
 * Shows the details of one challenge and lets the user register for it, pick a team, add it to the
 * calendar, share it or move on to related screens. The header, title and text views are stored in
 * static Staticvaribles fields, and the challenge values are stored in static Strings fields, so
 * other code can reach them. onAttach captures the host activity, a Volley queue and the
 * arguments. onCreateView fills the screen either from the argument map, which it also saves to
 * preferences as JSON, or from that saved JSON when no arguments exist. setdatail then adjusts the
 * screen by challenge type, category and owner. invitationrequest either fetches the team list
 * into teams_response, which the team picker needs, or registers the user, and then offers an
 * invite-or-skip dialog. Navigation replaces the view in android.R.id.tabcontent and writes
 * Keys.fragment_call, which the back icon reads to choose where to return.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.AddStepsManually_activity;
import pelmemex.re2qa.com.olathepark.activity.ChallengeStepcounter_activity;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Team_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Hashmap_frag_Commuinication;
import pelmemex.re2qa.com.olathepark.interfaces.Team_detailcomunication;
import pelmemex.re2qa.com.olathepark.modle.Teams_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles every view by id: the header icons, the invite and team buttons, the buttons
 * of the action dialog and the close button of the team dialog. The two interfaces give callbacks
 * from the step screen route and from the team list.
 */
public class Mychallenegsdetail_fragment extends Fragment implements View.OnClickListener, Hashmap_frag_Commuinication, Team_detailcomunication {

    /**
     * These are the arguments captured in onAttach. They are null when newInstance is used without
     * setArguments, and that decides whether onCreateView reads the map or the saved JSON.
     */
    protected Bundle bundle;
    protected View view;
    Mainfrag_activity mainfrag_activity;
    protected Button button;
    /**
     * This stays null on the restore path, because only the argument path assigns it.
     */
    public Map<String, String> map;
    protected String dtail;
    public RequestQueue queue;
    /**
     * This is assigned only when the team fetch returns a body containing "success" that also
     * parses as JSON. While it is null, the team button does nothing.
     */
    protected JSONObject teams_response;
    public Fragment fragment = null;
    public String saved_detail = "";
    /**
     * It starts empty so that the equals calls in setdatail cannot hit null before a value is
     * read. The code compares it with Keys.active, "mychallenges" and "complete".
     */
    protected String challenge_type = "";
    String check_regiser = "";
    /**
     * Returns a fragment with no arguments; the caller must call setArguments for onCreateView to
     * take the map path.
     */
    public static Mychallenegsdetail_fragment newInstance() {
        return new Mychallenegsdetail_fragment();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a Mainfrag_activity, or this cast throws. onCreate and every preference
        // helper call rely on this field.
        mainfrag_activity = (Mainfrag_activity) context;
        // Each instance has its own queue, and onDestroy stops it.
        queue = Volley.newRequestQueue(getActivity());
        bundle = getArguments();
        check_regiser = Staticfuntions.readPreferencesbubdle(mainfrag_activity, "check_register", "");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still waiting in it are not
        // processed after the fragment is destroyed.
        queue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after onAttach, so mainfrag_activity is already set here.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);

    }

    protected JSONObject jsonObject;
    protected String jsonString;

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local variable hides the field view; the field itself is never assigned in this
        // class.
        View view = inflater.inflate(R.layout.mychalleng_detail_frgament, container, false);
        // These static fields point at this fragment's views until other code rebinds them.
        // setdatail and the click handlers use them to reach the views.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView8 = (ImageView) view.findViewById(R.id.more);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.add_event1);
        Staticvaribles.imageView5 = (ImageView) view.findViewById(R.id.challenge_image);
        button = (Button) view.findViewById(R.id.invite_contact);
        Staticvaribles.imageView7 = (ImageView) view.findViewById(R.id.title_image);
        Staticvaribles.imageView7.setVisibility(View.GONE);

        Staticvaribles.textView1 = (MTextView) view.findViewById(R.id.title);
        Staticvaribles.textView2 = (MTextView) view.findViewById(R.id.title1);
        Staticvaribles.start_duration = (MTextView) view.findViewById(R.id.duration);
        Staticvaribles.how_to_win = (MTextView) view.findViewById(R.id.howtowindes);
        Staticvaribles.challenge_description = (MTextView) view.findViewById(R.id.description);
        Staticvaribles.team = (Button) view.findViewById(R.id.selectteam);

        // Both titles use Strings.title_font, at sizes 15 and 13.
        Staticfuntions.typase(Staticvaribles.textView1, Strings.title_font, mainfrag_activity, 15, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView2, Strings.title_font, mainfrag_activity, 13, Typeface.NORMAL);


        Staticvaribles.textView1.setVisibility(View.VISIBLE);
        Staticvaribles.textView2.setText(R.string.pelmemex);
        Staticvaribles.textView2.setVisibility(View.VISIBLE);


        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView3.setOnClickListener(this);
        Staticvaribles.imageView8.setOnClickListener(this);
        Staticvaribles.team.setOnClickListener(this);
        button.setOnClickListener(this);

        // If arguments exist, the map is read and then persisted. If not, the state saved the last
        // time arguments were given is rebuilt from preferences.
        if (bundle != null) {

            // This stores the key name Keys.my_challenge_data under "challenge_data", not the map
            // contents; the contents are saved as JSON further down.
            Staticfuntions.savePreferences(mainfrag_activity, "challenge_data", Keys.my_challenge_data);
            // The argument must have been put as a serializable Map<String, String>, or this
            // unchecked cast fails when values are read.
            map = (Map<String, String>) bundle.getSerializable(Keys.my_challenge_data);

            // A missing key gives null here, and setdatail null-checks the duration, image,
            // category and user id before using them.
            Strings.challenge_duration = map.get(Keys.challenge_duratrion);
            Strings.challenge_name = map.get(Keys.challenge_name);
            Strings.challengge_description = map.get(Keys.challengge_description);
            Staticfuntions.bottomsharedate(mainfrag_activity, Strings.challenge_name, Strings.challengge_description);
            Strings.challenge_image = map.get(Keys.challenge_image);
            Strings.start_date = map.get(Keys.start_date);
            Strings.end_date = map.get(Keys.end_date);
            Strings.challenge_status = map.get(Keys.challenge_status);
            Strings.how_to_win = map.get(Keys.how_to_win);
            Strings.user_id = map.get(Keys.user_id);
            Strings.team = map.get(Keys.team);
            Strings.category = map.get(Keys.category);


            Staticvaribles.textView1.setText(Strings.challenge_name);

            challenge_type = map.get(Keys.challlengetype);
            Strings.id = map.get(Keys.id);
            // The challenge id is also kept under "challenge_id" for readers outside this
            // fragment.
            Staticfuntions.savePreferences(mainfrag_activity, "challenge_id", Strings.id);
            jsonObject = new JSONObject(map);
            jsonString = jsonObject.toString();
            // The JSON copy under Keys.data_bundle is what the else branch reads back when the
            // fragment is later created without arguments.
            Staticfuntions.savePreferencesbudle(mainfrag_activity, Keys.data_bundle, jsonString);
            setdatail(Strings.challenge_duration, Strings.how_to_win, Strings.challengge_description);

        } else {
            // If nothing was saved, parsing throws and the empty catch leaves the Strings fields
            // and the views as they were.
            jsonString = Staticfuntions.readPreferencesbubdle(mainfrag_activity, Keys.data_bundle, "");

            try {
                jsonObject = new JSONObject(jsonString);
                // getString throws on a missing key, so one absent entry skips every later line of
                // this block, including setdatail.
                Strings.challenge_name = jsonObject.getString(Keys.challenge_name);
                Strings.challengge_description = jsonObject.getString(Keys.challengge_description);
                Staticfuntions.bottomsharedate(mainfrag_activity, Strings.challenge_name, Strings.challengge_description);
                Strings.challenge_image = jsonObject.getString(Keys.challenge_image);
                Strings.start_date = jsonObject.getString(Keys.start_date);
                Strings.end_date = jsonObject.getString(Keys.end_date);
                Strings.challenge_status = jsonObject.getString(Keys.challenge_status);
                Strings.how_to_win = jsonObject.getString(Keys.how_to_win);
                Strings.user_id = jsonObject.getString(Keys.user_id);
                Strings.id = jsonObject.getString(Keys.id);
                Strings.team = jsonObject.getString(Keys.team);
                Strings.category = jsonObject.getString(Keys.category);
                Staticvaribles.textView1.setText(Strings.challenge_name);
                // Unlike the argument path, this branch saves the challenge type to preferences
                // and does not save the id under "challenge_id".
                challenge_type = jsonObject.getString(Keys.challlengetype);
                Staticfuntions.savePreferences(mainfrag_activity, Keys.challlengetype, challenge_type);
                // The duration is not read from the JSON, so setdatail gets whatever
                // Strings.challenge_duration already holds.
                setdatail(Strings.challenge_duration, Strings.how_to_win, Strings.challengge_description);

            } catch (JSONException e) {
            }

        }


        return view;
    }

    @Override
    public void onClick(View v) {
        // Ids from the action dialog and the team dialog reach this method too, because
        // leaderboarddialog and show_team_dialog register this fragment as their listener.
        switch (v.getId()) {
            case R.id.action_icon2:
                // The back icon is disabled before navigating, so further taps on it are ignored.
                Staticvaribles.imageView1.setEnabled(false);
                // COMUNICATWITMAP writes my_challenge_step_frament here, and the push methods
                // write my_challenge_detail_frament when they attach arguments. For example, after
                // button5 opens the step fragment, a back tap here goes to
                // Mychallengesteps_fragment, as long as nothing has rewritten the key in between.
                String caller = Staticfuntions.readPreferences(mainfrag_activity, Keys.fragment_call, "");

                if(caller.contains(Keys.my_challenge_main)){
                    fragment = Mychallanges_frgament.newIntance();
                    // Passing empty data means no arguments are attached and Keys.fragment_call is
                    // left unchanged.
                    pushFragments_with_data(fragment, true, R.anim.left_in, 0,"");

                } else if(caller.contains(Keys.my_challenge_step_frament)){
                    fragment = Mychallengesteps_fragment.newInstance();
                    pushFragments_with_data(fragment, true, R.anim.left_in, 0,"");
                }else{
                    fragment = Mychallanges_frgament.newIntance();
                    pushFragments_with_data(fragment, true, R.anim.left_in, 0,"");

                }



                break;
            case R.id.add_event1:

                // The calendar entry runs from the stored start date at 8 AM to the end date at
                // 8 PM.
                Staticfuntions.addevent(mainfrag_activity, Strings.challenge_name, Strings.challengge_description, 3, Strings.start_date, Strings.end_date, "08:00 AM", "08:00 PM");
                break;
            case R.id.more:
                leaderboarddialog();
                break;
            case R.id.search:

                fragment = Search_fragment.newInstance();
                // The search screen slides up and is added to the back stack like the other
                // pushes.
                pushFragments_with_data(fragment, true, R.anim.slideup, 0,"");
                break;
            case R.id.button1:
                // Clearing the id makes pushFragments skip its id bundle, so Contact_fragment gets
                // the name and description arguments.
                Strings.id = null;
                Staticvaribles.dialog.dismiss();
                fragment = Contact_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.button2:
                Staticvaribles.dialog.dismiss();
                // The step counter activity receives the challenge id as the "challenge_id" extra.
                Intent intent = new Intent(mainfrag_activity, ChallengeStepcounter_activity.class);
                intent.putExtra("challenge_id", Strings.id);
                startActivity(intent);
                break;
            case R.id.button5:
                Staticvaribles.dialog.dismiss();
                if (map == null) {
                    COMUNICATWITMAP(0, true, map);
                } else {
                    COMUNICATWITMAP(0, true, map);
                }

                break;
            case R.id.button6:
                Staticvaribles.dialog.dismiss();
                break;
            case R.id.button7:
                // The dialog stays open after sharing, unlike the other action buttons.
                sharedata();
                break;
            case R.id.button8:
                Staticvaribles.dialog.dismiss();
                startActivity(new Intent(mainfrag_activity,AddStepsManually_activity.class));
                break;
            case R.id.invite_contact:
                // Without a connection, the tap does nothing.
                if(Networkstatus.checkConnection(mainfrag_activity)) {
                    // A team challenge needs a team chosen through communicate first. Other
                    // categories, or a null category, register with team_ids still empty.
                    if (Strings.category != null && Strings.category.equals("Team")) {
                        if (!team_ids.equals("")) {
                            invitationrequest("", Apiconfg.user_challenge_registration);
                        } else {
                            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.selecteam);
                        }
                    } else {
                        invitationrequest("", Apiconfg.user_challenge_registration);
                    }
                }

                break;
            case R.id.selectteam:
                // teams_response is only set once the team list request succeeds, so the picker
                // stays closed until then.
                if(teams_response!=null){
                    show_team_dialog();

                }


                break;
            case R.id.closes:
                // team_dialog exists only after show_team_dialog has run, and that method is also
                // the only place that wires this button.
                team_dialog.dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * When data is not empty, it attaches the challenge name and description, not data itself, and
     * records this screen in Keys.fragment_call. For example, the invite button passes
     * Strings.challenge_name, so Contact_fragment gets arguments, while the skip button passes ""
     * and Mychallanges_frgament gets none. data must not be null, because equals is called on it.
     */
    public void pushFragments_with_data(Fragment fragment, boolean shouldAnimate, int animEnter, int animExit,String data) {

       if(!data.equals("")){
           Bundle bundle = new Bundle();
           bundle.putString(Keys.event_name, Strings.challenge_name);
           bundle.putString(Keys.event_description, Strings.challengge_description);
           Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.my_challenge_detail_frament);
           fragment.setArguments(bundle);
       }


        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animEnter, animExit);
        }
        // Putting the transaction on the back stack lets the back key return to this detail
        // screen.
        ft.addToBackStack(null);
        fragment.setRetainInstance(true);
        // The new fragment takes this fragment's place in the host's tabcontent container.
        ft.replace(android.R.id.tabcontent, fragment);

        ft.commit();

    }

    /**
     * The three texts come from the parameters. Visibility and the team button depend on
     * challenge_type, Strings.category, Strings.challenge_image and Strings.user_id.
     */
    public void setdatail(String challengge_duration, String how_to_win, String challengge_description) {
        // For any type other than Keys.active, search is hidden and the more icon is shown; the
        // more icon is what opens the action dialog.
        if (!challenge_type.equals(Keys.active)) {
            Staticvaribles.imageView2.setVisibility(View.GONE);
            Staticvaribles.imageView8.setVisibility(View.VISIBLE);
        }
        if (Strings.challenge_image != null) {
            setimag(Strings.challenge_image);
        }
        if (Strings.category != null) {
            // Only "Individual" and "Team" change the team button; any other category leaves it as
            // the layout sets it.
            if (Strings.category.equals("Individual")) {
                Staticvaribles.team.setVisibility(View.GONE);
            } else if (Strings.category.equals("Team")) {
                // For joined or completed challenges, the stored team name is shown and the button
                // is disabled, so no team list is fetched.
                if (challenge_type.equals("mychallenges") || challenge_type.equals("complete")) {
                    Staticvaribles.team.setEnabled(false);
                    Staticvaribles.team.setText(Strings.team);

                } else {
                    if(Networkstatus.checkConnection(mainfrag_activity)) {
                        // The fetched list lands in teams_response, which the team button waits
                        // for before opening the picker.
                        invitationrequest("team", Apiconfg.team_challenge);
                    }
                }
            }
        }

        if (challengge_duration != null) {
            Staticvaribles.start_duration.setText(challengge_duration);
        }

        if (how_to_win != null) {
            Staticvaribles.how_to_win.setText(how_to_win);
        }

        if (challengge_description != null) {
            Staticvaribles.challenge_description.setText(challengge_description);
        }
        // When the logged-in user's id, saved as "user_id_app", equals the challenge's user_id,
        // the invite/register button is hidden.
        String user_id_app = Staticfuntions.readPreferences(mainfrag_activity, "user_id_app", "");
        if (Strings.user_id != null) {
            if (Strings.user_id.equals(user_id_app)) {

                button.setVisibility(View.GONE);
            }
        }

}

    public void setimag(String challenge_image) {
        // The stored image value is a path appended to Apiconfg.baseurl. It is scaled to fill the
        // view with a center crop, and chal_hover shows while it loads.
        Picasso.with(getContext()).load(Apiconfg.baseurl + challenge_image).
                fit().centerCrop().placeholder(R.drawable.chal_hover).into(Staticvaribles.imageView5);
    }

    /**
     * type "team" loads the team list into teams_response. Any other type registers the user for the
     * challenge and then offers the contact invite dialog.
     */
    public void invitationrequest(final String type, String url) {
        // Both listeners hide this progress dialog, whatever the response contains.
        Staticfuntions.progrss(mainfrag_activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "response = " + response);
                // Success is judged by the substring "success" anywhere in the body. A body
                // without it only hides the progress dialog.
                if (response.contains("success")) {

                    if(type.equals("team")) {

                        try {
                              // If parsing fails, teams_response keeps its previous value.
                              teams_response = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }else{
                        // A successful registration offers to invite contacts or skip to the
                        // challenge list.
                        contact_skip_dialog();
                    }
                }
                Staticfuntions.hidedialoge();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("TAG", "Error = " + error);
                Staticfuntions.hidedialoge();

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // A team fetch sends only challenge_id. A registration also sends user_id and the
                // selected team_ids as team_id, which is empty for non-team challenges.
                Map<String, String> params = new HashMap<String, String>();
                if (!type.equals("team")) {
                    params.put("user_id", Staticfuntions.readPreferences(mainfrag_activity, "user_id_app", ""));
                    params.put("team_id", team_ids);
                }
                // Strings.id is read when Volley builds the body, not when the request is queued.
                params.put("challenge_id", Strings.id);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        queue.add(stringRequest);
    }

    protected Button dialog_button1, dialog_button2, dialog_button3, dialog_button4, dialog_button5, dialog_button6, dialog_button7, dialog_button8;

    public void leaderboarddialog() {
        // The dialog is kept in a static field so the button1 to button8 cases of onClick can
        // dismiss it.
        Staticvaribles.dialog = new Dialog(getContext(), R.style.DialogSlideAnim);
        Staticvaribles.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Staticvaribles.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Staticvaribles.dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Only buttons 1, 2 and 5 to 8 are bound from the layout and wired to onClick.
        Staticvaribles.dialog.setContentView(R.layout.leaderboard_diloge);
        dialog_button1 = (Button) Staticvaribles.dialog.findViewById(R.id.button1);
        dialog_button2 = (Button) Staticvaribles.dialog.findViewById(R.id.button2);
        dialog_button5 = (Button) Staticvaribles.dialog.findViewById(R.id.button5);
        dialog_button6 = (Button) Staticvaribles.dialog.findViewById(R.id.button6);
        dialog_button7 = (Button) Staticvaribles.dialog.findViewById(R.id.button7);
        dialog_button8 = (Button) Staticvaribles.dialog.findViewById(R.id.button8);



        dialog_button5.setOnClickListener(this);
        dialog_button6.setOnClickListener(this);
        dialog_button1.setOnClickListener(this);
        dialog_button2.setOnClickListener(this);
        dialog_button7.setOnClickListener(this);
        dialog_button8.setOnClickListener(this);

        Staticvaribles.dialog.show();

    }

    //mychallenges step counter fragment
    @Override
    public void COMUNICATWITMAP(int position, boolean flag, Map<String, String> contact_hashmap) {

        Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.my_challenge_step_frament);
        fragment = Mychallengesteps_fragment.newInstance();
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.right_in, 0);
        // bundle is the original arguments; the push methods build their own.
        fragment.setArguments(bundle);
        ft.replace(android.R.id.tabcontent, fragment);

        ft.commit();


    }

    protected Dialog contact_dialog,team_dialog;

    public void contact_skip_dialog() {
        // This dialog is shown after a successful registration and is centered rather than
        // bottom-aligned.
        contact_dialog = new Dialog(getContext(), R.style.DialogSlideAnim);
        // The title feature is requested before setContentView, which Android requires for window
        // features.
        contact_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        contact_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        contact_dialog.getWindow().setGravity(Gravity.CENTER);
        contact_dialog.setContentView(R.layout.contact_skip_dialog);
        Button invite = (Button) contact_dialog.findViewById(R.id.invite);
        Button skip = (Button) contact_dialog.findViewById(R.id.skip);
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = Contact_fragment.newInstance();
                // Passing the challenge name as data makes Contact_fragment receive the name and
                // description arguments.
                pushFragments_with_data(fragment, true, R.anim.right_in, 0,Strings.challenge_name);
                contact_dialog.dismiss();
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping returns to the challenge list without arguments.
                fragment = Mychallanges_frgament.newIntance();
                pushFragments_with_data(fragment, true, R.anim.right_in, 0,"");
                contact_dialog.dismiss();
            }
        });
        contact_dialog.show();

    }

    /**
     * communicate fills these from the team picker. team_ids gates team registration and is sent
     * as team_id.
     */
    String team_names = "", team_ids = "";


    public void show_team_dialog() {
        team_dialog = new Dialog(getContext(), R.style.DialogSlideAnim);
        team_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        team_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        team_dialog.getWindow().setGravity(Gravity.CENTER);
        team_dialog.setContentView(R.layout.selectteamdialog);
        Staticvaribles.team_recycler = (RecyclerView) team_dialog.findViewById(R.id.team_recycler);
        Staticvaribles.closes = (Button) team_dialog.findViewById(R.id.closes);
        Staticvaribles.team_recycler.setLayoutManager(new LinearLayoutManager(mainfrag_activity, LinearLayoutManager.VERTICAL, false));

        // The saved response is parsed again with Gson on each open. The dialog is shown only when
        // the parsed team list exists and is not empty; otherwise the tap shows nothing.
        if(teams_response!=null){
            Gson gson = new Gson();
            Teams_model teams_model = gson.fromJson(teams_response.toString(), Teams_model.class);
            if(teams_model.getTeam()!=null) {
                if (teams_model.getTeam().size() > 0) {
                    // The adapter gets this fragment as its Team_detailcomunication, which links a
                    // selection back to communicate.
                    Staticvaribles.team_recycler.setAdapter(new Team_adapter(teams_model.getTeam(), this, mainfrag_activity));
                    Staticvaribles.closes.setOnClickListener(this);
                    team_dialog.show();
                }
            }
        }
    }



    @Override
    public void communicate(String team_ids, String team_names) {
        this.team_names = team_names;
        this.team_ids = team_ids;
        team_dialog.dismiss();
        Staticvaribles.team.setText(team_names);
    }



    /**
     * If both the name and the id are set, the second setArguments replaces the first, so only
     * Keys.id reaches the new fragment, though Keys.fragment_call is still written. For example,
     * with the name "Walk" and the id "12", the fragment gets just the id "12".
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animEnter, int animExit) {
        if (Strings.challenge_name != null) {
            Bundle bundle = new Bundle();
            bundle.putString(Keys.event_name, Strings.challenge_name);
            bundle.putString(Keys.event_description, Strings.challengge_description);
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.my_challenge_detail_frament);
            fragment.setArguments(bundle);
        }
        if (Strings.id != null) {
            Bundle bundle = new Bundle();
            bundle.putString(Keys.id, Strings.id);
            fragment.setArguments(bundle);

        }
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animEnter, animExit);
        }
        ft.addToBackStack(null);

        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);

        ft.commit();
    }

    public void sharedata() {
        // It reads the share title and description from the private Keys.bottomshare preferences,
        // with empty defaults, and passes them to the shared share helper.
        Staticvaribles.bottomshare = mainfrag_activity.getSharedPreferences(Keys.bottomshare, Context.MODE_PRIVATE);
        Strings.bottomshare_title = Staticvaribles.bottomshare.getString(Keys.bottomshare_title, "");
        Strings.bottomshare_des = Staticvaribles.bottomshare.getString(Keys.bottomshare_des, "");
        Staticfuntions.sharedata(mainfrag_activity, Strings.bottomshare_title, Strings.bottomshare_des);
    }


}
