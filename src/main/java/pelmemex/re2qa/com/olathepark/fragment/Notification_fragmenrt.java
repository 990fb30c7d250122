/*
 * Shows a list of notifications fetched from a web endpoint inside the host activity's tab
 * container. onAttach captures the host activity and builds a Volley request queue. onCreate
 * starts the GET request with a progress dialog when the network check passes, and shows a
 * no-internet dialog otherwise. The response callback parses the JSON with Gson and attaches an
 * adapter to the RecyclerView that onCreateView sets up, so it depends on onCreateView having run
 * by the time the asynchronous reply arrives. The two header icons are published through shared
 * static fields of Staticvaribles and swap this fragment for the home or search fragment through
 * pushFragments.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import pelmemex.re2qa.com.olathepark.adapters.Notification_adapters;
import pelmemex.re2qa.com.olathepark.modle.Notification_model;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONObject;

public class Notification_fragmenrt extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onAttach by casting the context, so the host must be a Mainfrag_activity or the
     * cast throws ClassCastException.
     */
    public Mainfrag_activity mainfrag_activity;
    /**
     * A new queue is built on each attach and stopped in onDestroy, which ends pending requests
     * for this fragment.
     */
    public RequestQueue queue;
    RecyclerView recyclerView;

    Notification_adapters notification_adapters;
    /**
     * Holds the fragment most recently chosen in onClick.
     */
    Fragment fragment;

    public static Notification_fragmenrt newIntance() {
        return new Notification_fragmenrt();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainfrag_activity = (Mainfrag_activity) context;
        // getActivity() already returns the host here because super.onAttach has run.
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
        // Reaches the host's public bottom navigation field, which is available because onAttach
        // runs before onCreate.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
        if (Networkstatus.checkConnection(mainfrag_activity)) {
            // The progress dialog opened here is closed by hidedialoge in both the success and
            // error callbacks.
            Staticfuntions.progrss(mainfrag_activity);
            Api_Notification_Data();
        } else {
            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_fragment, container, false);
        // The static Staticvaribles fields are overwritten by each fragment's onCreateView, so
        // they refer to the views of whichever fragment created its view last.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);

        Staticvaribles.imageView2.setOnClickListener(this);

        Staticvaribles.imageView1.setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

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
                // The icon is disabled before the replace so it ignores further clicks while this
                // view stays on screen.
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


    public void Api_Notification_Data() {
        // GET request to Apiconfg.notification, which the listener below handles.
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.GET, Apiconfg.notification);

        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                Log.e("response", String.valueOf(response));
                if (response != null) {
                    try {

                        // Gson maps the JSON fields onto Notification_model; malformed JSON raises
                        // JsonSyntaxException, which is handled in the catch below.
                        Notification_model notification_model = new Gson().fromJson(response.toString(), Notification_model.class);


                        // A missing or empty value list attaches no adapter, so the list stays
                        // blank.
                        if (notification_model.getValue() != null && notification_model.getValue().size() > 0) {
                            notification_adapters = new Notification_adapters(notification_model.getValue(),getContext());
                            recyclerView.setAdapter(notification_adapters);
                        }


                        Staticfuntions.hidedialoge();

                    } catch (JsonSyntaxException e) {
                        Staticfuntions.hidedialoge();
                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                        e.printStackTrace();
                    }


                    Staticfuntions.hidedialoge();
                }


                // Reached on every success path, including a null response.
                Staticfuntions.hidedialoge();
            }

            @Override
            public Map<String, String> OnPreExecute() {
                // Supplies no extra key-value pairs for the request.
                return new HashMap<>();
            }

            @Override
            public void OnErrorListener(String error) {

                Staticfuntions.hidedialoge();

                // A toast is shown only for non-empty error text, but the weak-internet dialog
                // below is shown in every case.
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }

                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);

            }

        });


        volleyStringRequest.Execute(queue);
    }

    /**
     * Replaces whatever occupies android.R.id.tabcontent with the given fragment; animOut 0 gives
     * no exit animation, and setRetainInstance(true) keeps the new instance across configuration
     * changes.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animIn, int animOut) {


        android.support.v4.app.FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animIn, animOut);
        }
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();

    }


}
