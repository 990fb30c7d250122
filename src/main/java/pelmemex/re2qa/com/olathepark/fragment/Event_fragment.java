/*
 * Shows a vertical list of events fetched by a GET request to Apiconfg.events, and moves taps on
 * its header icons and list items to other screens inside android.R.id.tabcontent. onAttach stores
 * the host as Mainfrag_activity and builds the Volley queue, and onCreate and onCreateView depend
 * on both being set first. onCreateView starts the fetch only when Networkstatus.checkConnection
 * passes. Gson parses the response into Event_model, and its value list feeds an Events_adapter
 * that calls back into communicate, which opens the detail screen. Header views go into shared
 * Staticvaribles fields, which whichever fragment last built its view overwrites.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Events_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Fragment_communication;
import pelmemex.re2qa.com.olathepark.modle.Event_model;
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
 * Acts as the click listener for the header icons and as the Fragment_communication callback the
 * adapter uses for item taps.
 */
public class Event_fragment extends Fragment implements View.OnClickListener,Fragment_communication{

    protected RecyclerView recyclerView;
    protected ArrayList<Event_model> arrayList;
    Fragment fragment = null;
    protected Events_adapter events_adapter;
    protected Bundle bundle;
    public FragmentManager fragmentManager;
    public RequestQueue queue;

    private Event_model event_model;

    /**
     * Takes no arguments and sets none, so the content comes only from the network call in
     * onCreateView.
     */
    public static Event_fragment newInstance() {
        return new Event_fragment();
    }
    Mainfrag_activity mainfrag_activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        arrayList=new ArrayList<>();
        // The cast throws ClassCastException under any other host, and onCreate reads
        // bottomNavigationView through this reference, so it must be set here first.
        mainfrag_activity= (Mainfrag_activity) context;
        queue = Volley.newRequestQueue(getActivity());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatchers together with the fragment that built it in
        // onAttach.
        queue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fitness_fragment hides this bar, so each fragment sets its own visibility when it is
        // created.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_list_view_fragment, container, false);
        // onClick reads imageView1 back from this static slot, so it refers to this fragment's
        // icon only until another fragment's onCreateView reassigns it.
        Staticvaribles.imageView1 =  view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2=view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3=view.findViewById(R.id.title_image);
        Staticvaribles.textView1=view.findViewById(R.id.title);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycler_view);
        // No adapter is attached yet, so the list stays empty until the success callback sets one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


        // An exception from the connection check, the progress call or building the request is
        // caught here, and the view is still returned.
        try{
        if(Networkstatus.checkConnection(mainfrag_activity))
        {
            // Staticfuntions.hidedialoge is called on the success, parse-error and error paths
            // below, which pairs with this call.
            Staticfuntions.progrss(mainfrag_activity);
            Api_EventsData();
        }
        else
        {
            Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.nointernet);
        }
        }catch (Exception e)
        {

        }

        return view;
    }



    /**
     * Sends a GET to Apiconfg.events with the empty map returned by OnPreExecute, and runs it on
     * this fragment's queue.
     */
    public  void Api_EventsData()
    {
        VolleyStringRequest  request=new VolleyStringRequest(Request.Method.GET, Apiconfg.events);
        request.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                Log.e("response",response.toString());
                if(response!=null)
                {

                    try {

                        Gson gson=new Gson();
                        // Gson maps the whole JSON object onto Event_model, and malformed content
                        // throws the JsonSyntaxException caught below.
                        Event_model event_model=gson.fromJson(response.toString(),Event_model.class);
                        // The adapter is set only for a non-null, non-empty value list, so an
                        // empty result leaves the RecyclerView without an adapter and no error is
                        // shown.
                        if(event_model.getValue()!=null&&event_model.getValue().size()>0)
                        {
                            // Passing this fragment as the callback sends item taps to
                            // communicate.
                            events_adapter = new Events_adapter(event_model.getValue(),Event_fragment.this,getContext());
                            recyclerView.setAdapter(events_adapter);
                        }

                        Staticfuntions.hidedialoge();
                    }catch (JsonSyntaxException e)
                    {
                        Staticfuntions.hidedialoge();
                        Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.weekinternt);
                        e.printStackTrace();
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
                // A non-empty message is shown as a toast first, and the weak-connection dialog
                // follows in every error case.
                if(!TextUtils.isEmpty(error.toString()))
                {
                    Toast.makeText(mainfrag_activity,error,Toast.LENGTH_SHORT).show();
                }

                Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.weekinternt);
            }
        });

        request.Execute(queue);

    }

    @Override
    public void onClick(View view) {
        // Only the home and search icon ids are handled, and any other id does nothing.
        switch (view.getId())
        {
            case R.id.action_icon2:
                // Disabling the icon before the transaction keeps a second tap from queuing
                // another replace before this view goes away.
                Staticvaribles.imageView1.setEnabled(false);
                fragment=Home_fragment.newInstance();
                pushFragments(fragment,true,R.anim.left_in,0);
                break;
            case R.id.search:
                fragment=Search_fragment.newInstance();
                pushFragments(fragment,true,R.anim.slideup,0);
                break;

        }

    }

    /**
     * Replaces tabcontent without addToBackStack, and shouldAdd only decides whether the custom
     * animations apply. An animationOut of 0 gives no exit animation. commit throws
     * IllegalStateException if it runs after the activity has saved its state.
     */
    public void pushFragments(Fragment fragment, boolean shouldAdd, int animationIn, int animationOut ) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if(shouldAdd)
            ft.setCustomAnimations(animationIn, animationOut);
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    @Override
    public void communicate(int value, boolean key, String desc) {

        bundle = new Bundle();

        bundle.putString("detail", desc);
        fragment = Event_detail_fragment.newInstance();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.right_in,0);
        Staticfuntions.save_searcrh_Preferences(mainfrag_activity, Keys.fragment_call_search, Keys.event_fragment);
        fragment.setArguments(bundle);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();


    }
}
