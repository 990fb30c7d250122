/*
 * Shows the user's challenges in three collapsible lists (my, active and completed) under a banner
 * slider. onCreateView stores the header views in the shared Staticvaribles slots, sets up the
 * lists and banners, and, when online, shows a progress dialog and posts the stored user id to
 * Apiconfg.my_challenges on a Volley queue. On success the response's "value" object is parsed
 * with Gson into three models. Each non-empty list gets an adapter that receives this fragment as
 * its callback, and each empty list has its header disabled. Selections come back through
 * communicate or COMUNICATWITMAP, which save a Keys.fragment_call value and replace
 * android.R.id.tabcontent with the detail or steps fragment.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Activechallenge_adapter;
import pelmemex.re2qa.com.olathepark.adapters.Completechallegne_adapter;
import pelmemex.re2qa.com.olathepark.adapters.Mychallenges_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Fragment_communication;
import pelmemex.re2qa.com.olathepark.interfaces.Hashmap_frag_Commuinication;
import pelmemex.re2qa.com.olathepark.modle.Activechallenge_modle;
import pelmemex.re2qa.com.olathepark.modle.Completechallegne_modle;
import pelmemex.re2qa.com.olathepark.modle.Mychallenges_modle;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.views.BannerSlider;

/**
 * Both callback interfaces are implemented here because each adapter receives this fragment and
 * reports selections through one of them.
 */
public class Mychallanges_frgament extends Fragment implements View.OnClickListener, Fragment_communication, Hashmap_frag_Commuinication {
    public Mainfrag_activity mainfrag_activity;
    /**
     * A new queue is made in onAttach and stopped in onDestroy; Api_my_challenges runs its one
     * request on it.
     */
    public RequestQueue queue;
    Fragment fragment;
    Gson mGson;
    protected RecyclerView mychallenge_recycler_view1, activechallenge_recycler_view2, completechallenge_recycler_view3;
    protected LinearLayout nodata_layout;
    /**
     * Each of the three models stays null until a response parses, and each holds the latest
     * parsed response after that.
     */
    protected Activechallenge_modle activechallenge_modle = null;
    protected Mychallenges_modle mychallenges_modle = null;
    protected Completechallegne_modle completechallegne_modle;
    protected Mychallenges_adapter mychallenges_adapter;
    protected Activechallenge_adapter activechallenge_adapter;
    protected Completechallegne_adapter completechallegne_adapter;
    protected NestedScrollView scrollView;
    protected BannerSlider bannerSlider;
    /**
     * Created in onAttach and refilled by setBnner, which then passes it to bannerSlider.
     */
    ArrayList<Banner> banners;


    public static Mychallanges_frgament newIntance() {
        return new Mychallanges_frgament();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a Mainfrag_activity; the dialogs,
        // preferences and adapters below all take this reference.
        mainfrag_activity = (Mainfrag_activity) context;
        // A new Volley queue is made on each attach, and Api_my_challenges's request runs on
        // it.
        queue = Volley.newRequestQueue(getActivity());
        banners = new ArrayList<>();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads, so queued requests are not processed once the
        // fragment is destroyed.
        queue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already run by now, so mainfrag_activity is non-null here.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mychalenges_frgament, container, false);
        // The header views are kept in static Staticvaribles fields. They point at this fragment's
        // view until another screen reassigns them, and onClick and the response handler read them
        // back from those fields.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.title_image);

        Staticvaribles.imageView4 = (ImageView) view.findViewById(R.id.mychallenge);
        Staticvaribles.imageView5 = (ImageView) view.findViewById(R.id.activechallenge);
        Staticvaribles.imageView6 = (ImageView) view.findViewById(R.id.completechallenge);

        Staticvaribles.imageView10 = (ImageView) view.findViewById(R.id.mychallengey_arow1);
        Staticvaribles.imageView11 = (ImageView) view.findViewById(R.id.activechallenge_arow2);
        Staticvaribles.imageView12 = (ImageView) view.findViewById(R.id.completechallenge_arow3);

        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        bannerSlider = (BannerSlider) view.findViewById(R.id.banner_slider1);


        Staticvaribles.textView1 = (MTextView) view.findViewById(R.id.title);
        Staticvaribles.textView2 = (MTextView) view.findViewById(R.id.title1);

        // Title and subtitle use Strings.title_font at sizes 15 and 13, both with Typeface.NORMAL.
        Staticfuntions.typase(Staticvaribles.textView1, Strings.title_font, mainfrag_activity, 15, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView2, Strings.title_font, mainfrag_activity, 13, Typeface.NORMAL);
        Staticvaribles.textView1.setText(R.string.challengs);
        Staticvaribles.textView1.setVisibility(View.VISIBLE);
        Staticvaribles.textView2.setText(R.string.pelmemex);
        Staticvaribles.textView2.setVisibility(View.VISIBLE);

