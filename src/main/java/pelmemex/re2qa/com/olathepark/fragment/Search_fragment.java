/*
 * Runs a keyword search over parks, events and recreation programs and shows the results in three
 * lists. When the search icon is tapped, one GET request is sent, and setdata parses the JSON
 * reply three times into per-category models that fill three vertical RecyclerViews. Tab buttons
 * choose which list is visible, and setdata picks the starting tab itself by calling onClick for
 * the first non-empty category, in park, event, program order. Header views sit in Staticvaribles
 * static fields that other fragments also reassign, so they point at this layout only after this
 * onCreateView. Row taps come back through the three communication interfaces and replace the tab
 * content with a detail fragment.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import pelmemex.re2qa.com.olathepark.adapters.Evenet_search_adapter;
import pelmemex.re2qa.com.olathepark.adapters.Park_search_adapter;
import pelmemex.re2qa.com.olathepark.adapters.Recprogram_search_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Fragment_communication;
import pelmemex.re2qa.com.olathepark.interfaces.Park_fragment_communication;
import pelmemex.re2qa.com.olathepark.interfaces.Search_fragment_communication;
import pelmemex.re2qa.com.olathepark.modle.Event_search_model;
import pelmemex.re2qa.com.olathepark.modle.Park_search_model;
import pelmemex.re2qa.com.olathepark.modle.Recprogram_search_model;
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

/**
 * Acts as its own click listener and as the callback target for all three result adapters.
 */
public class Search_fragment extends Fragment implements View.OnClickListener, Fragment_communication, Park_fragment_communication ,Search_fragment_communication {
    protected LinearLayout tab_row;
    protected EditText search_edit_text;
    /**
     * Each model holds the last parsed reply for its category and stays null until the first
     * successful search.
     */
    protected Event_search_model event_search_model = null;
    protected Park_search_model park_search_model = null;
    protected Recprogram_search_model recprogram_search_model = null;
    /**
     * Created in onAttach and stopped in onDestroy; Api_SearchData sends on it, so a search only
     * works between those two calls.
     */
    protected RequestQueue queue;
    Gson gson;
    protected RecyclerView park_recycler, event_recycler, recprogram_recycler;
    protected Park_search_adapter park_search_adapter;
    protected Evenet_search_adapter evenet_search_adapter;
    protected Recprogram_search_adapter recprogram_search_adapter;
    /**
     * Text taken from the edit field when search is tapped, with spaces escaped before it is sent.
     */
    protected String search_key;
    Fragment fragment;
    Mainfrag_activity mainfrag_activity;

