/*
 * Shows a community-center screen: once its view is built it fetches one JSON reply over the
 * network, fills a banner slider and a contact line from it, and keeps the reply's "value" object
 * so that five collapsible sections can be filled from it when tapped. Views are bound into static
 * fields of Staticvaribles and read back from there in onClick, so the view must exist before any
 * click is handled. Section taps store links and an address in fields and in the static Strings
 * holders, and the link, map and call buttons reuse them. Navigation replaces the tab content
 * through pushFragments.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Community_admmision_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.BackButtonHandlerInterface;
import pelmemex.re2qa.com.olathepark.modle.Commuinity_admmission_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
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

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.views.BannerSlider;

/**
 * Handles every click of its own views itself, switching on the view id in onClick.
 */
public class Community_fragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onAttach and stopped in onDestroy; the community request in Api_community_center
     * is queued on it.
     */
    public RequestQueue queue;
    /**
     * Host activity, cast from the attach context; it is used as the Context for dialogs, fonts,
     * preferences and the dialer.
     */
    public Mainfrag_activity mainfrag_activity;
    /**
     * Filled by setBnner and handed to bannerSlider; it is created once per attach and setBnner
     * only appends to it.
     */
    ArrayList<Banner> banners;
    protected BannerSlider bannerSlider;
    protected NestedScrollView scrollView;
    protected RecyclerView admission_list;
    protected LinearLayout eventrental_layout, pools_layout, hours_layout, membership_layout;
    Fragment fragment;
    Gson mGson;
    protected Community_admmision_adapter community_admmision_adapter;
    Bundle bundle;
    String image = "";
    JSONArray fitness_member_array = null;
    JSONArray slider_aray = null, eventrental = null, pools = null, hours_array = null, membership_array = null, communityinfo = null;
    /**
     * Each link is set only when its section is opened in onClick, so the matching link button
     * reports "no address" until then.
     */
    String rental_link, pool_link = null, membership_link = null;
    /**
     * Null until the reply arrives; the section toggles in onClick test it so a section only opens
     * once data is there.
     */
    JSONObject jsonObject = null;

    private BackButtonHandlerInterface backButtonHandler;

    /**
     * Returns a plain instance with no arguments; everything is loaded from the network after the
     * view is created.
     */
    public static Community_fragment newIntance() {
        return new Community_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainfrag_activity = (Mainfrag_activity) context;
        queue = Volley.newRequestQueue(getActivity());
        banners = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        queue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_fragment, container, false);
        // These are static slots, so the views of this fragment stay reachable from onClick and
        // from any other code that reads Staticvaribles.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.title_image);
        Staticvaribles.imageView4 = (ImageView) view.findViewById(R.id.button1);
        Staticvaribles.imageView5 = (ImageView) view.findViewById(R.id.button2);
        Staticvaribles.imageView6 = (ImageView) view.findViewById(R.id.button3);
        Staticvaribles.imageView7 = (ImageView) view.findViewById(R.id.button4);
        Staticvaribles.imageView8 = (ImageView) view.findViewById(R.id.button5);
        Staticvaribles.imageView10 = (ImageView) view.findViewById(R.id.commuinty_arow1);
        Staticvaribles.imageView11 = (ImageView) view.findViewById(R.id.commuinty_arow2);
        Staticvaribles.imageView12 = (ImageView) view.findViewById(R.id.commuinty_arow3);
        Staticvaribles.imageView13 = (ImageView) view.findViewById(R.id.commuinty_arow4);
        Staticvaribles.imageView14 = (ImageView) view.findViewById(R.id.commuinty_arow5);
        Staticvaribles.imageView15 = (ImageView) view.findViewById(R.id.loac);
        Staticvaribles.imageView16 = (ImageView) view.findViewById(R.id.call_now);
        Staticvaribles.imageView18 = (ImageView) view.findViewById(R.id.hours_image);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        bannerSlider = (BannerSlider) view.findViewById(R.id.banner_slider1);
        Staticvaribles.textView1 = (MTextView) view.findViewById(R.id.title);
        Staticvaribles.textView2 = (MTextView) view.findViewById(R.id.title1);
        Staticvaribles.textView3 = (MTextView) view.findViewById(R.id.event_rental_title);
        Staticvaribles.textView4 = (MTextView) view.findViewById(R.id.event_rental_title_des);
        Staticvaribles.textView5 = (MTextView) view.findViewById(R.id.event_rental_keyword);
        Staticvaribles.textView6 = (MTextView) view.findViewById(R.id.pools_address);
        Staticvaribles.textView7 = (MTextView) view.findViewById(R.id.schedule);
        Staticvaribles.textView8 = (MTextView) view.findViewById(R.id.features);
        Staticvaribles.textView9 = (MTextView) view.findViewById(R.id.pool_keyword);
        Staticvaribles.textView10 = (MTextView) view.findViewById(R.id.mon_to_fri_time);
        Staticvaribles.textView11 = (MTextView) view.findViewById(R.id.saturday);
        Staticvaribles.textView12 = (MTextView) view.findViewById(R.id.sunday);
        Staticvaribles.textView13 = (MTextView) view.findViewById(R.id.hour_key_dec);
        Staticvaribles.textView14 = (MTextView) view.findViewById(R.id.hour_dec);
        Staticvaribles.textView15 = (MTextView) view.findViewById(R.id.heading);
        Staticvaribles.textView16 = (MTextView) view.findViewById(R.id.benefits);
        Staticvaribles.textView21 = (MTextView) view.findViewById(R.id.view_detail);
        Staticvaribles.textView17 = (MTextView) view.findViewById(R.id.resident_membership);
        Staticvaribles.textView18 = (MTextView) view.findViewById(R.id.resident_membership_key_dec);
        Staticvaribles.community_text = (MTextView) view.findViewById(R.id.community_text);
        Staticvaribles.resident_membership_key = (MTextView) view.findViewById(R.id.resident_membership_key);
        // textView21 is assigned twice; this second lookup, schedule_link, is the view it holds
        // from here on, which is the one onClick matches as R.id.schedule_link.
        Staticvaribles.textView21 = (MTextView) view.findViewById(R.id.schedule_link);
        Staticvaribles.membership_link_text = (MTextView) view.findViewById(R.id.member_ship_link);
        Staticvaribles.rental_lnk = (MTextView) view.findViewById(R.id.rental_link);

        // Title text is set to size 15 and subtitle to 13 with the title font, both in normal
        // style.
        Staticfuntions.typase(Staticvaribles.textView1, Strings.title_font, mainfrag_activity, 15, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView2, Strings.title_font, mainfrag_activity, 13, Typeface.NORMAL);
        Staticvaribles.textView1.setText(R.string.community_center);
        Staticvaribles.textView1.setVisibility(View.VISIBLE);
        Staticvaribles.textView2.setText(R.string.pelmemex);
        Staticvaribles.textView2.setVisibility(View.VISIBLE);
        // The title image is hidden so the two text titles show in its place.
        Staticvaribles.imageView3.setVisibility(View.GONE);
        Staticvaribles.textView21.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);
        Staticvaribles.imageView5.setOnClickListener(this);
        Staticvaribles.imageView6.setOnClickListener(this);
        Staticvaribles.imageView7.setOnClickListener(this);
        Staticvaribles.imageView8.setOnClickListener(this);
        Staticvaribles.imageView15.setOnClickListener(this);
        Staticvaribles.imageView16.setOnClickListener(this);
        Staticvaribles.textView21.setOnClickListener(this);
        Staticvaribles.membership_link_text.setOnClickListener(this);
        Staticvaribles.rental_lnk.setOnClickListener(this);

        admission_list = (RecyclerView) view.findViewById(R.id.recycler_view1);
        eventrental_layout = (LinearLayout) view.findViewById(R.id.button2_layout);
        pools_layout = (LinearLayout) view.findViewById(R.id.button3_layout);
        hours_layout = (LinearLayout) view.findViewById(R.id.button4_layout);
        membership_layout = (LinearLayout) view.findViewById(R.id.button5_layout);

        setRecyclerView();

        // With a connection a progress dialog is shown before the request, and the reply or error
        // handlers hide it; without one only an error dialog is shown and nothing is loaded.
        if (Networkstatus.checkConnection(mainfrag_activity)) {
            Staticfuntions.progrss(mainfrag_activity);
            Api_community_center();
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
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.action_icon2:
                // The home icon is disabled before navigating, so a second tap cannot push the
                // home screen again.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                // An empty extra means pushFragments attaches no arguments and saves no
                // preference.
                pushFragments(fragment, true, R.anim.left_in, 0, "");
                break;

            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0, "");
                break;

            case R.id.button1:
                // A section opens only when it is hidden and the reply has arrived; in every other
                // case it is set hidden, so before the reply a tap just keeps it closed with the
                // arrow down.
                if (admission_list.getVisibility() == View.GONE && jsonObject != null) {
                    admission_list.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView10.setImageResource(R.drawable.warr_up);

                } else {
                    admission_list.setVisibility(View.GONE);
                    Staticvaribles.imageView10.setImageResource(R.drawable.warr_down);
                }
                break;

            case R.id.button2:
                if (eventrental_layout.getVisibility() == View.GONE && jsonObject != null) {
                    eventrental_layout.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView11.setImageResource(R.drawable.warr_up);

                    try {
                        // Only the first element of each section array is shown, for example
                        // eventrental [{"title":"Hall", ...}] shows "Hall"; each open reads it
                        // again from jsonObject.
                        eventrental = jsonObject.getJSONArray("eventrental");
                        // The field jsonObject must keep the whole "value" object, because every
                        // other section and setBnner/stecontat read their arrays from it.
                        JSONObject eventrental_object = eventrental.getJSONObject(0);
                        Staticvaribles.textView3.setText(String.valueOf(eventrental_object.getString("title")));
                        Staticvaribles.textView5.setText(String.valueOf(eventrental_object.getString("keywords")));
                        Staticvaribles.textView4.setText(String.valueOf(eventrental_object.getString("description")));
                        Staticvaribles.rental_lnk.setText(String.valueOf(eventrental_object.getString("rental_link")));
                        rental_link = eventrental_object.getString("rental_link");

                    } catch (JSONException e) {
                        // On a missing key the section stays visible with the up arrow and
                        // whatever text it last had, since the break skips the rest.
                        break;
                    }

                } else {
                    eventrental_layout.setVisibility(View.GONE);
                    Staticvaribles.imageView11.setImageResource(R.drawable.warr_down);
                }
                break;

            case R.id.button3:
                if (pools_layout.getVisibility() == View.GONE && jsonObject != null) {
                    pools_layout.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView12.setImageResource(R.drawable.warr_up);


                    try {
                        pools = jsonObject.getJSONArray("pools");
                        JSONObject pool_object = pools.getJSONObject(0);

                        Staticvaribles.textView6.setText(String.valueOf(pool_object.getString("address")));
                        Staticvaribles.textView7.setText(String.valueOf(pool_object.getString("schedule")));
                        Staticvaribles.textView8.setText(String.valueOf(pool_object.getString("features")));
                        Staticvaribles.textView9.setText(String.valueOf(pool_object.getString("keywords")));
                        Staticvaribles.textView21.setText(String.valueOf(pool_object.getString("pool_link")));
                        // Kept for the schedule_link button, which opens it in a browser.
                        pool_link = pool_object.getString("pool_link");
                        // Strings.addrress is static and is also set when the reply arrives
                        // (stecontat); the location button maps it.
                        Strings.addrress = (String.valueOf(pool_object.getString("address")));
                    } catch (JSONException e) {
                        break;
                    }


                } else {
                    pools_layout.setVisibility(View.GONE);
                    Staticvaribles.imageView12.setImageResource(R.drawable.warr_down);
                }
                break;

            case R.id.button4:
                if (hours_layout.getVisibility() == View.GONE && jsonObject != null) {
                    hours_layout.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView13.setImageResource(R.drawable.warr_up);


                    try {
                        hours_array = jsonObject.getJSONArray("hours");
                        JSONObject hours_object = hours_array.getJSONObject(0);
                        Staticvaribles.textView10.setText(String.valueOf(hours_object.getString("mon_to_fri_time")));
                        Staticvaribles.textView11.setText(String.valueOf(hours_object.getString("sat_time")));
                        Staticvaribles.textView12.setText(String.valueOf(hours_object.getString("sun_time")));
                        Staticvaribles.textView13.setText(String.valueOf(hours_object.getString("description")));
                        Staticvaribles.textView14.setText(String.valueOf(hours_object.getString("keywords")));
                        // The image path from the reply is relative and is prefixed with
                        // Apiconfg.baseurl; Picasso shows the placeholder until the image loads
                        // and scales it to fill the view.
                        Picasso.with(getContext()).load(Apiconfg.baseurl +  hours_object.getString("image_url")).fit().centerCrop().placeholder(R.drawable.chal_hover).into(Staticvaribles.imageView18);

                    } catch (JSONException e) {

                        break;
                    }

                } else {
                    hours_layout.setVisibility(View.GONE);
                    Staticvaribles.imageView13.setImageResource(R.drawable.warr_down);
                }
                break;

            case R.id.button5:
                if (membership_layout.getVisibility() == View.GONE && jsonObject != null) {
                    membership_layout.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView14.setImageResource(R.drawable.warr_up);

                    try {
                        membership_array = jsonObject.getJSONArray("membership");
                        JSONObject membership_object = membership_array.getJSONObject(0);
                        Staticvaribles.textView15.setText(String.valueOf(membership_object.getString("heading")));
                        Staticvaribles.textView16.setText(String.valueOf(membership_object.getString("benefits")));
                        Staticvaribles.textView17.setText(String.valueOf(membership_object.getString("resident_membership")));
                        Staticvaribles.membership_link_text.setText(String.valueOf(membership_object.getString("membership_link")));
                        // Kept for the membership link button, which opens it in a browser.
                        membership_link = membership_object.getString("membership_link");
                        String keywords = membership_object.getString("keywords");
                        // An empty keyword string hides both the keyword text and its label
                        // resident_membership_key. Nothing here sets them visible again, so they stay hidden on
                        // later opens.
                        if (keywords != null && !keywords.equals("")) {
                            Staticvaribles.textView18.setText(keywords);

                        } else {
                            Staticvaribles.textView18.setVisibility(View.GONE);
                            Staticvaribles.resident_membership_key.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        break;
                    }


                } else {
                    membership_layout.setVisibility(View.GONE);
                    Staticvaribles.imageView14.setImageResource(R.drawable.warr_down);
                }
                break;

            case R.id.loac:

                // The map URL is Apiconfg.search_url followed by the stored address, passed as the
                // map_url extra to Map_fragment.
                if (Strings.addrress != null && !Strings.addrress.equals("")) {
                    fragment = Map_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.right_in, 0, Apiconfg.search_url + Strings.addrress);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }

                break;

            case R.id.call_now:
                // Strings.contact is set by stecontat, so the call button does nothing until the
                // reply has been read.
                if (Strings.contact != null) {
                    Staticfuntions.dialer(mainfrag_activity, Strings.contact);
                }
                break;

            case R.id.rental_link:
                if (rental_link != null && !rental_link.equals("")) {
                    fragment = Map_fragment.newInstance();
                    // Unlike the pool and membership links, the rental link is opened inside
                    // Map_fragment rather than in a browser.
                    pushFragments(fragment, true, R.anim.right_in, 0, rental_link);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }

                break;

            case R.id.schedule_link:
                if (pool_link != null && !pool_link.equals("")) {
                    Staticfuntions.openbrowser(mainfrag_activity, pool_link);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }
                break;

            case R.id.member_ship_link:
                if (membership_link != null && !membership_link.equals("")) {
                    Staticfuntions.openbrowser(mainfrag_activity, membership_link);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }
                break;

        }

    }

    /**
     * Sends a GET to Apiconfg.community_center and handles the reply in the listener below; the
     * listener runs after onCreateView has returned, so the views it uses are already bound.
     */
    public void Api_community_center() {
        VolleyStringRequest request = new VolleyStringRequest(Request.Method.GET, Apiconfg.community_center);
        request.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                Log.e("response", String.valueOf(response));

                if (response != null) {
                    try {
                        // The reply must hold an object under "value"; if the key is absent, get
                        // throws JSONException and the catch below does nothing, leaving
                        // jsonObject null so no section can open.
                        JSONObject value = (JSONObject) response.get("value");
                        jsonObject = value;
                        mGson = new Gson();
                        // Gson parses the same object into the model. Its value list feeds the
                        // collapsible list in admission_list, and when that list is null or empty
                        // no adapter is set.
                        Commuinity_admmission_model commuinity_admmission_model = mGson.fromJson(value.toString(), Commuinity_admmission_model.class);
                        if (commuinity_admmission_model.getValue() != null && commuinity_admmission_model.getValue().size() > 0) {
                            community_admmision_adapter = new Community_admmision_adapter(commuinity_admmission_model.getValue());
                            admission_list.setAdapter(community_admmision_adapter);
                        }
                        Staticfuntions.hidedialoge();
                        // The slider and the contact line are filled only when the whole parse
                        // above succeeded.
                        setBnner();
                        stecontat();
                    } catch (JSONException e) {

                    } catch (JsonSyntaxException e) {
                        // A Gson parse failure is reported as a weak-connection dialog, as a
                        // network error is.
                        Staticfuntions.hidedialoge();
                        e.printStackTrace();
                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                    }
                    Staticfuntions.hidedialoge();
                }
                Staticfuntions.hidedialoge();
            }

            @Override
            public Map<String, String> OnPreExecute() {
                // Supplies an empty map to the request, so no extra entries are sent with it.
                return new HashMap<String, String>();
            }

            @Override
            public void OnErrorListener(String error) {
                // The progress dialog is hidden first; a non-empty error text is shown as a toast,
                // and the weak-connection dialog follows in every case.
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
     * Replaces whatever is in android.R.id.tabcontent with the given fragment; animationOut is
     * passed as given, and every caller here passes 0.
     */
    public void pushFragments(Fragment fragment, boolean useAnimation, int animationIn, int animationOut, String extra) {
        // Only a non-empty extra becomes the "map_url" argument, and only then is Keys.fitnesspool
        // saved under Keys.fragment_call; a null or empty extra adds neither.
        if (extra != null && !extra.equals("")) {
            bundle = new Bundle();
            bundle.putString("map_url", extra);
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.fitnesspool);
            fragment.setArguments(bundle);
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (useAnimation) {
            ft.setCustomAnimations(animationIn, animationOut);
        }
        // The new fragment is marked to keep its instance across a configuration change of the
        // host.
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }


    /**
     * A vertical list with nested scrolling off, so the list moves with the surrounding
     * NestedScrollView instead of scrolling by itself.
     */
    public void setRecyclerView() {
        admission_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        admission_list.setNestedScrollingEnabled(false);
    }

    /**
     * Turns each slider entry into a remote banner at Apiconfg.baseurl plus its image_url; image
     * ends holding the last entry's path.
     */
    public void setBnner() {
        image = "";
        try {
            // Needs jsonObject to be set, so it is called only from the reply handler.
            slider_aray = jsonObject.getJSONArray("slider");
            for (int i = 0; i < slider_aray.length(); i++) {
                JSONObject slider_object = slider_aray.getJSONObject(i);
                image = slider_object.getString("image_url");

                banners.add(new RemoteBanner(Apiconfg.baseurl + image));
            }
            // Reached only if every slider entry parsed; a missing key part way leaves the banners
            // added so far in the list but not set on the slider.
            bannerSlider.setBanners(banners);

        } catch (JSONException e) {

        }
    }

    /**
     * Takes the first communityinfo entry for the contact text and number, then stores the first
     * pool's address for the location button.
     */
    public void stecontat() {
        try {
            communityinfo = jsonObject.getJSONArray("communityinfo");
            JSONObject communityinfo_object = communityinfo.getJSONObject(0);
            // A contact_no of 5550100 shows as "Call: 5550100" and is also kept in Strings.contact
            // for the call button.
            Staticvaribles.community_text.setText("Call: " + communityinfo_object.getString("contact_no"));
            Strings.contact = communityinfo_object.getString("contact_no");
            // This runs after the contact is stored, so a missing communityinfo array leaves the
            // address unset too, while a missing pools array still leaves the contact in place.
            Strings.addrress = this.jsonObject.getJSONArray("pools").getJSONObject(0).getString("address");
        } catch (JSONException e) {

        }

    }
}
