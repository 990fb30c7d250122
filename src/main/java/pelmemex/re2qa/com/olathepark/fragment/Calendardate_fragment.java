package pelmemex.re2qa.com.olathepark.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonSyntaxException;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Calaender_adapter;
import pelmemex.re2qa.com.olathepark.modle.Calendar_modle;
import pelmemex.re2qa.com.olathepark.modle.Decorator_model;
import pelmemex.re2qa.com.olathepark.utils.EventDecorator;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The calendar fragment shows the events by month, week and day.
 */
public class Calendardate_fragment extends Fragment implements View.OnClickListener {
    Calendar calendar;
    JSONObject jsonObject, jsonObject_date;
    Mainfrag_activity mainfrag_activity;
    MaterialCalendarView materialCalendarView;
    Fragment fragment;
    protected RecyclerView recyclerView;
    protected int month, year, hours, days, count_days, current_month, current_year, current_days;
    protected Calaender_adapter calaender_adapter;
    String current_months_date;
    ArrayList<Calendar_modle> calendar_modles;
    protected CalendarDay calendarDay;
    protected String month_name;
    public ArrayList<Decorator_model> arrayList;
    public RequestQueue queue;

    public static Calendardate_fragment newInstance() {
        return new Calendardate_fragment();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be Mainfrag_activity; any other host throws
        // ClassCastException. A new Volley queue is created on every attach and stopped in
        // onDestroy.
        mainfrag_activity = (Mainfrag_activity) context;
        queue = Volley.newRequestQueue(getActivity());
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        queue.stop();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
        // Without a connection no request is made, and jsonObject stays null.
        if (Networkstatus.checkConnection(mainfrag_activity)) {

            // this method is used to show the progress dialoge
            Staticfuntions.progrss(mainfrag_activity);
            // current_months_date must be assigned before Api_claender_Data runs, because its
            // OnPreExecute sends this value as "date".
            current_months_date = Staticfuntions.show_currentdate("");
            //this method is used to call the calender api and get the events of the current month.
            Api_claender_Data();

        } else

            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_fragment, container, false);
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);//home
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.month = (Button) view.findViewById(R.id.month);
        Staticvaribles.week = (Button) view.findViewById(R.id.week);
        Staticvaribles.days = (Button) view.findViewById(R.id.days);
        Staticvaribles.month_name = (MTextView) view.findViewById(R.id.text_month);
        materialCalendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.days.setOnClickListener(this);
        Staticvaribles.week.setOnClickListener(this);
        Staticvaribles.month.setOnClickListener(this);
        // Month view is the starting mode, so its button starts disabled and highlighted.
        // Throughout onClick, the disabled button marks the active mode.
        Staticvaribles.month.setBackgroundResource(R.drawable.monthwht);
        Staticvaribles.month.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        setrandomdata(null, null);
        calendarDay = materialCalendarView.getCurrentDate();
        //this method will get current month date and get total no of days in that month
        getcurrent_monthe(calendarDay);
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b) {
                int year = calendarDay.getYear();
                // CalendarDay months are 0-based, so one is added before building the
                // year-month-day string.
                int month = calendarDay.getMonth() + 1;
                int day = calendarDay.getDay();
                String date = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);
                //This will format the date and this date formate is used in API
                String current_date = Staticfuntions.DateFormatter(date, "yyyy-MM-dd", "MM/dd/yyyy");
                // this method will show the events of the selected day.
                if (jsonObject != null)
                    setrandomdata(jsonObject, current_date);
            }
        });
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay) {
                //this method will get current month date and get total no of days in that month
                getcurrent_monthe(calendarDay);
            }
        });

        return view;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                //open the Search fragment using bottom to top animation
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0);
                break;
            case R.id.action_icon2:
                //open the home fragment using right to left Animation.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.days:
                //this will show  days wise data in  list format
                Staticvaribles.month.setBackgroundResource(R.drawable.month_selector);
                Staticvaribles.month.setEnabled(true);
                Staticvaribles.week.setEnabled(true);
                Staticvaribles.days.setEnabled(false);
                Staticvaribles.month_name.setText(month_name);
                Staticvaribles.month_name.setVisibility(View.VISIBLE);
                materialCalendarView.setVisibility(View.GONE);
                //this method will set all the days of month with their events
                setRecyclerView_for_month();
                break;
            case R.id.month:
                //this will show  month wise data in  calender format
                Staticvaribles.month.setEnabled(false);
                Staticvaribles.days.setEnabled(true);
                Staticvaribles.week.setEnabled(true);
                setrandomdata(null, null);
                if (materialCalendarView.getVisibility() == View.GONE) {
                    materialCalendarView.setVisibility(View.VISIBLE);
                    Staticvaribles.month_name.setVisibility(View.GONE);
                }
                // Calendar state changes apply only on commit(). Both month and week modes start
                // weeks on Monday.
                materialCalendarView.state().edit()
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setCalendarDisplayMode(CalendarMode.MONTHS)
                        .commit();
                break;

            case R.id.week:
                //this will show  week data in  calender format
                Staticvaribles.month.setBackgroundResource(R.drawable.month_selector);
                Staticvaribles.week.setEnabled(false);
                Staticvaribles.month.setEnabled(true);
                Staticvaribles.days.setEnabled(true);
                setrandomdata(null, null);
                if (materialCalendarView.getVisibility() == View.GONE) {
                    materialCalendarView.setVisibility(View.VISIBLE);
                    Staticvaribles.month_name.setVisibility(View.GONE);
                }
                materialCalendarView.state().edit()
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setCalendarDisplayMode(CalendarMode.WEEKS)
                        .commit();
                break;
            default:
                break;
        }
    }

    //This method will replace the fragment
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int custamin, int custamout) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (shouldAnimate)
            ft.setCustomAnimations(custamin, custamout);
        // The new fragment is retained across configuration changes. The transaction is not added
        // to the back stack, so Back does not return here.
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        materialCalendarView.setVisibility(View.VISIBLE);
    }

    //this Method will call API to get current month events
    public void Api_claender_Data() {
        VolleyStringRequest request = new VolleyStringRequest(Request.Method.POST, Apiconfg.rec_by_date);
        request.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                Log.e("response", String.valueOf(response));
                if (response != null) {

                    try {
                        // Day selection and the days list both read rec_data from this field.
                        // Until a response arrives it is null, and both show only empty rows.
                        jsonObject = response;
                        jsonObject_date = response;
                        //this will save all the data received from the API
                        Staticfuntions.savePreferences(mainfrag_activity, "rec_data", String.valueOf(response));
                        // Each entry of "value" carries rec_date in month/day/year order and
                        // becomes one decorated calendar day.
                        JSONArray array = response.getJSONArray("value");
                        Log.e("json_arrray", String.valueOf(array));
                        List<CalendarDay> calendarDays = new ArrayList<CalendarDay>();
                        //this method add all the events in the calender by month
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject event = array.getJSONObject(i);
                            String recdate = event.getString("rec_date");
                            //this method will split and convert the string date into integer
                            splitdate(recdate, "/");
                            // splitdate has just written year, month and days. Its month is
                            // 1-based, so one is subtracted for Calendar's 0-based month.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, month - 1, days);
                            CalendarDay calendarDay = CalendarDay.from(calendar);
                            calendarDays.add(calendarDay);
                        }
                        // An empty "value" array adds no decorator at all.
                        if (calendarDays.size() > 0)
                            materialCalendarView.addDecorators(new EventDecorator(Color.parseColor("#00ff00"), calendarDays));
                    } catch (JsonSyntaxException exception) {
                        Staticfuntions.hidedialoge();
                        exception.printStackTrace();
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                }
                // The progress dialog is dismissed after every success path, including a null
                // response or a JSONException.
                Staticfuntions.hidedialoge();

            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> hashMap = new HashMap<>();
                //this is the api parameter
                hashMap.put("date", current_months_date);
                return hashMap;
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                // The server message is toasted only when it is non-empty. The connection dialog
                // below is shown in every error case.
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
            }
        });
        request.Execute(queue);
    }

    /**
     * Parts are read as month, day, year, so the input must be in M/D/Y order. For example, parts
     * "03", "09" and a four-digit year give month 3 and days 9, with month kept 1-based. Fewer
     * than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException. Results land in the month, days and year fields, which the caller
     * reads right after.
     */
    public void splitdate(String date_splitter, String splitter) {
        //Pattern.quote() treats the splitter as a literal instead of a regex.
        String[] parts = date_splitter.split(Pattern.quote(splitter));
        month = Integer.parseInt(parts[0]);
        days = Integer.parseInt(parts[1]);
        year = Integer.parseInt(parts[2]);
    }

    /**
     * Only the text before the first splitter is used. Non-digits are stripped, and at most the
     * first two digits are kept as the 12-hour value: "10:30 AM" gives 10, "9:00 PM" gives 9. A
     * first part with no digits makes substring throw StringIndexOutOfBoundsException. The result
     * goes into the hours field, which setrandomdata reads right after the call.
     */
    public void splittime(String date_splitter, String splitter) {
        //Pattern.quote() treats the splitter as a literal instead of a regex.
        String[] parts = date_splitter.split(Pattern.quote(splitter));
        String hour_text = parts[0];
        hour_text = hour_text.replaceAll("[^0-9]+", "");
        if (hour_text.length() < 2) {
            hours = Integer.parseInt(hour_text.substring(0, 1));
        } else {
            hours = Integer.parseInt(hour_text.substring(0, 2));
        }
    }

    //this method will get current month date and get total no of days in that month
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void getcurrent_monthe(CalendarDay calendarDay) {
        count_days = 0;
        current_month = calendarDay.getMonth();
        current_days = calendarDay.getDay();
        current_year = calendarDay.getYear();
        calendar = Calendar.getInstance();
        // Day 0 of the next month rolls back to the last day of the shown month, so DAY_OF_MONTH
        // gives the month's length. current_month is 0-based here. For 1 (February) the call is
        // set(year, 2, 0), and count_days becomes 28 or 29. For 11, month index 12 rolls into
        // January of the next year, and day 0 of it still yields 31.
        calendar.set(current_year, current_month + 1, 0);
        count_days = calendar.get(Calendar.DAY_OF_MONTH);
        month_name = theMonth(current_month);
    }

    /**
     * month is 0-based, as CalendarDay gives it. Values outside 0 to 11 throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"January", "February", "March", "April", "May", "June", "July",
                "August", "September", "October", "November", "December"};
        return monthNames[month];
    }

    //this method builds the Calendar_modle list for all the days of the month and passes it to the adapter
    public void setRecyclerView_for_month() {
        ArrayList<Calendar_modle> calendar_modle = new ArrayList<>();
        for (int k = 1; k <= count_days; k++) {
            String date = eventdate(
                    current_year,
                    current_month + 1,
                    k);
            try {
                if (jsonObject != null) {
                    //this will get all the events of that day.
                    JSONObject rec_data = (JSONObject) jsonObject.get("rec_data");
                    JSONArray oppor_array = rec_data.getJSONArray(date);
                    //if that day has only one event
                    if (oppor_array.length() == 1) {
                        String rec_name = oppor_array.getJSONObject(0).getString("rec_name");
                        String recstarttime = oppor_array.getJSONObject(0).getString("rec_starttime");
                        String rec_desctiptiom = oppor_array.getJSONObject(0).getString("rec_subheader");
                        String rec_contact = oppor_array.getJSONObject(0).getString("rec_contact");
                        String rec_location = oppor_array.getJSONObject(0).getString("rec_location");
                        String rec_address = oppor_array.getJSONObject(0).getString("rec_address");
                        String rec_phone_image = oppor_array.getJSONObject(0).getString("rec_phone_image");
                        String rec_start_time = oppor_array.getJSONObject(0).getString("rec_starttime");
                        String rec_description = oppor_array.getJSONObject(0).getString("rec_description");
                        String rec_date = oppor_array.getJSONObject(0).getString("rec_date");
                        String rec_end_date = oppor_array.getJSONObject(0).getString("rec_end_date");
                        String rec_reg_date = oppor_array.getJSONObject(0).getString("rec_reg_date");
                        String rec_reg_link = oppor_array.getJSONObject(0).getString("rec_reg_link");
                        String rec_end_time = oppor_array.getJSONObject(0).getString("rec_endtime");
                        String rec_age_min = oppor_array.getJSONObject(0).getString("age_min");
                        String rec_age_max = oppor_array.getJSONObject(0).getString("age_max");
                        String rec_keywords = oppor_array.getJSONObject(0).getString("keywords");
                        if (rec_name != null && recstarttime != null) {
                            //this will get event model in the ArrayList
                            calendar_modle.add(new Calendar_modle(String.valueOf(k), 1, rec_keywords, rec_date, rec_end_date, rec_reg_date,
                                    rec_reg_link, rec_start_time, rec_end_time, rec_age_min, rec_age_max,
                                    rec_name, rec_desctiptiom, rec_contact, rec_location, rec_address, rec_phone_image, rec_description));
                        }
                    }
                    // if that day have more than one events
                    else {
                        // current_date starts at k and rises by one per event, so only the first
                        // event (j = 0) matches k. That event gets the day number and type 1.
                        // Every later event gets an empty label and type 0, so the day number
                        // shows once per day. An empty array also lands in this branch and adds no
                        // row for that day.
                        int current_date = k;
                        for (int j = 0; j < oppor_array.length(); j++) {
                            String rec_name = oppor_array.getJSONObject(j).getString("rec_name");
                            String recstarttime = oppor_array.getJSONObject(j).getString("rec_starttime");
                            String rec_desctiptiom = oppor_array.getJSONObject(j).getString("rec_subheader");
                            String rec_contact = oppor_array.getJSONObject(j).getString("rec_contact");
                            String rec_location = oppor_array.getJSONObject(j).getString("rec_location");
                            String rec_address = oppor_array.getJSONObject(j).getString("rec_address");
                            String rec_phone_image = oppor_array.getJSONObject(j).getString("rec_phone_image");
                            String rec_start_time = oppor_array.getJSONObject(j).getString("rec_starttime");
                            String rec_description = oppor_array.getJSONObject(j).getString("rec_description");
                            String rec_date = oppor_array.getJSONObject(j).getString("rec_date");
                            String rec_end_date = oppor_array.getJSONObject(j).getString("rec_end_date");
                            String rec_reg_date = oppor_array.getJSONObject(j).getString("rec_reg_date");
                            String rec_reg_link = oppor_array.getJSONObject(j).getString("rec_reg_link");
                            String rec_end_time = oppor_array.getJSONObject(j).getString("rec_endtime");
                            String rec_age_min = oppor_array.getJSONObject(j).getString("age_min");
                            String rec_age_max = oppor_array.getJSONObject(j).getString("age_max");
                            String rec_keywords = oppor_array.getJSONObject(j).getString("keywords");
                            if (current_date == k) {
                                if (rec_name != null && recstarttime != null) {

                                    //this will get event model in the ArrayList
                                    calendar_modle.add(new Calendar_modle(String.valueOf(k), 1, rec_keywords, rec_date, rec_end_date, rec_reg_date,
                                            rec_reg_link, rec_start_time, rec_end_time, rec_age_min, rec_age_max,
                                            rec_name, rec_desctiptiom, rec_contact, rec_location, rec_address, rec_phone_image, rec_description));
                                }
                            } else if (current_date > k) {
                                calendar_modle.add(new Calendar_modle("", 0, rec_keywords, rec_date, rec_end_date, rec_reg_date,
                                        rec_reg_link, rec_start_time, rec_end_time, rec_age_min, rec_age_max,
                                        rec_name, rec_desctiptiom, rec_contact, rec_location, rec_address, rec_phone_image, rec_description));
                            }
                            current_date++;
                        }
                    }
                } else {
                    //this will get event model in the ArrayList
                    calendar_modle.add(new Calendar_modle(String.valueOf(k), 1, "", "", "",
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", ""));
                }
            } catch (JSONException exception) {
                // an empty event model if that day has no events.
                calendar_modle.add(new Calendar_modle(String.valueOf(k), 1, "", "", "",
                        "", "", "", "", "", "", "",
                        "", "", "", "", "", ""));
            }
        }
        //set The recycler view adapter to set month wise events .
        calaender_adapter = new Calaender_adapter(getContext(), calendar_modle);
        recyclerView.setAdapter(calaender_adapter);
        calaender_adapter.notifyDataSetChanged();
    }


    //this method formats the given date in the format used by the API
    public static String eventdate(int year, int month, int days) {
        String date = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(days);
        return Staticfuntions.DateFormatter(date, "yyyy-MM-dd", "MM/dd/yyyy");
    }

    //this method will set day events with am and pm.
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setrandomdata(JSONObject jsonObject, String selected_date) {
        ArrayList<Calendar_modle> rows = new ArrayList<>();
        //this will create one slot for each hour of the day
        for (int k = 0; k < 24; k++) {
            if (k < 12) {
                rows.add(new Calendar_modle(String.valueOf(k == 0 ? 12 : k) + " AM", "",
                        1));
            } else {
                rows.add(new Calendar_modle(String.valueOf(k == 12 ? 12 : k - 12) + " PM", "",
                        1));
            }
        }
        try {
            //this will get events on specific day.
            if (jsonObject != null && selected_date != null) {
                // A date with no key in rec_data makes getJSONArray throw JSONException. The catch
                // below then shows the empty hour rows in place of the previous list.
                JSONArray opp_randomarray = ((JSONObject) jsonObject.get("rec_data")).getJSONArray(selected_date);
                for (int i = 0; i < opp_randomarray.length(); i++) {
                    //this will set data from api
                    final String starttime = opp_randomarray.getJSONObject(i).getString("rec_starttime");
                    final String rec_name = opp_randomarray.getJSONObject(i).getString("rec_name");
                    // && binds tighter than ||, so this reads as (non-empty and contains AM) or
                    // contains PM.
                    if (!starttime.equals("") && starttime.contains("AM") || starttime.contains("PM")) {
                        splittime(starttime, ":");
                        // Each type 0 row inserted for an earlier event shifts the later hour rows
                        // down by one, so the slot's index moves past every such row before it.
                        int slot = starttime.contains("PM") ? hours % 12 + 12 : hours % 12;
                        for (int r = 0; r <= slot; r++) {
                            if (rows.get(r).getImage_id() == 0) slot++;
                        }
                        if (starttime.contains("PM")) {
                            try {
                                // PM events go to hour slot hours % 12 + 12, using the 12-hour value. For
                                // example, "3:00 PM" gives hours 3 and slot 15, labelled "3 PM";
                                // "12:15 PM" gives slot 12, labelled "12 PM".
                                // If that slot already holds a named event, a row with an empty
                                // label and type 0 is inserted right after it instead of replacing
                                // it.
                                if (rows.get(slot).getAm().contains(" PM") && !rows.get(slot).getRec_name().equals("")) {
                                    rows.add(slot + 1, new Calendar_modle("", rec_name, 0));
                                } else {
                                    rows.remove(slot);
                                    rows.add(slot, new Calendar_modle(String.valueOf(hours) + " PM", rec_name, 1));
                                }
                            } catch (Exception t) {
                            }
                        } else if (starttime.contains("AM")) {
                            try {
                                // AM events go to hour slot hours % 12. For example, "9:30 AM"
                                // gives slot 9 and "12:30 AM" slot 0. An occupied slot gets an extra
                                // type 0 row after it, as in the PM branch.
                                if (rows.get(slot).getAm().contains("AM") && !rows.get(slot).getRec_name().equals("")) {
                                    rows.add(slot + 1, new Calendar_modle("", rec_name, 0));
                                } else {
                                    rows.remove(slot);
                                    rows.add(slot, new Calendar_modle(String.valueOf(hours) + " AM", rec_name, 1));
                                }
                            } catch (Exception t) {
                            }
                        }
                    }
                }
                calaender_adapter = new Calaender_adapter(getContext(), rows);
                recyclerView.setAdapter(calaender_adapter);
            } else {
                //this will set default am and pm data to REcycler view
                calaender_adapter = new Calaender_adapter(getContext(), rows);
                recyclerView.setAdapter(calaender_adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            calaender_adapter = new Calaender_adapter(getContext(), rows);
            recyclerView.setAdapter(calaender_adapter);
        }

    }
}
