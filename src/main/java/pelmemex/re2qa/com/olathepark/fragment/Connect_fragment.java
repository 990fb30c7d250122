/*
 * Shows a vertical list of connect entries fetched over HTTP and sends taps on to other screens in
 * the same tab container. onAttach creates the item list and a Volley queue and keeps a reference
 * to the host activity. onCreateView inflates the layout and publishes its header icons through
 * the static fields of Staticvaribles; when the network check passes, it calls Api_ConnectData,
 * whose listener parses the JSON with Gson into Connects_model and installs a Connect_adapter. The
 * adapter receives this fragment as its Fragment_communication, so a row tap comes back through
 * communicate and opens Map_fragment. The header icons lead to Home_fragment or Search_fragment
 * through pushFragments.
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
import pelmemex.re2qa.com.olathepark.adapters.Connect_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.BackButtonHandlerInterface;
import pelmemex.re2qa.com.olathepark.interfaces.Fragment_communication;
import pelmemex.re2qa.com.olathepark.modle.Connects_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONObject;

public class Connect_fragment extends Fragment implements Fragment_communication, View.OnClickListener{
    public FragmentManager fragmentManager;
    protected ArrayList<Connects_model> arrayList;
    Mainfrag_activity mainfrag_activity;
    protected Connect_adapter connect_adapter;
    protected RecyclerView recyclerView;
    private BackButtonHandlerInterface backButtonHandler;
    /**
     * Created in onAttach and stopped in onDestroy; Api_ConnectData sends its request through this
     * queue.
     */
    public RequestQueue queue;
    /**
     * Holds the last fragment opened by onClick or communicate.
     */
    Fragment fragment=null;

    public static Connect_fragment newInstance() {
        return new Connect_fragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        arrayList=new ArrayList<Connects_model>();
        // The cast requires the host to be Mainfrag_activity, and any other host throws
        // ClassCastException here. onCreate reads this field, which works because the lifecycle
        // calls onAttach first.
        mainfrag_activity= (Mainfrag_activity) context;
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
        // Shows the bottom navigation again, since this screen keeps it visible.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.connect_fragment,container,false);
        // The header views go into static fields shared across screens, so each fragment that
        // inflates its own header overwrites them. The click handlers below are bound to the views
        // in this layout.
        Staticvaribles.imageView1=(ImageView)view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2=(ImageView)view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3=(ImageView)view.findViewById(R.id.title_image);
        Staticvaribles.textView1=(MTextView)view.findViewById(R.id.title);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        recyclerView=(RecyclerView)view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The progress dialog is shown only when the connection check passes; both callbacks of
        // Api_ConnectData hide it. Any exception from the check or from building the request is
        // discarded, and the view is still returned.
        try {
            if (Networkstatus.checkConnection(mainfrag_activity))
            {
                Staticfuntions.progrss(mainfrag_activity);
                Api_ConnectData();
            }else
            {
                Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.nointernet);
            }
        }catch (Exception r)
        {

        }

        return view;
    }
    /**
     * Sends a GET to Apiconfg.connect through this fragment's queue with no extra parameters,
     * because OnPreExecute returns an empty map. The result arrives in one of the two listener
     * callbacks.
     */
    public void Api_ConnectData(){
        VolleyStringRequest volleyStringRequest=new VolleyStringRequest(Request.Method.GET,Apiconfg.connect);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject jsonObject) {
                Log.e("response",jsonObject.toString());
                if (jsonObject!=null) {
                    try {
                        // Gson maps the whole response into Connects_model. A syntax mismatch
                        // lands in the catch, which hides the progress and shows the
                        // weak-connection dialog.
                        Connects_model connects_model=new Gson().fromJson(jsonObject.toString(),Connects_model.class);
                        // With a null or empty value list no adapter is set, so the RecyclerView
                        // keeps whatever it showed before, which on first load is nothing.
                        if (connects_model.getValue()!=null && connects_model.getValue().size()>0){
                            // Passing this fragment as the second argument lets the adapter call
                            // back into communicate.
                            connect_adapter = new Connect_adapter(connects_model.getValue(), Connect_fragment.this, Connect_fragment.this.getContext());
                            recyclerView.setAdapter(connect_adapter);
                        }
                        // hidedialoge runs on every path out of this callback, so the progress
                        // shown in onCreateView is dismissed whether or not parsing succeeded.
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
                // The server message is toasted only when it is non-empty; the weak-connection
                // dialog follows either way.
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
                Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.weekinternt);
            }
        });
        volleyStringRequest.Execute(queue);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_icon2:
                    // Disabling the back icon makes further taps on it ignored; the next
                    // onCreateView binds a fresh view to this field.
                    Staticvaribles.imageView1.setEnabled(false);
                    fragment=Home_fragment.newInstance();
                    pushFragments(fragment,true,R.anim.left_in,0);
                break;
            case R.id.search:
                fragment=Search_fragment.newInstance();
                pushFragments(fragment,true, R.anim.slideup,0);
                break;
        }
    }

    /**
     * Replaces the tab content without adding to the back stack, so system Back does not return
     * here. animIn is the enter animation and animOut the exit animation; 0 means no animation.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animIn, int animOut) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animIn, animOut);
        }
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }
    @Override
    public void communicate(int position, boolean iscall,String url) {
        Bundle bundle=new Bundle();
        bundle.putString("map_url",url);
        // Records this screen under Keys.fragment_call, the same preference Contact_fragment reads
        // to decide where its back icon leads.
        Staticfuntions.savePreferences(mainfrag_activity,Keys.fragment_call,Keys.connect_fragment);
        fragment=Map_fragment.newInstance();
        // Like pushFragments, this replaces the tab content with no back-stack entry. right_in is
        // the enter animation, and there is no exit animation.
        FragmentTransaction transaction=getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.right_in,0);
        fragment.setArguments(bundle);
        transaction.replace(android.R.id.tabcontent, fragment);
        transaction.commit();
    }
}