    public static Search_fragment newInstance() {
        return new Search_fragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a Mainfrag_activity or this cast throws ClassCastException. onCreate
        // reads this field, which works because onAttach always runs before onCreate.
        mainfrag_activity = (Mainfrag_activity) activity;
        queue = Volley.newRequestQueue(getActivity());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue built in onAttach so its dispatcher threads end with the fragment.
        queue.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on mainfrag_activity, which onAttach has already set.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.search_fragment, container, false);
        // Each header view is written to a shared static field. It keeps pointing into this layout
        // until another fragment's onCreateView reassigns it.
        Staticvaribles.imageView1 = (ImageView) v.findViewById(R.id.action_icon1);
        // The search screen hides the action icon, the search icon and the title image, and shows
        // the cancel text and the prompt instead.
        Staticvaribles.imageView1.setVisibility(View.GONE);
        Staticvaribles.imageView2 = (ImageView) v.findViewById(R.id.search);
        Staticvaribles.imageView3 = (ImageView) v.findViewById(R.id.title_image);
        Staticvaribles.textView6 = (MTextView) v.findViewById(R.id.no_search_found);
        Staticvaribles.imageView2.setVisibility(View.GONE);
        Staticvaribles.imageView3.setVisibility(View.GONE);
        Staticvaribles.imageView4 = (ImageView) v.findViewById(R.id.parkbutton);
        Staticvaribles.imageView5 = (ImageView) v.findViewById(R.id.recbutton);
        Staticvaribles.imageView6 = (ImageView) v.findViewById(R.id.eventbutton);
        Staticvaribles.imageView7 = (ImageView) v.findViewById(R.id.search_catagory);
        Staticvaribles.textView1 = (MTextView) v.findViewById(R.id.title_cancle);
        Staticvaribles.textView2 = (MTextView) v.findViewById(R.id.looking);
        Staticvaribles.textView3 = (MTextView) v.findViewById(R.id.parkcounter);
        Staticvaribles.textView4 = (MTextView) v.findViewById(R.id.reccounter);
        Staticvaribles.textView5 = (MTextView) v.findViewById(R.id.eventcounter);
        park_recycler = (RecyclerView) v.findViewById(R.id.park);
        event_recycler = (RecyclerView) v.findViewById(R.id.event);
        recprogram_recycler = (RecyclerView) v.findViewById(R.id.recprogram);
        search_edit_text = (EditText) v.findViewById(R.id.search_key);
        tab_row = (LinearLayout) v.findViewById(R.id.linear_lay2);
        Staticvaribles.textView1.setVisibility(View.VISIBLE);
        Staticvaribles.textView2.setVisibility(View.VISIBLE);
        // A single listener serves cancel, the three tab buttons and the search icon; onClick
        // tells them apart by view id.
        Staticvaribles.textView1.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);
        Staticvaribles.imageView5.setOnClickListener(this);
        Staticvaribles.imageView6.setOnClickListener(this);
        Staticvaribles.imageView7.setOnClickListener(this);
        // Layout managers must be in place before setdata attaches adapters, or the lists would
        // not lay out any rows.
        setRecyclerView();
        return v;
    }

    @Override
    public void onClick(View v) {
        // The three tab cases also run when setdata calls onClick directly with the matching
        // button, so a search can change the selected tab.
        switch (v.getId()) {

            case R.id.parkbutton:
                //park button click and show park data
                Staticvaribles.imageView4.setEnabled(false);
                Staticvaribles.imageView5.setEnabled(true);
                Staticvaribles.imageView6.setEnabled(true);
                park_recycler.setVisibility(View.VISIBLE);
                event_recycler.setVisibility(View.GONE);
                recprogram_recycler.setVisibility(View.GONE);

                break;

            case R.id.recbutton:
                //recpro button click amd show recpro data
                Staticvaribles.imageView4.setEnabled(true);
                Staticvaribles.imageView5.setEnabled(false);
                Staticvaribles.imageView6.setEnabled(true);
                park_recycler.setVisibility(View.GONE);
                event_recycler.setVisibility(View.GONE);
                recprogram_recycler.setVisibility(View.VISIBLE);
                break;

            case R.id.eventbutton:
                //event button click amd show event data
                Staticvaribles.imageView4.setEnabled(true);
                Staticvaribles.imageView5.setEnabled(true);
                Staticvaribles.imageView6.setEnabled(false);
                event_recycler.setVisibility(View.VISIBLE);
                park_recycler.setVisibility(View.GONE);
                recprogram_recycler.setVisibility(View.GONE);
                break;

            case R.id.title_cancle:
                //cancle search data
                Staticvaribles.textView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;

            case R.id.search_catagory:
                //search icon click perform search action and call api request

                search_key = search_edit_text.getText().toString();
                // Old rows are cleared only when all three lists are visible at once. After any
                // tab click only one is visible, so this branch is skipped and the lists are
                // refreshed only in setdata.
                if (park_recycler.getVisibility() == View.VISIBLE && event_recycler.getVisibility() == View.VISIBLE && recprogram_recycler.getVisibility() == View.VISIBLE) {
                    park_recycler.removeAllViewsInLayout();
                    event_recycler.removeAllViewsInLayout();
                    recprogram_recycler.removeAllViewsInLayout();
                }
                // When Staticfuntions.validateFields rejects the key, an error dialog asks for a
                // keyword and no request is sent.
                if (!Staticfuntions.validateFields(search_key)) {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.enterkeyword);

                } else {
                    if (Networkstatus.checkConnection(getContext())) {
                        InputMethodManager inputManager = (InputMethodManager)
                                mainfrag_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard using the window token of the currently focused
                        // view.
                        inputManager.hideSoftInputFromWindow(mainfrag_activity.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        // The progress dialog opened here is closed by hidedialoge in whichever
                        // listener answers.
                        Staticfuntions.progrss(mainfrag_activity);
                        // Spaces are escaped for the URL, e.g. "soccer camp" becomes
                        // "soccer%20camp".
                        search_key = search_key.replace(" ", "%20");
                        Api_SearchData(search_key);
                    } else {
                        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
                    }

                }
                break;
        }
    }

    // this method use for switch fragments
    public void pushFragments(Fragment fragment, boolean addToBackStack, int enter, int exit) {
        // Replaces the whole tab content with the given fragment.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The flag only decides whether the enter and exit animations are set; the transaction is
        // committed without a back-stack entry.
        if (addToBackStack) {
            transaction.setCustomAnimations(enter, exit);
        }
        // The incoming fragment is marked to be retained across configuration changes.
        fragment.setRetainInstance(true);
        transaction.replace(android.R.id.tabcontent, fragment);
        transaction.commit();
    }

    // this method use for search data display on list
    public void Api_SearchData(String pass_key) {
        // The request URL is Apiconfg.search with the trimmed key appended, e.g. key "pool" gives
        // Apiconfg.search + "pool".
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.GET, Apiconfg.search + pass_key.trim());
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                try {
                    // A null reply skips setdata, but the dialog is still hidden just below.
                    if (response != null) {
                        setdata(response);
                    }
                } catch (JsonSyntaxException ex) {
                    Staticfuntions.hidedialoge();
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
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
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                // The raw error text is also shown as a toast whenever it is non-empty.
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        volleyStringRequest.Execute(queue);
    }

    //this method is use for convert json response into event array,park array and recpro array
    public void setdata(JSONObject response) {
        gson = new Gson();
        // falls back to the whole response when the nested object is absent
        try {
            response = (JSONObject) response.get("");
        } catch (JSONException e) {
        }
        // The same JSON is parsed into three model classes. Each one reads only the list its class
        // maps, so one reply fills all three categories.
        recprogram_search_model = gson.fromJson(response.toString(), Recprogram_search_model.class);
        event_search_model = gson.fromJson(response.toString(), Event_search_model.class);
        park_search_model = gson.fromJson(response.toString(), Park_search_model.class);


        // Each category follows the same pattern. When its list is non-empty, a new adapter is
        // attached and the counter shows the size, e.g. 3 parks gives "(3)". When it is empty, the
        // counter shows "(0)" and the earlier adapter is removed.
        if (park_search_model.getValue() != null && park_search_model.getValue().size() > 0) {
            // The adapter gets this fragment as its callback, so tapping a row reaches one of the
            // three interface methods below.
            park_search_adapter = new Park_search_adapter(park_search_model.getValue(), this, getContext());
            park_recycler.setAdapter(park_search_adapter);
            Staticvaribles.textView3.setText("(" + String.valueOf(park_search_model.getValue().size()) + ")");
            // Found parks select the park tab, so park is the tab shown after a search.
            onClick(Staticvaribles.imageView4);
            Staticvaribles.textView6.setVisibility(View.GONE);
        } else {
            Staticvaribles.textView3.setText("(" + "0" + ")");
            // A null adapter here is what the event and program blocks below read as "no parks".
            park_recycler.setAdapter(null);
        }
        if (event_search_model.getValue() != null && event_search_model.getValue().size() > 0) {
            evenet_search_adapter = new Evenet_search_adapter(event_search_model.getValue(), this, getContext());
            event_recycler.setAdapter(evenet_search_adapter);
            Staticvaribles.textView5.setText("(" + String.valueOf(event_search_model.getValue().size()) + ")");
            // Without parks, found events select the event tab.
            if (park_recycler.getAdapter() == null) {
                onClick(Staticvaribles.imageView6);
            }
            Staticvaribles.textView6.setVisibility(View.GONE);
        } else {
            Staticvaribles.textView5.setText("(" + "0" + ")");
            event_recycler.setAdapter(null);
        }
        if (recprogram_search_model.getValue() != null && recprogram_search_model.getValue().size() > 0) {
            recprogram_search_adapter = new Recprogram_search_adapter(recprogram_search_model.getValue(), this, getContext());
            recprogram_recycler.setAdapter(recprogram_search_adapter);
            Staticvaribles.textView4.setText("(" + String.valueOf(recprogram_search_model.getValue().size()) + ")");
            // Without parks or events, found programs select the program tab.
            if (park_recycler.getAdapter() == null && event_recycler.getAdapter() == null) {
                onClick(Staticvaribles.imageView5);
            }
            Staticvaribles.textView6.setVisibility(View.GONE);
        } else {
            Staticvaribles.textView4.setText("(" + "0" + ")");
            recprogram_recycler.setAdapter(null);
        }
        // Any non-empty category above hides the no-results text and the tab row shows. The text
        // is shown only here, when all three lists are null or empty, and the tab row is hidden
        // with it.
        tab_row.setVisibility(View.VISIBLE);
        if ((recprogram_search_model.getValue() == null || recprogram_search_model.getValue().size() == 0)
                && (event_search_model.getValue() == null || event_search_model.getValue().size() == 0)
                && (park_search_model.getValue() == null || park_search_model.getValue().size() == 0)) {
            // With no results at all, every list is hidden so that only the no-results text
            // remains.
            park_recycler.setVisibility(View.GONE);
            event_recycler.setVisibility(View.GONE);
            recprogram_recycler.setVisibility(View.GONE);
            Staticvaribles.textView6.setVisibility(View.VISIBLE);
            tab_row.setVisibility(View.GONE);
        }
    }

    // this method use for set recycler layout managers
    public void setRecyclerView() {
        // Each list scrolls vertically in normal, not reversed, order.
        park_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        event_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recprogram_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    // this method is use for open event detail fragment
    @Override
    public void communicate(int position, boolean state, String eventid) {
        // The event id is passed under "detail" for Event_detail_fragment to read.
        Bundle args = new Bundle();
        args.putString("detail", eventid);
        fragment = Event_detail_fragment.newInstance();
        // Both preference writes record the search fragment as the caller, one under fragment_call
        // and one under fragment_call_search.
        Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.searcg_fragment);
        FragmentManager fragmentmanager = getFragmentManager();
        FragmentTransaction transaction = fragmentmanager.beginTransaction();
        // Only an enter animation is set, and no back-stack entry is added.
        transaction.setCustomAnimations(R.anim.right_in, 0);
        Staticfuntions.save_searcrh_Preferences(mainfrag_activity, Keys.fragment_call_search, Keys.searcg_fragment);
        fragment.setArguments(args);
        transaction.replace(android.R.id.tabcontent, fragment);
        transaction.commit();
    }
     // this method is use for open rec programm detail fragment
    @Override
    public void search_communicate(int position, boolean state, String eventid) {
        Bundle args = new Bundle();
        args.putString("detail", eventid);
        // Follows the same steps as communicate, but opens Recprogram_detail_fragment.
        fragment = Recprogram_detail_fragment.newInstance();
        Staticfuntions.save_searcrh_Preferences(mainfrag_activity, Keys.fragment_call_search, Keys.searcg_fragment);
        FragmentManager fragmentmanager = getFragmentManager();
        FragmentTransaction transaction = fragmentmanager.beginTransaction();
        transaction.setCustomAnimations(R.anim.right_in, 0);
        Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.searcg_fragment);
        fragment.setArguments(args);
        transaction.replace(android.R.id.tabcontent, fragment);
        transaction.commit();
    }
    // this method is use for open park detail fragment
    @Override
    public void park_fragment(int position, boolean flag, Map<String, String> map, Map<String, ArrayList> array_map) {
        Bundle args = new Bundle();
        // Both casts throw ClassCastException if the maps passed in do not implement Serializable.
        args.putSerializable(Keys.park_whole_detal, (Serializable) map);
        args.putSerializable(Keys.park_whole_detal_array, (Serializable) array_map);
        fragment = Park_detail_fragment.newInstance();
        FragmentManager fragmentmanager = getFragmentManager();
        FragmentTransaction transaction = fragmentmanager.beginTransaction();
        transaction.setCustomAnimations(R.anim.right_in, 0);
        Staticfuntions.save_searcrh_Preferences(mainfrag_activity, Keys.fragment_call_search, Keys.searcg_fragment);
        fragment.setArguments(args);
        // Unlike the event and program paths, this path adds a back-stack entry, so Back pops from
        // the park detail to this fragment.
        transaction.addToBackStack(null);
        transaction.replace(android.R.id.tabcontent, fragment);
        transaction.commit();
    }
}
