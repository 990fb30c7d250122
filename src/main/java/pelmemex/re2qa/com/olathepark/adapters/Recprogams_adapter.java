/*
 * Lists rec programs in an ExpandableListView, where each group row is a month header or a program
 * card and each child row is one session. Expanding or collapsing a group reads the "Month_Rec"
 * array of the JSONObject passed to the constructor. It parses the sessions stored under that
 * group's date key with Gson and keeps them in childLists, which getChildrenCount and getChildView
 * read. Group binding, child binding and the session click handler all share the first_part,
 * second_part and third_part fields filled by splitmonth, and they write static fields of Strings.
 * A session click formats that session's details, joins them into one "|"-separated string and
 * passes it to Recprogram_fragment.communicate.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.Recprogram_fragment;
import pelmemex.re2qa.com.olathepark.modle.Rec_program_child_model;
import pelmemex.re2qa.com.olathepark.modle.Recprogam_parent_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expandable list of rec programs. A group row is either a month header or a program card, and the
 * children of a group are the sessions it loaded when it was last expanded or collapsed.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class Recprogams_adapter extends BaseExpandableListAdapter {

    /**
     * One entry per group, indexed by group position. An entry with getMonth_rec set is drawn as a
     * month header, and any other entry as a program card.
     */
    private ArrayList<Recprogam_parent_model.Recprogam_parent> parentArrayList;
    private ArrayList<Rec_program_child_model.Recprogam_Child> childArrayList2;
    /**
     * Each group's sessions under its position. Starts empty so that getChildrenCount returns 0
     * for a group that has loaded none, such as a month header.
     */
    private HashMap<Integer, ArrayList<Rec_program_child_model.Recprogam_Child>> childLists = new HashMap<>();
    /**
     * Used for inflation, fonts and Picasso; setInflater can replace it after construction.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * first_part, second_part and third_part are scratch outputs of splitmonth, shared by group
     * binding, child binding and click handlers. Each caller reads them right after its own
     * splitmonth call.
     */
    protected String second_part = "";
    protected String third_part = "";
    protected String first_part;
    protected String image_url = "";
    Fragment fragment;

    /**
     * Holds the "Month_Rec" array from the last expand or collapse and is replaced each time.
     */
    JSONArray jsonArray;
    /**
     * The constructor's response object. Expanding a group reads its "Month_Rec" array, so without
     * that key no group ever gets children.
     */
    JSONObject jsonObject;
    String start_date;
    String end_time;
    String date;
    String noclass;
    /**
     * Evaluated once, when the adapter is created, and used for every deadline shown afterwards.
     */
    String current_date = Staticfuntions.show_currentdate(date);
    String title;
    String pass_data;
    /**
     * The fragment is stored as a Fragment and cast back to Recprogram_fragment in the child click
     * handler. jsonObject is kept as given, not copied.
     */
    public Recprogams_adapter(ArrayList<Recprogam_parent_model.Recprogam_parent> parentArrayList, JSONObject jsonObject, Recprogram_fragment fragment, Context context) {
        this.parentArrayList = parentArrayList;
        this.fragment = fragment;
        this.context = context;
        this.jsonObject = jsonObject;

    }

    /**
     * Stores the inflater and replaces the context used for later inflation, fonts and image
     * loads.
     */
    public void setInflater(LayoutInflater inflater, Context context) {
        this.inflater = inflater;
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView
            , ViewGroup parent) {

        // ExpandableListView asks for children only below getChildrenCount, which reads this same
        // map, so the group's entry is present here.
        final ArrayList<Rec_program_child_model.Recprogam_Child> childArrayList = childLists.get(groupPosition);
        // Row views are recycled: convertView is inflated only when it is null. The date line,
        // set only conditionally below, is cleared first so it does not keep another row's value.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so the layout_ attributes on the layout's root element
            // are not applied.
            convertView = infalInflater.inflate(R
                    .layout.rec_program_sub_list, null);
        }
        MTextView rec_zip = (MTextView) convertView.findViewById(R.id.rec_zip);
        MTextView rec_Child_dates = (MTextView) convertView
                .findViewById(R.id.rec_child_dates);
        MTextView rec = (MTextView) convertView.findViewById(R.id.rec);
        Staticfuntions.typase(rec_Child_dates, Strings.asp_bold, context, 15, Typeface.NORMAL);
        Staticfuntions.typase(rec, Strings.asp_bold, context, 13, Typeface.NORMAL);
        ImageView rec_item_click = (ImageView) convertView.findViewById(R.id.rec_item_click);
        rec_Child_dates.setText("");
        // The date line shows only when both the registration date and the start time are non-null
        // and non-empty. The text itself is built from getRec_date, the session date.
        if (childArrayList.get(childPosition).getRec_reg_date() != null &&
                childArrayList.get(childPosition).getRec_starttime() != null) {
            if (!childArrayList.get(childPosition).getRec_reg_date().equals("") &&
                    !childArrayList.get(childPosition).getRec_starttime().equals("")) {
                // Strings fields are static and shared with the rest of the app, and every child
                // bind overwrites these two.
                Strings.rec_reg_date = childArrayList.get(childPosition).getRec_date();
                Strings.rec_starttime = childArrayList.get(childPosition).getRec_starttime();
                // The output has the form day-month-weekday. splitmonth puts the day into
                // first_part, the month into second_part and the short weekday into third_part, so the
                // line reads month/day.
                String date = Staticfuntions.DateFormatter(Strings.rec_reg_date, "MM/dd/yyyy", "dd-MM-EEE");
                splitmonth(date, "-");
                rec_Child_dates.setText("Start Date: " + second_part + "/" + first_part + " " + Strings.rec_starttime +
                        "-" + third_part + ".#");
                noclass = "No class 7/3" + third_part;


            }


        }
        // A new listener is set on each bind. It captures this bind's childArrayList and
        // childPosition, and it writes its result into the same static Strings fields the binds
        // use.
        rec_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so that a date which splits into fewer pieces does not keep parts left
                // over from an earlier row.
                first_part = "";
                second_part = "";
                third_part = "";
                Strings.rec_reg_date = childArrayList.get(childPosition).getRec_reg_date();
                Strings.rec_date = childArrayList.get(childPosition).getRec_date();
                // Strings.string1 holds today's date only for the comparison below; further down
                // it is overwritten with the session's maximum age.
                Strings.string1 = Staticfuntions.show_currentdate(Strings.string1);
                // A registration date strictly after today gives "Register Now", and the same day
                // or an earlier one gives the other message. A null registration date gives an
                // empty string.
                if (Strings.rec_reg_date != null) {
                    // Both dates are compared as yyyyMMdd, whose string order is date order.
                    if (Staticfuntions.DateFormatter(Strings.rec_reg_date, "MM/dd/yyyy", "yyyyMMdd")
                            .compareTo(Staticfuntions.DateFormatter(Strings.string1, "MM/dd/yyyy", "yyyyMMdd")) > 0) {
                        Strings.rec_reg_info = "Register Now";
                    } else {
                        Strings.rec_reg_info = "Reigistration is full";
                    }


                } else {
                    Strings.rec_reg_info = "";
                }

                String date = Staticfuntions.DateFormatter(Strings.rec_date, "MM/dd/yyyy", "dd-MM-EEE");
                splitmonth(date, "-");
                // rec_reg_date now holds display text, month/day, rather than the raw date it held
                // a moment ago.
                Strings.rec_reg_date = "Start Date: " + second_part + "/" + first_part;

                title = childArrayList.get(childPosition).getRec_name();
                Strings.rec_starttime1 = childArrayList.get(childPosition).getRec_starttime();
                Strings.rec_endtime = childArrayList.get(childPosition).getRec_endtime();
                Strings.rec_end_date = childArrayList.get(childPosition).getRec_end_date();
                // Two start-time values are kept. rec_starttime1 is the raw time, while
                // rec_starttime is the time with "-", the weekday and ".*" appended.
                Strings.rec_starttime = childArrayList.get(childPosition).getRec_starttime() + "-" + third_part + ".*";
                Strings.rec_name = childArrayList.get(childPosition).getRec_zip() + " - "
                + childArrayList.get(childPosition).getRec_name();
                Strings.age_max = "Age " + childArrayList.get(childPosition).getAge_min() + "-" +
                        childArrayList.get(childPosition).getAge_max();
                Strings.rec_location = childArrayList.get(childPosition).getRec_location();
                Strings.age_min = childArrayList.get(childPosition).getAge_min();
                Strings.string1 = childArrayList.get(childPosition).getAge_max();
                Strings.rec_description = childArrayList.get(childPosition).getRec_description();
                Strings.recip_keyword = childArrayList.get(childPosition).getKeywords();
                Strings.rec_phone_image = childArrayList.get(childPosition).getRec_phone_image();

                Strings.rec_tablet_image = childArrayList.get(childPosition).getRec_tablet_image();


                // Values are joined with "|" in a fixed order, with rec_location and rec_starttime
                // each appearing twice, and a null value is joined as the text null. The receiver
                // gets childPosition, the index within the group, not the group position.
                pass_data = Strings.rec_reg_info + "|" + Strings.rec_reg_date + "|" + Strings.rec_starttime + "|" + Strings.rec_name +
                        "|" + Strings.age_max + "|" + Strings.rec_location + "|" + Strings.rec_location + "|" + Strings.age_min +
                        "|" + Strings.string1 + "|" + Strings.rec_description +"|"+Strings.recip_keyword + "|" + Strings.rec_phone_image+
                        "|"+Strings.rec_date+"|"+title+"|"+Strings.rec_starttime+"|"+Strings.rec_endtime+"|"+Strings.rec_end_date+"|"+Strings.rec_starttime1;
                ((Recprogram_fragment) fragment).communicate(childPosition, true, pass_data);

            }
        });
        return convertView;
    }

    // Splits the text into first_part, second_part and third_part
    private void splitmonth(String st, String splitterChar) {
        // Pattern.quote treats the separator literally, so characters such as "." or "|" would not
        // act as regex syntax. Only pieces that exist are assigned: splitting "a b" on " " sets
        // first_part to a and second_part to b and leaves third_part as it was. A fourth piece or
        // more is ignored.
        String[] split = st.split(Pattern.quote(splitterChar));
        for (int i = 0; i < split.length; i++) {

            if (i == 0) {
                first_part = split[0];
            } else if (i == 1) {
                second_part =split[1];
            } else {
                third_part = split[2];
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Group rows are recycled the same way. One layout holds both the header and the card, and
        // visibility chooses between them on each bind.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R
                    .layout.rec_program_list_item, null);
        }

        MTextView rec_address = (MTextView) convertView.findViewById(R.id.rec_address);
        MTextView rec_prog_name = (MTextView) convertView
                .findViewById(R.id.rec_name);
        MTextView rec_program_month = (MTextView) convertView
                .findViewById(R.id.rec_program_month);
        MTextView rec_program_month1 = (MTextView) convertView
                .findViewById(R.id.rec_program_month1);
        MTextView age_limit = (MTextView) convertView
                .findViewById(R.id.age_limit);
        MTextView rec_deadline = (MTextView) convertView
                .findViewById(R.id.rec_deadline);
        MTextView rec_start_date = (MTextView) convertView
                .findViewById(R.id.rec_start_date);
        MTextView rec_age_limt = (MTextView) convertView
                .findViewById(R.id.rec_age_limit);

        ImageView rec_program_image = (ImageView) convertView
                .findViewById(R.id.rec_program_image);
        ImageView key_arrow = (ImageView) convertView
                .findViewById(R.id.key_arrow);

        ImageView rec_color = (ImageView) convertView
                .findViewById(R.id.rec_color);
        LinearLayout rec_progarm_layout = (LinearLayout) convertView
                .findViewById(R.id.rec_program_lay);
        CardView lay2 = (CardView) convertView
                .findViewById(R.id.lay2);
        Staticfuntions.typase(rec_prog_name, Strings.asp_bold, context, 17, Typeface.NORMAL);
        Staticfuntions.typase(age_limit, Strings.asp_bold, context, 15, Typeface.NORMAL);
        Staticfuntions
                .typase(rec_start_date, Strings.asp_bold, context, 15, Typeface.NORMAL);
        // A group with getMonth_rec is a month header: the header layout shows and the card is
        // hidden. Its text is split on a space, the first word going to first_part and the second
        // to second_part.
        if (parentArrayList.get(groupPosition).getMonth_rec() != null) {
            rec_progarm_layout.setVisibility(View.VISIBLE);
            Strings.month_rec = parentArrayList.get(groupPosition).getMonth_rec();
            splitmonth(Strings.month_rec, " ");
            // For a two-word month text such as "A B", the header lines read "A Programs" and "REC
            // Programs" followed directly by B.
            rec_program_month.setText(first_part + " Programs");
            rec_program_month1.setText("REC Programs" + second_part);
            lay2.setVisibility(View.GONE);
        } else {
            rec_progarm_layout.setVisibility(View.GONE);
            lay2.setVisibility(View.VISIBLE);
            rec_address.setText(parentArrayList.get(groupPosition).getRec_address());
            rec_prog_name.setText(parentArrayList.get(groupPosition).getRec_name());
            age_limit.setText("Age " + parentArrayList.get(groupPosition).getAge_min() + "-" +
                    parentArrayList.get(groupPosition).getAge_max());
            rec_age_limt.setText("MIN " + parentArrayList.get(groupPosition).getAge_min() + " | " + "MAX "
                    + parentArrayList.get(groupPosition).getAge_max());
            // The deadline line is written only when the registration date is non-null.
            Strings.rec_reg_date = parentArrayList.get(groupPosition).getRec_reg_date();
            Strings.string1 = Staticfuntions.show_currentdate(Strings.string1);
            if (Strings.rec_reg_date != null) {
                String start_date = parentArrayList.get(groupPosition).getRec_date();
                // The week count comes from Staticfuntions.Week on current_date and the program's
                // getRec_date, both read as MM/dd/yyyy.
                rec_deadline.setText("Registration Deadline: " + String.valueOf(Staticfuntions.Week(current_date, start_date, "MM/dd/yyyy")) +
                        " week prior to start date");
            }
            // getRec_color must not be null, as equals is called on it. Any value other than the
            // four names sets no image, so the view keeps the one it already shows.
            if (parentArrayList.get(groupPosition).getRec_color().equals("Orange")) {
                rec_color.setImageResource(R.drawable.orange_color);
            } else if (parentArrayList.get(groupPosition).getRec_color().equals("Yellow")) {
                rec_color.setImageResource(R.drawable.peach_color);
            } else if (parentArrayList.get(groupPosition).getRec_color().equals("Red")) {
                rec_color.setImageResource(R.drawable.red_color);
            } else if (parentArrayList.get(groupPosition).getRec_color().equals("Purple")) {
                rec_color.setImageResource(R.drawable.purple_aolor);
            }
            // The stored path is relative and is joined to Apiconfg.baseurl; a null path skips the
            // load.
            image_url=parentArrayList.get(groupPosition).getRec_phone_image();
            if (image_url != null) {
                Picasso.with(context).load(Apiconfg.baseurl+image_url).fit().centerCrop().placeholder(R.drawable.rec_no_image).
                        into(rec_program_image);
            }
            // The arrow is set from the expanded state only on program cards; month headers take
            // the other branch.
            if (isExpanded) {
                key_arrow.setImageResource(R.drawable.arr_up);
            } else {
                key_arrow.setImageResource(R.drawable.arr_down);
            }
        }
        return convertView;
    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosititon) {
        return 0;
    }

    /**
     * A group with no loaded sessions, including one whose load failed, reports 0 children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return childLists.containsKey(groupPosition) ? childLists.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentArrayList.size();
    }

    @Override
    public int getGroupCount() {
        return parentArrayList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows do not take selection; taps are handled by the listener on rec_item_click
        // instead.
        return false;
    }

    /**
     * Collapsing also reloads this group's child list. Each "Month_Rec" entry must contain an
     * array under the group's getRec_date key. Otherwise getJSONArray throws, the exception is
     * logged, and the group's children already loaded stay. The last non-empty entry wins.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        // The group's getRec_date is the key looked up inside each "Month_Rec" entry.
        String month = parentArrayList.get(groupPosition).getRec_date();
        Gson gson = new Gson();
        try {
            jsonArray = jsonObject.getJSONArray("Month_Rec");

            for (int i = 0; i < jsonArray.length(); i++) {
                // The bare array is wrapped as {"value": [...]} so Gson can parse it into
                // Rec_program_child_model, whose list getValue returns.
                JSONArray sessions = jsonArray.getJSONObject(i).getJSONArray(month);
                JSONObject wrapper = new JSONObject();
                wrapper.put("value", sessions);
                Rec_program_child_model child_model = gson.fromJson(wrapper.toString(), Rec_program_child_model.class);

                if (child_model.getValue().size() > 0 && child_model.getValue() != null) {
                    childLists.put(groupPosition, child_model.getValue());

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The base class is notified only after childLists has been updated.
        super.onGroupCollapsed(groupPosition);
    }

    /**
     * Loads this group's sessions into its own child list before the base class handles the
     * expansion. The same rules apply as on collapse.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {

        // Same lookup as on collapse: the group's getRec_date names the array read from each
        // "Month_Rec" entry, and a missing array ends the loop through the caught JSONException.
        String month = parentArrayList.get(groupPosition).getRec_date();
        Gson gson = new Gson();
        try {
            jsonArray = jsonObject.getJSONArray("Month_Rec");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray sessions = jsonArray.getJSONObject(i).getJSONArray(month);
                JSONObject wrapper = new JSONObject();
                wrapper.put("value", sessions);
                Rec_program_child_model child_model = gson.fromJson(wrapper.toString(), Rec_program_child_model.class);

                if (child_model.getValue().size() > 0 && child_model.getValue() != null) {

                    childLists.put(groupPosition, child_model.getValue());

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // childLists is filled before the base class is told of the expansion.
        super.onGroupExpanded(groupPosition);
    }

}
