/*
 * Shows a list of parks fetched from a web endpoint and routes taps to a detail screen or other
 * tabs. When the view is created it checks connectivity, shows a progress dialog and sends a
 * Volley GET; the success callback parses the JSON with Gson and attaches a Parak_adapter only
 * when the park list is non-empty. The adapter reports taps back through communicate or
 * park_fragment, which pack the park's details into a Bundle, record this screen in preferences
 * and replace the tab content with a Park_detail_fragment. The request queue exists from onAttach
 * to onDestroy, so requests only run in that span.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Parak_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Framgent_withbundle;
import pelmemex.re2qa.com.olathepark.interfaces.Park_fragment_communication;
import pelmemex.re2qa.com.olathepark.modle.Event_model;
import pelmemex.re2qa.com.olathepark.modle.Park_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONObject;

/**
 * Acts as the click listener for the header icons and as the callback target that the list adapter
 * receives in its constructor.
 */
public class Park_fragment extends Fragment implements View.OnClickListener, Framgent_withbundle, Park_fragment_communication {
    /**
     * Host activity, cast in onAttach; used for the bottom navigation bar, dialogs and
     * preferences.
     */
    Mainfrag_activity mainfrag_activity;

    public FragmentManager fragmentManager;
    protected ArrayList<Event_model> arrayList;
    protected Parak_adapter parak_adapter;
    protected RecyclerView recyclerView;
    /**
     * Volley queue owned by this fragment alone; created per attach and stopped on destroy.
     */
    public RequestQueue queue;

    /**
     * Destination fragment of the most recent navigation; each click or item callback overwrites
     * it.
     */
    Fragment fragment = null;

    public static Park_fragment newInstance() {
        return new Park_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        arrayList = new ArrayList<>();
        // The host must be a Mainfrag_activity, otherwise this cast throws ClassCastException and
        // attaching fails.
        mainfrag_activity = (Mainfrag_activity) context;
        queue = Volley.newRequestQueue(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue keeps queued requests from being dispatched after the fragment is
        // gone.
        queue.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already run, so the host reference is set when this line uses it.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.park_listview_fragmnent, container, false);
        // The header views come from this fragment's own layout but are stored in static fields
        // shared by every screen, so the most recently created view owns them.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.title_image);
        Staticvaribles.textView1 = (MTextView) view.findViewById(R.id.title);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Any exception from the connectivity check or request setup is caught and dropped, so the
        // view is still returned.
        try {
            if (Networkstatus.checkConnection(mainfrag_activity)) {
                // The progress dialog opens before the request, and the success and error
                // callbacks both hide it.
                Staticfuntions.progrss(mainfrag_activity);
                Api_ParkData();

            } else {
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
            }
        } catch (Exception e) {

        }
        return view;
    }


    /**
     * Sends a GET to Apiconfg.park through this fragment's queue; results come back asynchronously
     * through the listener below.
     */
    public void Api_ParkData() {
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.GET, Apiconfg.park);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {

            @Override
            public void OnSuccessListener(JSONObject response) {

                Log.e("response", response.toString());
                if (response != null) {
                    try {
                        // Gson maps the whole response object onto Park_model; a malformed body
                        // throws JsonSyntaxException, which is handled below.
                        Park_model park_model = new Gson().fromJson(response.toString(), Park_model.class);
                        // A missing or empty list leaves the RecyclerView without an adapter.
                        // Otherwise the adapter gets this fragment so item taps call back into
                        // communicate or park_fragment.
                        if (park_model.getValue() != null && park_model.getValue().size() > 0) {
                            parak_adapter = new Parak_adapter(park_model.getValue(), Park_fragment.this, getContext());
                            recyclerView.setAdapter(parak_adapter);
                        }
                        Staticfuntions.hidedialoge();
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
                // The request gets an empty map, so it adds no extra entries.
                return new HashMap<String, String>();
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                // The toast appears only for a non-empty message; the error dialog appears in
                // every error case.
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
            }
        });
        volleyStringRequest.Execute(queue);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_icon2:
                // Disabling the icon stops further taps on it while the home screen replaces this
                // one.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0);
                break;

        }

    }

    /**
     * Replaces the tab content container with the given fragment; an exit animation of 0 means no
     * exit animation.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int in, int out) {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(in, out);
        }

        // Retained fragments keep their instance across configuration changes of the host.
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();


    }


    /**
     * Builds the detail Bundle from individual strings and lists. The lists are put as string
     * lists, so their elements are expected to be strings.
     */
    @Override
    public void communicate(int position, boolean shoudlpass, String contact, String address, String address_detail, String history,
                            String keywords, String exhibit_title, String exhibit_url, ArrayList shelters, ArrayList amenities, ArrayList images) {
        Bundle bundle = new Bundle();
        bundle.putString(Keys.contact, contact);
        bundle.putString(Keys.addrress, address);
        bundle.putString(Keys.addrres_detail, address_detail);
        bundle.putString(Keys.history, history);
        bundle.putString(Keys.exhibit_url, exhibit_url);
        bundle.putString(Keys.event_keywords, keywords);
        bundle.putString(Keys.exhibit_title, exhibit_title);
        bundle.putStringArrayList(Keys.shalter_array, shelters);
        bundle.putStringArrayList(Keys.aminities_array, amenities);
        bundle.putStringArrayList(Keys.image_array, images);
        fragment = Park_detail_fragment.newInstance();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.right_in, 0);
        // Stores Keys.park_fragment under Keys.fragment_call_search in preferences before the
        // detail screen is shown.
        Staticfuntions.save_searcrh_Preferences(mainfrag_activity, Keys.fragment_call_search, Keys.park_fragment);
        fragment.setArguments(bundle);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();

    }

    /**
     * Passes the park's details as two whole maps instead of separate keys. The Serializable casts
     * throw ClassCastException unless the runtime map types are serializable, as HashMap is.
     */
    @Override
    public void park_fragment(int adapterPosition, boolean favorite_system, Map<String, String> detail_map, Map<String, ArrayList> array_map) {
        Bundle bundle=new Bundle();
        bundle.putSerializable(Keys.park_whole_detal,(Serializable) detail_map);
        bundle.putSerializable(Keys.park_whole_detal_array,(Serializable) array_map);
        fragment = Park_detail_fragment.newInstance();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.right_in, 0);
        Staticfuntions.save_searcrh_Preferences(mainfrag_activity, Keys.fragment_call_search, Keys.park_fragment);
        fragment.setArguments(bundle);
        // The transaction is not added to the back stack, so Back does not reverse this
        // replacement.
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }
    
}