        // The title image is hidden so that the two text titles set above take its place.
        Staticvaribles.imageView3.setVisibility(View.GONE);
        // All five clickable header images route to onClick; the arrow images in imageView10 to
        // imageView12 only change their drawable there.
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);
        Staticvaribles.imageView5.setOnClickListener(this);
        Staticvaribles.imageView6.setOnClickListener(this);


        nodata_layout = (LinearLayout) view.findViewById(R.id.nodata);
        mychallenge_recycler_view1 = (RecyclerView) view.findViewById(R.id.mychallenge_recycler_view1);
        activechallenge_recycler_view2 = (RecyclerView) view.findViewById(R.id.activechallenge_recycler_view2);
        completechallenge_recycler_view3 = (RecyclerView) view.findViewById(R.id.completechallenge_recycler_view3);
        // Layout managers go on before any adapter is set, and setBnner runs only after
        // bannerSlider has been found.
        setRecyclerView();
        setBnner();


        // When offline, only the no-internet dialog shows, no request is sent, and the three lists
        // stay without adapters.
        if (Networkstatus.checkConnection(mainfrag_activity)) {

            // The progress dialog opened here is closed by Staticfuntions.hidedialoge in both the
            // success and the error callbacks.
            Staticfuntions.progrss(mainfrag_activity);
            Api_my_challenges();

        } else {
            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();



    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.action_icon2:
                // The home icon is disabled here, so later taps on it in this view are ignored.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                // Home slides in with R.anim.left_in, while Search below uses R.anim.slideup.
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;

            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0);
                break;

            case R.id.mychallenge:
                // Each header tap toggles its list. For example, a GONE list becomes VISIBLE and
                // its arrow turns to warr_up, and the next tap reverses both.
                if (mychallenge_recycler_view1.getVisibility() == View.GONE) {
                    mychallenge_recycler_view1.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView10.setImageResource(R.drawable.warr_up);
                } else {
                    mychallenge_recycler_view1.setVisibility(View.GONE);
                    Staticvaribles.imageView10.setImageResource(R.drawable.warr_down);
                }
                break;

            case R.id.activechallenge:
                if (activechallenge_recycler_view2.getVisibility() == View.GONE) {
                    activechallenge_recycler_view2.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView11.setImageResource(R.drawable.warr_up);
                } else {
                    activechallenge_recycler_view2.setVisibility(View.GONE);
                    Staticvaribles.imageView11.setImageResource(R.drawable.warr_down);
                }
                break;
            case R.id.completechallenge:
                if (completechallenge_recycler_view3.getVisibility() == View.GONE) {
                    completechallenge_recycler_view3.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView12.setImageResource(R.drawable.warr_up);
                } else {
                    completechallenge_recycler_view3.setVisibility(View.GONE);
                    Staticvaribles.imageView12.setImageResource(R.drawable.warr_down);
                }
                break;


        }
    }


    /**
     * Builds a POST request whose listener supplies the parameters and handles the reply, then
     * runs it on queue. Call it only after onAttach has created the queue and onCreateView has
     * bound the lists.
     */
    public void Api_my_challenges() {

        VolleyStringRequest request = new VolleyStringRequest(Request.Method.POST, Apiconfg.my_challenges);
        request.SetVolleyResponseListener(new VolleyResponseListener() {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void OnSuccessListener(JSONObject response) {
                // Logs the whole response body at error level under the tag "response".
                Log.e("response", response.toString());
                mGson = new Gson();
                if (response != null) {
                    try {
                        // A missing "value" key throws JSONException, which is caught below and
                        // shows the weak-internet dialog.
                        JSONObject jsonObject = (JSONObject) response.get("value");
                        // The same JSON text is mapped onto all three model classes. Gson leaves
                        // out fields a class does not declare, so each model keeps only what its
                        // own fields name.
                        activechallenge_modle = mGson.fromJson(jsonObject.toString(), Activechallenge_modle.class);
                        mychallenges_modle = mGson.fromJson(jsonObject.toString(), Mychallenges_modle.class);
                        completechallegne_modle = mGson.fromJson(jsonObject.toString(), Completechallegne_modle.class);

                        // With a null or empty list the header is disabled, so the user cannot
                        // toggle this section open.
                        if (mychallenges_modle.getValue() != null && mychallenges_modle.getValue().size() > 0) {
                            mychallenges_adapter = new Mychallenges_adapter(mychallenges_modle.getValue(), Mychallanges_frgament.this, mainfrag_activity);
                            mychallenge_recycler_view1.setAdapter(mychallenges_adapter);
                            mychallenge_recycler_view1.setVisibility(View.VISIBLE);
                        } else {
                            Staticvaribles.imageView4.setEnabled(false);

                        }
                        // An empty active list also shows nodata_layout and hides the active list
                        // outright, besides disabling its header.
                        if (activechallenge_modle.getValue() != null && activechallenge_modle.getValue().size() > 0) {
                            activechallenge_adapter = new Activechallenge_adapter(activechallenge_modle.getValue(), Mychallanges_frgament.this, mainfrag_activity);
                            activechallenge_recycler_view2.setAdapter(activechallenge_adapter);
                            activechallenge_recycler_view2.setVisibility(View.VISIBLE);

                        } else {
                            nodata_layout.setVisibility(View.VISIBLE);
                            activechallenge_recycler_view2.setVisibility(View.GONE);
                            Staticvaribles.imageView5.setEnabled(false);

                        }
                        if (completechallegne_modle.getValue() != null && completechallegne_modle.getValue().size() > 0) {
                            completechallegne_adapter = new Completechallegne_adapter(completechallegne_modle.getValue(), Mychallanges_frgament.this, mainfrag_activity);
                            // Unlike the other two lists, the completed list gets its adapter
                            // without being made visible; it shows only if its layout or the
                            // header toggle makes it visible.
                            completechallenge_recycler_view3.setAdapter(completechallegne_adapter);
                        } else {
                            Staticvaribles.imageView6.setEnabled(false);
                        }


                        Staticfuntions.hidedialoge();


                    } catch (JSONException e) {
                        // This path does not close the progress dialog itself; the hidedialoge
                        // call after the try closes it.
                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                    } catch (JsonSyntaxException e) {
                        Staticfuntions.hidedialoge();

                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                        e.printStackTrace();
                    }
                    Staticfuntions.hidedialoge();

                }
                Staticfuntions.hidedialoge();

            }

            @Override
            public Map<String, String> OnPreExecute() {

                // The POST body carries one parameter, user_id, read from the "user_id_app"
                // preference, or "" when nothing is stored.
                Map<String, String> map = new HashMap<>();
                map.put("user_id", Staticfuntions.readPreferences(mainfrag_activity, "user_id_app", ""));


                return map;
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();

                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }

                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
            }
        });
        request.Execute(queue);
    }


    /**
     * Unlike More_fragment's version, this one applies the enterAnimation and exitAnimation passed
     * in. It records the step on the back stack so Back returns to this list.
     */
    public void pushFragments(Fragment fragment, boolean animation, int enterAnimation, int exitAnimation) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (animation) {
            fragmentTransaction.setCustomAnimations(enterAnimation, exitAnimation);
        }
        fragment.setRetainInstance(true);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(android.R.id.tabcontent, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Nested scrolling is turned off on all three lists so they move with the enclosing
     * NestedScrollView instead of scrolling on their own.
     */
    public void setRecyclerView() {
        mychallenge_recycler_view1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mychallenge_recycler_view1.setNestedScrollingEnabled(false);

        activechallenge_recycler_view2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        activechallenge_recycler_view2.setNestedScrollingEnabled(false);

        completechallenge_recycler_view3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        completechallenge_recycler_view3.setNestedScrollingEnabled(false);

    }

    /**
     * Fills banners with three fixed remote images, replacing those of an earlier call.
     */
    public void setBnner() {

        banners.clear();

        banners.add(new RemoteBanner("https://www.mensjournal.com/wp-content/uploads/mj-618_348_lee-boyce-tips-for-more-effective-workouts.jpg"));
        banners.add(new RemoteBanner("http://www.electricislandfestival.com/wp-content/uploads/2017/05/EDM1.jpg"));
        banners.add(new RemoteBanner("https://static.highsnobiety.com/wp-content/uploads/2017/10/18124844/best-workout-videos-01-480x320.jpg"));
        // The slider is handed the refilled list each time setBnner runs.
        bannerSlider.setBanners(banners);
    }


    @Override
    public void communicate(int int_postion, boolean change_fr, String stringdata) {
        Bundle bundle = new Bundle();
        bundle.putString(Keys.my_challenge_data, stringdata);

        if (int_postion == 1) {
            fragment = Mychallenegsdetail_fragment.newInstance();
        } else {
            fragment = Mychallengesteps_fragment.newInstance();
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.right_in, 0);
        // Keys.fragment_call is set to Keys.searcg_fragment whichever destination is chosen.
        Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.searcg_fragment);

        fragment.setArguments(bundle);
        fragmentTransaction.replace(android.R.id.tabcontent, fragment);
        // No addToBackStack call is made here, so this replacement is not recorded for Back.
        fragmentTransaction.commit();

    }


    @Override
    public void COMUNICATWITMAP(int int_postion, boolean change_fr, Map<String, String> stringmap) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(Keys.my_challenge_data, (Serializable) stringmap);
        if (int_postion == 1) {
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.my_challenge_main);
            fragment = Mychallenegsdetail_fragment.newInstance();
        } else {
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.my_challenge_step_frament);
            fragment = Mychallengesteps_fragment.newInstance();
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.right_in, 0);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(android.R.id.tabcontent, fragment);
        // As in communicate, the replacement is committed without a back stack entry.
        fragmentTransaction.commit();
    }
}
