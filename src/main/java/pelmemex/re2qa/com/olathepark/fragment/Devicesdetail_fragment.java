/*
 * Shows the detail records of one connected device in a vertical list, fetched over HTTP with
 * Volley. onAttach casts the host activity and builds a request queue, so onCreate and
 * onCreateView can use both; onDestroy stops the queue. onCreateView wires the shared header
 * icons. When the device is online and the fragment has arguments, it reads the device name from a
 * serialized map and calls Api_device_detail. The response's "_embedded" object is mapped with
 * Gson and, when it holds values, bound to the RecyclerView through a Devicedetail_adapter. The
 * header icons replace the tab content with either the connect-device screen or the search screen.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Devicedetail_adapter;
import pelmemex.re2qa.com.olathepark.modle.Devicedetail_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;

import org.json.JSONException;
import org.json.JSONObject;

public class Devicesdetail_fragment extends Fragment implements View.OnClickListener {
    Mainfrag_activity mainfrag_activity;
    Fragment fragment;
    protected Devicedetail_adapter devicedetail_adapter;
    protected Devicedetail_model devicedetail_model;
    protected RecyclerView detail_recycler;
    protected RequestQueue queue;
    public  Map<String, String> map;
    Bundle bundle;
    String devicename;


    public static Devicesdetail_fragment newInstance() {
        return new Devicesdetail_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // onCreate and the click and request code all rely on this field.
        mainfrag_activity = (Mainfrag_activity) context;
        // One queue per attachment; requests added in Api_device_detail run on it until onDestroy
        // stops it.
        queue = Volley.newRequestQueue(getActivity());
        // get bundle
        bundle = getArguments();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts dispatch of pending requests once the fragment is gone.
        queue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity captured in onAttach, which the framework calls before onCreate.
        mainfrag_activity.bottomNavigationView
                .setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.devicedetail_fragment, container, false);
        // Header icons live in shared static fields, so whichever screen inflated last owns them;
        // the listeners set below rebind them to this fragment.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        detail_recycler = (RecyclerView) view.findViewById(R.id.devicedetail);
        detail_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detail_recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // textView2 and imageView3 are not looked up in this layout; they keep whatever views
        // another screen last stored and must already be non-null here.
        Staticvaribles.textView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3.setVisibility(View.GONE);

        Staticvaribles.imageView2.setOnClickListener(this);

        Staticvaribles.imageView1.setOnClickListener(this);
        // The progress dialog is opened before the request; the response, error and status-200
        // paths close it.
        if (Networkstatus.checkConnection(mainfrag_activity)) {
            Staticfuntions.progrss(mainfrag_activity);
            if (bundle != null) {
                // Arguments must carry a Serializable map under Keys.connected_devicename, with
                // the name under Keys.devicename; the name is appended unchanged to the endpoint
                // URL.
                map = (Map<String, String>) bundle.getSerializable(Keys.connected_devicename);
                devicename = map.get(Keys.devicename);
                Api_device_detail(Apiconfg.device_detail + devicename);
            }
        } else {
            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_icon2:
                // A disabled view gets no clicks, so a second tap cannot commit another
                // transaction before this view is replaced.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Connectdevice_frgamenrt.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);

                break;
        }
    }


    /**
     * *************** Method for  replace the  fragments******************
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animIn, int animOut) {
        // The given fragment replaces whatever fills android.R.id.tabcontent and is added to the
        // back stack, so Back returns here; an animOut of 0 means no exit animation.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animIn, animOut);

        }
        ft.addToBackStack(null);
        fragment.setRetainInstance(true);
        ft.addToBackStack(null);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    public void Api_device_detail(String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // response
                Log.d("Response", response);
                try {
                    // The body must be a JSON object whose "_embedded" member is an object; if the
                    // member is missing, get throws JSONException, and if it is not an object, the
                    // cast fails.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject embedded = (JSONObject) jsonObject.get("_embedded");
                    Gson gson = new Gson();
                    devicedetail_model = gson.fromJson(embedded.toString(), Devicedetail_model.class);
                    // A null or empty value list leaves the RecyclerView without an adapter, so
                    // the list stays blank and no message is shown.
                    if (devicedetail_model.getValue() != null && devicedetail_model.getValue().size() > 0) {
                        devicedetail_adapter = new Devicedetail_adapter(devicedetail_model.getValue(), getContext());
                        detail_recycler.setAdapter(devicedetail_adapter);
                    }
                    Staticfuntions.hidedialoge();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Staticfuntions.hidedialoge();
                        // Any Volley failure, including an HTTP error status or no connection, is
                        // reported to the user as "no record".
                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.norecord);
                        Log.d("ERROR", "error => " + error.toString());
                    }
                }
        ) {

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {

                // This runs on a Volley worker thread before delivery; status 200 closes the
                // dialog early, other codes change nothing, and StringRequest then decodes the
                // body as usual.
                if (response.statusCode == 200) {
                    Log.d("ride_started_code", String.valueOf(response.statusCode));
                    Staticfuntions.hidedialoge();
                } else if (response.statusCode == 400) {

                } else {
                    int statusCode = response.statusCode;
                }

                return super.parseNetworkResponse(response);
            }

            // set headers
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // The token comes from the preference "access_token"; if none is stored, the
                // header is "Bearer " followed by an empty token.
                headers.put("authorization", "Bearer " + Staticfuntions.readPreferences(mainfrag_activity, "access_token", ""));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                // No parameters are supplied; a GET request carries no body.
                return new HashMap<String, String>();
            }
        };
        queue.add(request);
    }
}
