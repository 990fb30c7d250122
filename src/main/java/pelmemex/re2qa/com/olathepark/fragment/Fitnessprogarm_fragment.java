/*
 * Shows the fitness-program screen. When the view is created, it binds the title-bar and section
 * views into shared static fields of Staticvaribles. If a connection is available, it then shows a
 * progress dialog and fetches the program JSON with Volley. The success callback keeps the "value"
 * object in jsonObject, fills the two RecyclerViews from Gson-parsed models, and builds the banner
 * slider and the call number. Header buttons then expand or collapse the sections, most of which
 * are filled from jsonObject at the moment they open, so no section expands before a response has
 * arrived.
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
import pelmemex.re2qa.com.olathepark.adapters.Fitness_number_adapter;
import pelmemex.re2qa.com.olathepark.adapters.Personal_trainner_adapter;
import pelmemex.re2qa.com.olathepark.modle.Fitness_member_model;
import pelmemex.re2qa.com.olathepark.modle.Personal_trainner_model;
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
 * Fragment that is also the click listener for every tappable view it binds; onClick dispatches on
 * the view id.
 */
public class Fitnessprogarm_fragment extends Fragment implements View.OnClickListener {
    /**
     * Creates an instance with no arguments; all state is set up later by the lifecycle callbacks.
     */
    public static Fitnessprogarm_fragment newIntance(){
        return new Fitnessprogarm_fragment();
    }
    /**
     * Volley queue created in onAttach and stopped in onDestroy; Api_fitness_program submits its
     * request here.
     */
    public RequestQueue queue;
    /**
     * Host activity, cast in onAttach; used as the Context for dialogs, fonts, toasts, the browser
     * and the dialer.
     */
    public Mainfrag_activity mainfrag_activity;
    protected BannerSlider bannerSlider;
    protected NestedScrollView scrollView;
    /**
     * Banners for the slider; created once in onAttach and appended to by setBnner.
     */
    ArrayList<Banner> banners;
    String image="";
    /**
     * Dance-studio link, set only when the dance section is opened; it stays null until then, so a
     * tap on the link text does nothing before that.
     */
    String link=null;
    JSONArray slider_aray=null;
    JSONArray dancestudio_array=null;
    JSONArray spiningstudio_array=null;
    JSONArray joggingtrack_array=null;
    JSONArray fitness_room_array=null;
    Fragment fragment;
    protected RecyclerView fitness_member_list,personal_trainer_list;
    protected LinearLayout dancestudio_layout,spiningstudio_layout,joggingtrack_layout,fitness_room_layout,personal_trainer_layout;
    protected Fitness_number_adapter fitness_number_adapter;
    protected Personal_trainner_adapter personal_trainner_adapter;
    Gson mGson;
    String name="";
    /**
     * The "value" object of the last successful response; while it is null, every section toggle
     * collapses instead of expanding.
     */
    JSONObject jsonObject=null;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity, so this fragment
        // can only be attached to Mainfrag_activity.
        mainfrag_activity = (Mainfrag_activity) context;
        // A new queue is built for each attachment, from the activity that is now attached.
        queue = Volley.newRequestQueue(getActivity());
        banners = new ArrayList<>();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so no further queued requests are processed once the
        // fragment is destroyed.
        queue.stop();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This works in onCreate only because onAttach, which always runs first, has already set
        // mainfrag_activity.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fitness_progarm_fragment, container, false);
        //this is initiate and find view by id of titalbar...................................|
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        // These views are stored in static fields of Staticvaribles rather than on this instance,
        // so each new view creation overwrites them, and any other code reading those fields sees
        // this layout's views.
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.title_image);
       Staticvaribles.imageView4=(ImageView) view.findViewById(R.id.button1);
        Staticvaribles.imageView5=(ImageView) view.findViewById(R.id.button2);
        Staticvaribles.imageView6=(ImageView) view.findViewById(R.id.button3);
        Staticvaribles.imageView7=(ImageView) view.findViewById(R.id.button4);
        Staticvaribles.imageView8=(ImageView) view.findViewById(R.id.button5);
        Staticvaribles.imageView9=(ImageView) view.findViewById(R.id.button6);
        Staticvaribles.imageView10=(ImageView) view.findViewById(R.id.fitness_arow1);
        Staticvaribles.imageView11=(ImageView) view.findViewById(R.id.fitness_arow2);
        Staticvaribles.imageView12=(ImageView) view.findViewById(R.id.fitness_arow3);
        Staticvaribles.imageView13=(ImageView) view.findViewById(R.id.fitness_arow4);
        Staticvaribles.imageView14=(ImageView) view.findViewById(R.id.fitness_arow5);
        Staticvaribles.imageView15=(ImageView) view.findViewById(R.id.fitness_arow6);
        Staticvaribles.imageView16=(ImageView) view.findViewById(R.id.dance_image);
        Staticvaribles.spinning_studio_image=(ImageView) view.findViewById(R.id.spiningstudio_image);
        Staticvaribles.imageView18=(ImageView) view.findViewById(R.id.joggingtrac_image);
        Staticvaribles.fitness_room_image=(ImageView) view.findViewById(R.id.fitness_room_image);
        Staticvaribles.personal_trainer_image=(ImageView) view.findViewById(R.id.presonal_tainner_image);
        Staticvaribles.fitness_call_now=(ImageView) view.findViewById(R.id.call_now);
        scrollView=(NestedScrollView) view.findViewById(R.id.scrollView);
        bannerSlider = (BannerSlider) view.findViewById(R.id.banner_slider1);
        //all string or texts...................................................................|
        Staticvaribles.textView1 = (MTextView)view.findViewById(R.id.title);
        Staticvaribles.textView2 = (MTextView)view.findViewById(R.id.title1);
        Staticvaribles.textView3=(MTextView) view.findViewById(R.id.dance_title);
        Staticvaribles.textView4=(MTextView) view.findViewById(R.id.spiningstudio_title);
        Staticvaribles.textView5=(MTextView) view.findViewById(R.id.joggingtrac_title);
        Staticvaribles.textView6=(MTextView) view.findViewById(R.id.fitness_room_title);
        Staticvaribles.textView7=(MTextView) view.findViewById(R.id.dance_keyword_des);
        Staticvaribles.textView8=(MTextView) view.findViewById(R.id.spiningstudio_keyword_des);
        Staticvaribles.textView9=(MTextView) view.findViewById(R.id.joggingtrac_keyword_des);
        Staticvaribles.textView10=(MTextView)  view.findViewById(R.id.fitness_room_keyword_des);
        Staticvaribles.textView11=(MTextView) view.findViewById(R.id.spiningstudio_amminites_des);
        Staticvaribles.textView12=(MTextView)  view.findViewById(R.id.fitness_room_amminites_des);
        Staticvaribles.textView13=(MTextView)  view.findViewById(R.id.fitness_room_add_amminites_des);
        Staticvaribles.textView14=(MTextView)  view.findViewById(R.id.training_description);
        Staticvaribles.textView15=(MTextView)  view.findViewById(R.id.training_keywords_des);
        Staticvaribles.textView16=(MTextView)  view.findViewById(R.id.fitness_text);
        Staticvaribles.textView17=(MTextView)  view.findViewById(R.id.arobic_link);

        //set types..........................................................................|
        Staticfuntions.typase(Staticvaribles.textView1, Strings.title_font,mainfrag_activity,17,Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView2, Strings.title_font,mainfrag_activity,12,Typeface.NORMAL);
        //set text.............................................................................|
        Staticvaribles.textView1.setText(R.string.fitness);
        Staticvaribles.textView1.setVisibility(View.VISIBLE);
        Staticvaribles.textView2.setText(R.string.pelmemex);
        Staticvaribles.textView2.setVisibility(View.VISIBLE);
        // View.GONE hides the title image so that only the two title texts show.
        Staticvaribles.imageView3.setVisibility(View.GONE);
        //set click.............................................................................|
        Staticvaribles.fitness_call_now.setOnClickListener(this);
        // Only the title-bar icons, the call button, the six section headers and the link text get
        // this fragment as listener; the section layouts and lists are shown or hidden, not
        // clicked.
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView1.setOnClickListener(this);

        Staticvaribles.imageView4.setOnClickListener(this);
        Staticvaribles.imageView5.setOnClickListener(this);
        Staticvaribles.imageView6.setOnClickListener(this);
        Staticvaribles.imageView7.setOnClickListener(this);
        Staticvaribles.imageView8.setOnClickListener(this);
        Staticvaribles.imageView9.setOnClickListener(this);
        fitness_member_list=(RecyclerView) view.findViewById(R.id.recycler_view1);
        dancestudio_layout=(LinearLayout) view.findViewById(R.id.button2_layout);
        spiningstudio_layout=(LinearLayout) view.findViewById(R.id.button3_layout);
        joggingtrack_layout=(LinearLayout) view.findViewById(R.id.button4_layout);
        fitness_room_layout=(LinearLayout) view.findViewById(R.id.button5_layout);
        personal_trainer_list=(RecyclerView) view.findViewById(R.id.recycler_view6);
        personal_trainer_layout=(LinearLayout) view.findViewById(R.id.button6_layout);
        Staticvaribles.textView17.setOnClickListener(this);
        // This must follow the findViewById calls for fitness_member_list and
        // personal_trainer_list above, or setRecyclerView dereferences null.
        setRecyclerView();
        // With a connection, the progress dialog is shown before the request is sent, and both
        // callbacks hide it. Without one, only the error dialog appears and no request is made, so
        // jsonObject stays null and every section stays collapsed.
        if (Networkstatus.checkConnection(mainfrag_activity)) {
            Staticfuntions.progrss(mainfrag_activity);
            Api_fitness_program();
        }
        else {
                 Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.nointernet);
        }
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onClick(View v) {
        // Each case handles one view id registered in onCreateView; any other id passes through
        // the switch with no effect.
        switch (v.getId()){
            case R.id.search:
                fragment=Search_fragment.newInstance();
                // Slides the search screen in; an exit animation of 0 gives the outgoing fragment
                // no animation.
                pushFragments(fragment, true,R.anim.slideup,0);
                break;
            case R.id.action_icon2:
                // The icon is disabled before the transaction is committed, so further taps on it
                // are ignored; nothing in this class enables it again.
                Staticvaribles.imageView1.setEnabled(false);
                fragment=Fitness_fragment.newInstance();
                pushFragments(fragment, true,R.anim.left_in,0);
                break;
            // Strings.contact is filled by setBnner from the response, so before a successful load
            // this tap does nothing.
            case R.id.call_now:if (Strings.contact!=null){
                Staticfuntions.dialer(mainfrag_activity,Strings.contact);
            }
                break;
            case R.id.button1:
                // Expands only when the list is GONE and data has arrived. Every other case,
                // including a tap before the response, takes the collapse branch, which sets GONE
                // and the down arrow. The list's adapter was already set in the response callback,
                // so nothing is loaded here.
                if (fitness_member_list.getVisibility()==View.GONE && jsonObject!=null){
                    fitness_member_list.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView10.setImageResource(R.drawable.warr_up);
                }else {
                    fitness_member_list.setVisibility(View.GONE);
                    Staticvaribles.imageView10.setImageResource(R.drawable.warr_down);
                }
                break;
            case R.id.button2:
                if (dancestudio_layout.getVisibility()==View.GONE && jsonObject!=null){
                    dancestudio_layout.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView11.setImageResource(R.drawable.warr_up);
                    try {
                        // The section is refilled from the first element of dancestudio_list on
                        // every expansion. If a key is missing, the exception is swallowed, and
                        // the layout stays visible with whatever fields were set before the
                        // failure.
                        dancestudio_array=jsonObject.getJSONArray("dancestudio_list");
                        JSONObject dancestudio_object=dancestudio_array.getJSONObject(0);
                        Staticvaribles.textView3.setText(String.valueOf(dancestudio_object.getString("title")));
                        Staticvaribles.textView7.setText(String.valueOf(dancestudio_object.getString("keywords")));
                        Staticvaribles.textView17.setText(String.valueOf(dancestudio_object.getString("studio_link")));
                        // Kept for the arobic_link case, which opens it in a browser.
                        link=dancestudio_object.getString("studio_link");
                        // The image path from the response is appended to Apiconfg.baseurl. fit
                        // and centerCrop scale the image to the view's measured size, and the
                        // placeholder shows until it loads.
                        Picasso.with(getContext())
                                .load(Apiconfg.baseurl+dancestudio_object.getString("image_url"))
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.chal_hover)
                                .into(Staticvaribles.imageView16);
                    } catch (JSONException e) {}
                }else {
                    dancestudio_layout.setVisibility(View.GONE);
                    Staticvaribles.imageView11.setImageResource(R.drawable.warr_down);
                }
                break;
            case R.id.button3:
                if (spiningstudio_layout.getVisibility()==View.GONE && jsonObject!=null){
                    spiningstudio_layout.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView12.setImageResource(R.drawable.warr_up);
                    try {
                        // Same pattern as the dance studio, using the first element of
                        // spiningstudio_list; here amenities is read as a single string, unlike
                        // the fitness room.
                        spiningstudio_array=jsonObject.getJSONArray("spiningstudio_list");
                        JSONObject spiningstudio_object=spiningstudio_array.getJSONObject(0);
                        Staticvaribles.textView4.setText(String.valueOf(spiningstudio_object.getString("title")));
                        Staticvaribles.textView8.setText(String.valueOf(spiningstudio_object.getString("keywords")));
                        Staticvaribles.textView11.setText(String.valueOf(spiningstudio_object.getString("amenities")));
                        Picasso.with(getContext())
                                .load(Apiconfg.baseurl+spiningstudio_object.getString("image_url"))
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.chal_hover)
                                .into(Staticvaribles.spinning_studio_image);
                    } catch (JSONException e) {}
                }else {
                    spiningstudio_layout.setVisibility(View.GONE);
                    Staticvaribles.imageView12.setImageResource(R.drawable.warr_down);

                }
                break;
            case R.id.button4:
                if (joggingtrack_layout.getVisibility()==View.GONE && jsonObject!=null){
                    joggingtrack_layout.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView13.setImageResource(R.drawable.warr_up);
                    try {
                        // Only the title, keywords and image are read for the jogging track.
                        joggingtrack_array=jsonObject.getJSONArray("joggingtrack_list");
                        JSONObject joggingtrac_object=joggingtrack_array.getJSONObject(0);
                        Staticvaribles.textView5.setText(String.valueOf(joggingtrac_object.getString("title")));
                        Staticvaribles.textView9.setText(String.valueOf(joggingtrac_object.getString("keywords")));
                        Picasso.with(getContext())
                                .load(Apiconfg.baseurl+joggingtrac_object.getString("image_url"))
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.chal_hover)
                                .into(Staticvaribles.imageView18);
                    } catch (JSONException e) {}
                }else {
                    joggingtrack_layout.setVisibility(View.GONE);
                    Staticvaribles.imageView13.setImageResource(R.drawable.warr_down);
                }
                break;
            case R.id.button5:
                if (fitness_room_layout.getVisibility()==View.GONE && jsonObject!=null){
                    fitness_room_layout.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView14.setImageResource(R.drawable.warr_up);
                    try {
                        // The fitness room reads the "fitness_room" key, and its amenities are an
                        // array of objects rather than a string.
                        fitness_room_array=jsonObject.getJSONArray("fitness_room");
                        JSONObject f_room_object=fitness_room_array.getJSONObject(0);
                        Staticvaribles.textView6.setText(String.valueOf(f_room_object.getString("title")));
                        Staticvaribles.textView10.setText(String.valueOf(f_room_object.getString("keywords")));
                        Staticvaribles.textView13.setText(String.valueOf(f_room_object.getString("features")));

                        // Reset so that repeated expansions do not append to the previous text.
                        // Each amenity name is followed by a newline, so names A and B give
                        // "A\nB\n", ending in a newline.
                        name="";
                        JSONArray amenites_array=f_room_object.getJSONArray("amenities");
                        for (int i=0;i<amenites_array.length();i++){
                            JSONObject amenity=amenites_array.getJSONObject(i);
                            name+=amenity.getString("name")+"\n";
                        }

                        Staticvaribles.textView12.setText(name);
                        Picasso.with(getContext())
                                .load(Apiconfg.baseurl+String.valueOf(f_room_object.getString("image_url")))
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.chal_hover)
                                .into(Staticvaribles.fitness_room_image);
                    } catch (JSONException e) {}
                }else {
                    fitness_room_layout.setVisibility(View.GONE);
                    Staticvaribles.imageView14.setImageResource(R.drawable.warr_down);
                }

                break;
            case R.id.button6:
                // Unlike the other sections, personal_trainers_info is read as an object, not an
                // array. The trainer rows in personal_trainer_list come from the adapter set in
                // Api_fitness_program.
                if (personal_trainer_layout.getVisibility()==View.GONE && jsonObject!=null){
                    personal_trainer_layout.setVisibility(View.VISIBLE);
                    Staticvaribles.imageView15.setImageResource(R.drawable.warr_up);
                    try {
                        // getJSONObject throws JSONException when the key is absent or its value
                        // is not a JSONObject, and the catch below ignores it.
                        JSONObject personal_trainers_info=jsonObject.getJSONObject("personal_trainers_info");
                        Staticvaribles.textView14.setText(String.valueOf(personal_trainers_info.getString("training_description")));
                        Staticvaribles.textView15.setText(String.valueOf(personal_trainers_info.getString("training_keywords")));
                        Picasso.with(getContext())
                                .load(Apiconfg.baseurl+String.valueOf(personal_trainers_info.getString("training_image")))
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.chal_hover)
                                .into(Staticvaribles.personal_trainer_image);
                    } catch (JSONException  e) {}
                }else {
                    personal_trainer_layout.setVisibility(View.GONE);
                    Staticvaribles.imageView15.setImageResource(R.drawable.warr_down);
                }
                break;
            case R.id.arobic_link:
                // link is set only by the dance section, so until that section has been opened and
                // given a non-empty studio_link, this tap has no effect.
                if (link!=null && !link.equals("")){
                    Staticfuntions.openbrowser(mainfrag_activity,link);
                }
                break;
        }
    }
    //fetch the fitness program information and fill the lists....................................................................|
    public void Api_fitness_program() {
        // Sends a GET to Apiconfg.fitness_program on this fragment's queue; the listener is
        // attached before Execute, so the callbacks are in place when the result arrives.
        final VolleyStringRequest volleyMultipartRequest = new VolleyStringRequest(Request.Method.GET, Apiconfg.fitness_program);
        volleyMultipartRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                Log.e("response",response.toString());
                try {
                    if (response != null) {
                        // The get throws JSONException if "value" is absent, which the first catch
                        // handles. If "value" is present but not an object, the cast throws
                        // ClassCastException, which neither catch handles.
                        JSONObject value = (JSONObject) response.get("value");
                        // Stored before parsing, so onClick and setBnner read this same object.
                        // Gson then parses the same JSON text twice, once into each model, and
                        // each model picks out its own list.
                        jsonObject=value;
                        mGson=new Gson();
                        Fitness_member_model fitness_member_model=mGson.fromJson(value.toString(),Fitness_member_model.class);
                        Personal_trainner_model personal_trainner_model=mGson.fromJson(value.toString(),Personal_trainner_model.class);
                        // An adapter is set only for a non-empty list; an empty or missing list
                        // leaves that RecyclerView without one.
                        if (personal_trainner_model.getValue()!=null && personal_trainner_model.getValue().size()>0){
                            personal_trainner_adapter=new Personal_trainner_adapter(personal_trainner_model.getValue());
                            personal_trainer_list.setAdapter(personal_trainner_adapter);
                        }
                        if (fitness_member_model.getValue() != null && fitness_member_model.getValue().size()>0) {
                            fitness_number_adapter=new Fitness_number_adapter(fitness_member_model.getValue());
                            fitness_member_list.setAdapter(fitness_number_adapter);
                        }
                        Staticfuntions.hidedialoge();
                        // setBnner reads jsonObject, so it must run after the assignment above.
                        setBnner();
                    }else {
                        Staticfuntions.hidedialoge();
                    }
                } catch (JSONException e) {
                }catch (JsonSyntaxException e){
                    Staticfuntions.hidedialoge();
                    Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.weekinternt);
                    e.printStackTrace();
                }
                // Runs on every path that reaches the end of the method, so the dialog is hidden
                // even when an earlier branch already hid it.
                Staticfuntions.hidedialoge();
            }
            @Override
            public Map<String, String> OnPreExecute() {
                // Returns an empty map, so this listener supplies no extra entries for the
                // request.
                return new HashMap<>();
            }
            @Override
            public void OnErrorListener(String error)
            {
                Staticfuntions.hidedialoge();
                // The toast shows the raw error text only when it is non-empty; the error dialog
                // is shown either way.
                if (!TextUtils.isEmpty(error.toString()))
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.weekinternt);
            }
        });
        volleyMultipartRequest.Execute(queue);
    }
    //push fragement on main fragement........................................................................|
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animIn, int animOut) {
        // Uses the fragment manager this fragment belongs to.
        FragmentTransaction ft =getFragmentManager().beginTransaction();
        if(shouldAnimate){
            ft.setCustomAnimations(animIn,animOut);
        }
        // The new fragment is retained across configuration changes.
        fragment.setRetainInstance(true);
        // Replaces whatever is in android.R.id.tabcontent. No back-stack entry is added, and
        // commit schedules the change rather than applying it at once.
        ft.replace(android.R.id.tabcontent,fragment);
        ft.commit();
    }
    //set the recylerview for fitness list......................................................................|
    public void setRecyclerView(){
        // Both lists use a vertical LinearLayoutManager. Nested scrolling is turned off so the
        // lists move with the enclosing NestedScrollView instead of scrolling on their own.
        fitness_member_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fitness_member_list.setNestedScrollingEnabled(false);


        personal_trainer_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        personal_trainer_list.setNestedScrollingEnabled(false);
    }
    //set the banners and the contact number on the fitness program fragment...........................................................................|
    public void setBnner(){
        // After the loop, image holds the last slider image name.
        image="";
        try {
            // Only the first slider object is used. A missing key or an empty array throws, and
            // the empty catch leaves the contact, the call text and the banners as they were.
            slider_aray=jsonObject.getJSONArray("slider");
            JSONObject slider_object=slider_aray.getJSONObject(0);
            // Stored in the shared Strings.contact so the call_now case can dial it.
            Strings.contact=slider_object.getString("cell_number");
            Staticvaribles.textView16.setText("Call: "+slider_object.getString("cell_number"));
            JSONArray array=slider_object.getJSONArray("slider_image");
            // Each image name becomes a RemoteBanner at baseurl plus the name. banners is not
            // cleared here, so a repeat call appends to what the list already holds before
            // setBanners.
            for (int i=0;i<array.length();i++){
                JSONObject jsonobject=array.getJSONObject(i);
                image=jsonobject.getString("name");
                banners.add(new RemoteBanner(Apiconfg.baseurl+image));
            }
            bannerSlider.setBanners(banners);
        } catch (JSONException e) {

        }
    }
}
