/*
 * Shows programs grouped by month. onCreate starts a background download of the program feed, and
 * onPostExecute reorders its "value" array so the months run in ascending date order before Gson
 * turns it into the adapter's model. The views are held in shared static fields of Staticvaribles,
 * and the download's result handler reads the recycler view from there to attach the adapter. The
 * two top icons swap this fragment for Home_fragment or Search_fragment. communicate, the
 * Fragment_communication callback, either scrolls the list or opens Recprogram_detail_fragment. A
 * progress dialog is shown while the download runs. onCreate and the task rely on the activity
 * reference cast in onAttach, which runs first.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Recprogams_adapter;
import pelmemex.re2qa.com.olathepark.adapters.Recproragram_new_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Fragment_communication;
import pelmemex.re2qa.com.olathepark.modle.Recprogam_parent_model;
import pelmemex.re2qa.com.olathepark.utils.JSONParser;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recprogram_fragment extends Fragment implements View.OnClickListener,Fragment_communication {
    protected Recproragram_new_adapter recproragram_new_adapter;
    Mainfrag_activity mainfrag_activity;
    protected Recprogams_adapter recprogams_adapter;
    Fragment fragment;
    public RequestQueue queue;
    Bundle bundle;

    public static Recprogram_fragment newInstance() {
        return new Recprogram_fragment();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast requires the host to be Mainfrag_activity; any other host throws
        // ClassCastException here.
        mainfrag_activity = (Mainfrag_activity) context;
        queue = Volley.newRequestQueue(getActivity());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue created in onAttach, so each attach and destroy pair creates and stops
        // its own queue.
        queue.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mainfrag_activity is already set, because onAttach runs before onCreate.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
        if (Networkstatus.checkConnection(mainfrag_activity)) {
            // The task starts before onCreateView runs. Its onPostExecute runs later on the main
            // thread and uses Staticvaribles.recyclerView, which onCreateView sets.
            new DownloadFilesTask().execute();
        } else {
            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rec_program_fragment, container, false);
        // These are static fields shared across fragments. Ride_frgament assigns the same
        // imageView1 and imageView2, so the fields hold whichever fragment's views were inflated
        // last.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.recyclerView.setLayoutManager(new LinearLayoutManager(mainfrag_activity, LinearLayoutManager.VERTICAL, false));
        Staticvaribles.recyclerView.setNestedScrollingEnabled(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_icon2:
                // The back icon is disabled first, so further taps do nothing while Home_fragment
                // replaces this fragment.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
        }

    }

    /**
     * Replaces the tab content without adding to the back stack. animOut is the exit animation,
     * and 0 means none.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animIn, int animOut) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate)
            ft.setCustomAnimations(animIn, animOut);
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    /**
     * Fetches the feed on a background thread and does all parsing and view work in onPostExecute
     * on the main thread.
     */
    private class DownloadFilesTask extends AsyncTask<Void, Void, Void> {
        /**
         * The empty object is replaced by the parser's result. That result may be null, which
         * onPostExecute checks first.
         */
        JSONObject jsonObject = new JSONObject();


        @Override
        protected Void doInBackground(Void... params) {
                jsonObject = new JSONParser().getJSONFromUrl(Apiconfg.rec_program);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is hidden where the adapter is set, on the no-record paths and when the
            // result is null.
            Staticfuntions.progrss(Recprogram_fragment.this.mainfrag_activity);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (jsonObject != null) {
                ArrayList<String> dates = new ArrayList<>();
                ArrayList<String> sorted_dates = new ArrayList<>();
                // downloaded keeps pointing at the fetched object even after jsonObject is
                // reassigned below. The rescans below therefore always read the original,
                // unsorted array.
                JSONObject downloaded = jsonObject;
                try {
                    JSONArray value_arr = downloaded.getJSONArray("value");

                    for (int i = 0; i < value_arr.length(); i++) {
                        JSONObject entry = value_arr.getJSONObject(i);
                        // Only entries carrying month_rec are month headers. Entries without it
                        // are programs that belong to the header before them. A month is listed
                        // once, however often its header occurs.
                        boolean is_header = entry.has("month_rec");
                        if (is_header && !dates.contains(entry.getString("month_rec"))) {
                            dates.add(entry.getString("month_rec"));
                        }
                    } // end of entry json array
                    // Without any header, the no-record dialog is shown, and the downloaded
                    // object still goes on to Gson below.
                    if (dates.size()>0) {


                        // Each month string is parsed with the English "MMMM yyyy" pattern, for
                        // example "March 2020". A string in any other form throws ParseException,
                        // so control jumps to the catch while jsonObject still holds the
                        // downloaded object.
                        List<Date> dateList = new ArrayList<Date>();
                        try {
                            for (String date : dates) {
                                dateList.add(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(date));
                            }

                            // Sorts in ascending order, earliest month first. For example, ["March
                            // 2020", "January 2020"] becomes January 2020 then March 2020.
                            Collections.sort(dateList, new Comparator<Date>() {
                                public int compare(Date o1, Date o2) {
                                    return o1.compareTo(o2);
                                }
                            });

                            for (Date date : dateList) {
                                // The Date is formatted back to "MMMM yyyy" because the grouping
                                // below compares it to month_rec by exact string equality.
                                sorted_dates.add(Staticfuntions.DateFormatter(String.valueOf(date), "EEE MMM dd HH:mm:ss Z yyyy", "MMMM yyyy"));
                                System.out.println("Sorted : " + sorted_dates);

                            }

                    /* starting  another loop with  orignial  json */
                            if (sorted_dates != null && sorted_dates.size() > 0) {
                                String month_matched = "no";
                                // grouped_array is created once, outside the month loop, so each
                                // pass appends to it. Example: headers "March 2020" at index 0,
                                // programs at 1 and 2, "January 2020" at 3 and a program at 4. The
                                // January pass appends 3 and 4, the March pass appends 0, 1 and 2,
                                // and the result is [3, 4, 0, 1, 2].
                                JSONArray grouped_array = new JSONArray();
                                for (int d = 0; d < sorted_dates.size(); d++) {
                                    String date = sorted_dates.get(d);
                                    JSONArray value_arr2 = downloaded.getJSONArray("value");
                                    for (int k = 0; k < value_arr2.length(); k++) {
                                        JSONObject entry = value_arr2.getJSONObject(k);
                                        boolean is_header = entry.has("month_rec");
                                        if (is_header) {
                                            if (value_arr2.getJSONObject(k).getString("month_rec") != null) {
                                                // Each header resets the flag, so programs are taken
                                                // only up to the next header.
                                                month_matched = "no";
                                                if (value_arr2.getJSONObject(k).getString("month_rec").equals(date)) {
                                                    month_matched = "yes";
                                                    grouped_array.put(value_arr2.getJSONObject(k));
                                                }
                                            }
                                        } else {
                                            // entries without a month follow the last matched month header
                                            if (!month_matched.equals("no")) {
                                                grouped_array.put(value_arr2.getJSONObject(k));
                                            }
                                        }
                                    }

                                    JSONObject grouped_object = new JSONObject();
                                    grouped_object.put("value", grouped_array);
                                    // Every pass wraps the same growing grouped_array, so after
                                    // the last month jsonObject holds the whole reordered list.
                                    jsonObject = grouped_object;
                                }
                            }
                    /* Ending  another loop with  orignial  json */
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        Staticfuntions.hidedialoge();
                        Staticfuntions.errorr_dialoge(Recprogram_fragment.this.mainfrag_activity, R.string.norecord);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Staticfuntions.hidedialoge();
                    Staticfuntions.errorr_dialoge(Recprogram_fragment.this.mainfrag_activity, R.string.norecord);
                }

                // Gson reads the reordered object, or the downloaded one when no header was found
                // or date parsing stopped early.
                Gson gson = new Gson();
                if (jsonObject != null) {
                    Recprogam_parent_model recprogam_parent_model = gson.fromJson(jsonObject.toString(), Recprogam_parent_model.class);
                    // An adapter is installed only for a non-empty value list. It receives the
                    // model list, this fragment as the callback, and the JSON it was built from.
                    if (recprogam_parent_model.getValue() != null && recprogam_parent_model.getValue().size() > 0) {
                        recproragram_new_adapter = new Recproragram_new_adapter(getContext(), recprogam_parent_model.getValue(),Recprogram_fragment.this,jsonObject);
                        Staticvaribles.recyclerView.setAdapter(recproragram_new_adapter);
                        Staticfuntions.hidedialoge();
                    }
                }
            } else {
                Staticfuntions.hidedialoge();
                // A null download result only shows this toast, and no list is shown.
                Toast.makeText(mainfrag_activity, "else reached", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void communicate(int pos,  boolean detail, String date) {
        // Only the pair (false, "") scrolls. For example, communicate(5, false, "") puts item 5 at
        // the top of the list with no offset. Any other pair opens the detail screen with date
        // stored under "detail".
        if (detail==false && date.equals(""))
        {
            LinearLayoutManager layoutManager;
            layoutManager = (LinearLayoutManager) Staticvaribles.recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
        else {
            bundle = new Bundle();
            bundle.putString("detail",date);
            fragment = Recprogram_detail_fragment.newInstance();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
            Staticfuntions.save_searcrh_Preferences(mainfrag_activity, Keys.fragment_call_search, Keys.recprogram_fragment);
            fragment.setArguments(bundle);
            // No back stack entry is added, as in pushFragments.
            fragmentTransaction.replace(android.R.id.tabcontent, fragment);
            fragmentTransaction.commit();
        }

    }
}
