/*
 * Shows a vertical list of wellness entries fetched from a web service and lets two header icons
 * open other screens. onAttach takes the host as Mainfrag_activity and builds a Volley queue, and
 * onCreate shows the host's bottom navigation. onCreateView wires up the header views and, when
 * online, shows a progress dialog and calls Api_WellnessData. The JSON reply is parsed with Gson
 * into Wellnessmodel and handed to Wellness_adapter, and both reply callbacks hide the progress
 * dialog. onClick swaps the tab content for another fragment through pushFragments, and onDestroy
 * stops the queue.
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
import pelmemex.re2qa.com.olathepark.adapters.Wellness_adapter;
import pelmemex.re2qa.com.olathepark.modle.Wellnessmodel;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONObject;

public class Welnesswednesday_frgamnet extends Fragment implements View.OnClickListener {
    /**
     * Holds the fragment most recently created by onClick; each click overwrites it.
     */
    Fragment fragment = null;
    public FragmentManager fragmentManager;
    Mainfrag_activity mainfrag_activity;
    /**
     * Created in onAttach and stopped in onDestroy; Api_WellnessData enqueues on it, so that
     * method must not run before the fragment is attached.
     */
    public RequestQueue queue;
    /**
     * Assigned in onCreateView and read later by the success callback when it installs the
     * adapter.
     */
    protected RecyclerView recyclerView;


    public static Welnesswednesday_frgamnet newInstance() {
        return new Welnesswednesday_frgamnet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a Mainfrag_activity; any other host throws
        // ClassCastException here, before onCreate can use the field.
        mainfrag_activity = (Mainfrag_activity) context;
        queue= Volley.newRequestQueue(getActivity());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the dispatchers of the queue built in onAttach, so requests still waiting in it
        // are not processed.
        queue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Works only because onAttach, which sets mainfrag_activity, runs before onCreate; the
        // bottom bar is made visible again each time this fragment is created.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.welnessweatherviwew, container, false);

        // These views go into static fields of Staticvaribles, so they keep pointing at this
        // layout's views until another assignment replaces them; onClick reads imageView1 back
        // from there.
        Staticvaribles.imageView1 = (ImageView) rootView.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) rootView.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) rootView.findViewById(R.id.title_image);

        Staticvaribles.textView1 = (MTextView) rootView.findViewById(R.id.title);

        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));

        // Any exception thrown while checking the connection or starting the request is caught and
        // ignored, and the inflated view is still returned.
        try
        {

            if(Networkstatus.checkConnection(mainfrag_activity)){

                // Progress is shown before the request and is hidden only by the callbacks set up
                // in Api_WellnessData.
                Staticfuntions.progrss(mainfrag_activity);
                Api_WellnessData();
            }

            else
            {
                // When offline, no request is sent, so the recycler gets no adapter and only the
                // error dialog appears.
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);

            }
        } catch (Exception e)
        {


        }

        return rootView;
    }


    /**
     * Builds a GET request to Apiconfg.wellness_wednesdays, attaches a listener for either the
     * JSON reply or an error string, and enqueues it on queue. The result arrives asynchronously,
     * after this method returns.
     */
    public void Api_WellnessData()
    {

        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.GET, Apiconfg.wellness_wednesdays);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                Log.e("response", response.toString());
                Wellnessmodel wellness_model;
                if (response != null) {
                    try {
                        // Gson maps the JSON text onto Wellnessmodel; a structure that does not
                        // fit raises JsonSyntaxException, which is handled below.
                        wellness_model  =new Gson().fromJson(response.toString(),Wellnessmodel.class);

                        // A null or empty wellness list leaves the recycler without a new adapter,
                        // so nothing is drawn. This fragment is passed so the adapter can refer
                        // back to it.
                        if(wellness_model.getWellness() !=null && wellness_model.getWellness().size()>0)
                    recyclerView.setAdapter(new Wellness_adapter(wellness_model.getWellness(),Welnesswednesday_frgamnet.this,getContext()));
                        Staticfuntions.hidedialoge();
                    } catch (JsonSyntaxException e) {

                        Staticfuntions.hidedialoge();
                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                        e.printStackTrace();
                    }
                    Staticfuntions.hidedialoge();
                }

                // Reached on the success path even when the response is null, so the progress
                // dialog is dismissed in that case too.
                Staticfuntions.hidedialoge();
            }

            @Override
            public Map<String, String> OnPreExecute() {
                return new HashMap<>();
            }

            @Override
            public void OnErrorListener(String error) {

                Staticfuntions.hidedialoge();
                // A non-empty error string is shown as a toast first; the error dialog below
                // appears whether or not the string was empty.
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);

            }
        });
        volleyStringRequest.Execute(queue);
    }

    @Override
    public void onClick(View view) {

        // Only the two header icons registered in onCreateView are wired to this listener; any
        // other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.action_icon2:
                // Disabling the icon drops further taps on it until something enables it again, so
                // repeated taps don't push more Fitness_fragment instances.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Fitness_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;

            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0);
                break;
        }
    }

    /**
     * Replaces whatever is in the android.R.id.tabcontent container with fragment. The in and out
     * values are used as enter and exit animations only when shouldAnimate is true, and an out of
     * 0 means no exit animation.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int in, int out) {

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(in, out);
        }
        fragment.setRetainInstance(true);
        // There is no addToBackStack call, so the back button cannot return to this fragment
        // through the transaction back stack.
        ft.replace(android.R.id.tabcontent, fragment);
        // The commit is allowed even after the activity has saved its state; in that case the
        // replacement can be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }


}
