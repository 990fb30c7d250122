/*
 * Fetches a list of recipes from a web endpoint, shows it in a vertical list, and handles
 * navigation to the home, search and recipe detail screens. onAttach takes the host activity and
 * builds a Volley queue. onCreateView binds the shared static header views and, when the network
 * check passes, opens a progress dialog and calls Api_RecipeData. The response is parsed with Gson
 * into Recipe_model, and a non-empty list becomes a Recipe_adapter that receives this fragment as
 * its Park_fragment_communication, whose park_fragment opens the detail screen. Every navigation
 * replaces the contents of the android.R.id.tabcontent container.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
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
import pelmemex.re2qa.com.olathepark.adapters.Recipe_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Park_fragment_communication;
import pelmemex.re2qa.com.olathepark.modle.Event_model;
import pelmemex.re2qa.com.olathepark.modle.Recipe_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Recipe_fragment extends Fragment implements View.OnClickListener, Park_fragment_communication {
    /**
     * Created on each attach and stopped in onDestroy. Api_RecipeData executes on it, so onAttach
     * must have run before onCreateView starts the request.
     */
    public RequestQueue queue;
    protected RecyclerView recyclerView;
    protected ArrayList<Event_model> arrayList;

    /**
     * Holds the screen most recently created for navigation, and each tap or detail request
     * overwrites it.
     */
    Fragment fragment = null;
    Mainfrag_activity mainfrag_activity;
    public FragmentManager fragmentManager;
    /**
     * Replaced by a new adapter on each successful response with a non-empty list.
     */
    protected Recipe_adapter recipe_adapter;

    public static Recipe_fragment newInstance() {
        return new Recipe_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        arrayList = new ArrayList();
        // The cast ties this fragment to Mainfrag_activity, and any other host throws
        // ClassCastException here. onCreate and every dialog call rely on this field.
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
        // onCreate runs after onAttach, so mainfrag_activity is already set when the bottom
        // navigation is shown again for this list screen.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recip_listview_fragment, container, false);
        // The header views go into shared statics, so the fragment that inflated last owns them,
        // and onClick reads imageView1 through the static.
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
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        // Any exception from the network check or the request setup is swallowed, and the view is
        // still returned with an empty list.
        try {
            if (Networkstatus.checkConnection(mainfrag_activity)) {

                // The dialog opened here is closed by hidedialoge in both the success and the
                // error callback of Api_RecipeData.
                Staticfuntions.progrss(mainfrag_activity);


                Api_RecipeData();
            } else {
                // With no connection no request is sent, and the list stays empty.
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);

            }
        } catch (Exception e) {
        }

        return view;
    }

    /**
     * Sends a GET to Apiconfg.recipe with the empty parameter map from OnPreExecute. The result
     * arrives later through the listener callbacks, after onCreateView has already returned the
     * view.
     */
    public void Api_RecipeData() {
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.GET, Apiconfg.recipe);

        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject jsonObject) {

                Log.e("response", String.valueOf(jsonObject));
                if (jsonObject != null) {
                    try {
                        try {
                            // A response wrapped in a "value" object is unwrapped. If the key is
                            // missing, the JSONException is ignored, and if "value" is already the
                            // list, the whole object is parsed as it is.
                            if (jsonObject.get("value") instanceof JSONObject) {
                                jsonObject = (JSONObject) jsonObject.get("value");
                            }
                        } catch (JSONException e) {

                        }
                        Gson gson = new Gson();
                        // Malformed JSON makes Gson throw JsonSyntaxException, which the catch
                        // below reports as a weak-connection error.
                        Recipe_model recipe_model = gson.fromJson(jsonObject.toString(), Recipe_model.class);

                        // A null or empty value list sets no adapter, so the list keeps whatever
                        // it showed before, which is nothing on first load.
                        if ((recipe_model.getValue() != null) && recipe_model.getValue().size() > 0) {
                            recipe_adapter = new Recipe_adapter(recipe_model.getValue(), Recipe_fragment.this, getContext());
                            recyclerView.setAdapter(recipe_adapter);


                        }
                        Staticfuntions.hidedialoge();

                    } catch (JsonSyntaxException e) {

                        Staticfuntions.hidedialoge();
                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);

                        e.printStackTrace();
                    }
                    Staticfuntions.hidedialoge();
                }
                // Also reached when the response object is null, so the dialog is hidden on that
                // path too.
                Staticfuntions.hidedialoge();
            }

            @Override
            public Map<String, String> OnPreExecute() {
                return new HashMap<>();
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                // After the dialog, a non-empty error text is also shown as a short toast.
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
            case R.id.action_icon2:
                // Disables the shared back icon so further taps on it are ignored while the home
                // screen replaces this one.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0);
                break;
            default:
                break;

        }

    }

    /**
     * addToBackStack only decides whether the custom animations apply. The transaction is not put
     * on the back stack, so Back does not return to this list. animOut is the exit animation,
     * and 0 means none.
     */
    public void pushFragments(Fragment fragment, boolean addToBackStack,
                              int animIn, int animOut) {

        // The transaction uses the fragment manager of the host activity. The new fragment
        // replaces this list in tabcontent, and commit only schedules the change to run later.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (addToBackStack) {
            fragmentTransaction.setCustomAnimations(animIn, animOut);

        }
        // Keeps the new fragment instance across configuration changes of the activity.
        fragment.setRetainInstance(true);
        fragmentTransaction.replace(android.R.id.tabcontent, fragment);

        fragmentTransaction.commit();
    }

    @Override
    public void park_fragment(int position, boolean state, Map<String, String> map, Map<String, ArrayList> mapArrayList) {
        Bundle bundle = new Bundle();
        // The casts need both maps to be Serializable at runtime, as HashMap is; any other map
        // type throws ClassCastException.
        bundle.putSerializable(Keys.recip_whole_detail, (Serializable) map);
        bundle.putSerializable(Keys.recip_whole_detail_array, (Serializable) mapArrayList);
        fragment = Recip_detail_fragnment.newInstance();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        // Stores the search fragment key under fragment_call_search, the same preference key that
        // Recprogram_detail_fragment reads to choose where its back icon leads.
        Staticfuntions.save_searcrh_Preferences(mainfrag_activity, Keys.fragment_call_search, Keys.searcg_fragment);

        fragment.setArguments(bundle);
        // Unlike pushFragments, this transaction goes on the back stack, so Back returns from the
        // detail screen to this list.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(android.R.id.tabcontent, fragment);
        fragmentTransaction.commit();


    }
}
