/*
 * Shows a list of trails fetched with one GET request when the view is created, and opens a map
 * for a tapped trail. onCreateView points the shared Staticvaribles header fields at this layout.
 * When the device is online, it then shows a progress dialog and starts Api_TrailsData, whose
 * listener parses the JSON with Gson into Trail_model and attaches a Trail_adapter. The header
 * icons replace the tab content with the search or home fragment, and adapter taps come back
 * through communicate.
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

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Trail_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Fragment_communication;
import pelmemex.re2qa.com.olathepark.modle.Trail_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONObject;

public class Trail_fragment extends Fragment implements Fragment_communication, View.OnClickListener {
    /**
     * Lives from onAttach to onDestroy; Api_TrailsData sends on it.
     */
    public RequestQueue queue;
    protected Trail_adapter trail_adapter;
    protected RecyclerView recyclerView;
    public FragmentManager fragmentManager;
    Fragment fragment = null;
    Mainfrag_activity mainfrag_activity;
    public static Trail_fragment newInstance() {
        return new Trail_fragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a Mainfrag_activity or this cast throws ClassCastException. onCreate
        // relies on this field being set first.
        mainfrag_activity = (Mainfrag_activity) context;
        queue = Volley.newRequestQueue(getActivity());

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.trail_listview_fragment, container, false);
        // Unlike the search screen, this screen shows the action icon and the search icon, and
        // both are routed to onClick.
        Staticvaribles.imageView1 = (ImageView) v.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) v.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) v.findViewById(R.id.title_image);
        Staticvaribles.textView1 = (MTextView) v.findViewById(R.id.title);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        // Any exception while starting the request is swallowed, and the view is still returned.
        try {
            if (Networkstatus.checkConnection(mainfrag_activity)) {
                Staticfuntions.progrss(mainfrag_activity);
                Api_TrailsData();
            }else {
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
            }
        } catch (Exception e) {
        }
        return v;
    }

    // this method use here for call Api .
    public void Api_TrailsData() {


        // Fetches the fixed Apiconfg.trail_list URL with no query part.
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.GET, Apiconfg.trail_list);

        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                Log.e("response", response.toString());
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        Trail_model trail_list = gson.fromJson(response.toString(), Trail_model.class);

                        // A null or empty list attaches no adapter, so the list stays blank and no
                        // message is shown.
                        if (trail_list.getValue() != null && trail_list.getValue().size() > 0) {
                            // Passing Trail_fragment.this makes taps on adapter rows call
                            // communicate below.
                            trail_adapter = new Trail_adapter(trail_list.getValue(), Trail_fragment.this, getContext());
                            recyclerView.setAdapter(trail_adapter);

                        }
                        // hidedialoge is reached on every success path, sometimes more than once.
                        Staticfuntions.hidedialoge();
                    } catch (JsonSyntaxException ex) {
                        Staticfuntions.hidedialoge();
                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                        ex.printStackTrace();
                    }
                    Staticfuntions.hidedialoge();
                }
                Staticfuntions.hidedialoge();

            }

            @Override
            public Map<String, String> OnPreExecute() {
                return new HashMap<>();
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                // On failure the dialog is closed, a weak-connection message is shown, and any
                // non-empty error text is also shown as a toast.
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
            }


        });
        volleyStringRequest.Execute(queue);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search icon opens Search_fragment with a slide-up animation.
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0);
                break;

            case R.id.action_icon2:
                // Disabling the icon ignores further taps while Home_fragment replaces this
                // fragment.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
        }
    }

    /**
     * As in Search_fragment, the flag only controls the animations; no back-stack entry is added.
     */
    public void pushFragments(Fragment fragment, boolean addToBackStack, int enter, int exit) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addToBackStack) {
            transaction.setCustomAnimations(enter, exit);
        }
        fragment.setRetainInstance(true);
        transaction.replace(android.R.id.tabcontent, fragment);
        transaction.commit();
    }

    //this method is here to open map fragment
    @Override
    public void communicate(int position, boolean one_time, String map_url) {
        // The map opens when one_time is true or map_url is non-empty. Otherwise the tapped
        // row is scrolled to the top edge, e.g. position 4 with offset 0 puts row 4 at the top.
        if (one_time || !map_url.equals("")) {
            Bundle args = new Bundle();
            args.putString("map_url", map_url);
            // Records the trail fragment as the caller under fragment_call before the map opens.
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.trail_fragment);
            fragment = Map_fragment.newInstance();
            FragmentManager fragmentmanager = getFragmentManager();
            FragmentTransaction transaction = fragmentmanager.beginTransaction();
            transaction.setCustomAnimations(R.anim.right_in, 0);
            fragment.setArguments(args);
            transaction.replace(android.R.id.tabcontent, fragment);
            transaction.commit();
        } else {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }


    }
}
