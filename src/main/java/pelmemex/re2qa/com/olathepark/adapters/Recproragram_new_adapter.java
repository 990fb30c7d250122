/*
 * Lists recreation programs in which rows with a month_rec value act as month headers and the
 * other rows act as program cards showing age, deadline, colour icon and start date. Tapping a
 * card whose nested RecyclerView is hidden filters the "value" array of the JSONObject given at
 * construction for non-header entries with the same rec_name. It parses those entries with Gson
 * into Rec_program_child_model and shows them through RecChild_adapter, and a second tap hides
 * them. splitmonth writes first_part, second_part and third_part, which the bind code reads right
 * after. Binding also writes static Strings fields.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.Recprogram_fragment;
import pelmemex.re2qa.com.olathepark.modle.Rec_program_child_model;
import pelmemex.re2qa.com.olathepark.modle.Recprogam_parent_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.NestedRecyclerLinearLayoutManager;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation limits the whole adapter to API level N and above.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class Recproragram_new_adapter extends RecyclerView.Adapter<Recproragram_new_adapter.RecView> {

    String date, noclass, title, pass_data;
    private ArrayList<Recprogam_parent_model.Recprogam_parent> parentArrayList;
    protected String first_part;
    protected String second_part = "";
    protected String third_part = "";
    protected String image_url = "";
    Fragment fragment;
    private Context context;
    JSONObject jsonObject;
    /**
     * Evaluated once when the adapter is built, while date is still null, so every deadline uses
     * the date at construction rather than the date at bind time.
     */
    String current_date = Staticfuntions.show_currentdate(date);

    /**
     * The JSONObject must hold a "value" array; it is read only when a card is tapped.
     */
    public Recproragram_new_adapter(Context c, ArrayList<Recprogam_parent_model.Recprogam_parent> data, Fragment recprogram_fragment, JSONObject jsonObject) {
        this.context = c;
        this.parentArrayList = data;
        this.fragment = recprogram_fragment;
        this.jsonObject = jsonObject;
    }

    @Override
    public RecView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rec_program_list_item, parent, false);
        return new RecView(view);
    }

    /**
     * Fills first_part, second_part and third_part from the first three parts. Fields for missing
     * parts keep the previous call's values.
     */
    private void splitmonth(String date, String delimiter) {
        String[] parts = date.split(Pattern.quote(delimiter));
        for (int x = 0; x < parts.length; x++) {

            if (x == 0) {

                first_part = parts[0];

            } else if (x == 1) {

                second_part = parts[1];

            } else {

                third_part = parts[2];

            }

        }

    }

    @Override
    public void onBindViewHolder(RecView holder, final int groupPosition) {




        // A non-null month_rec marks a header row. Splitting on a space turns "W1 W2" into "W1
        // Programs" and "REC ProgramsW2", with no space added before W2.
        if (parentArrayList.get(groupPosition).getMonth_rec() != null) {

            holder.linearLayout.setVisibility(View.VISIBLE);

            Strings.month_rec = parentArrayList.get(groupPosition).getMonth_rec();

            splitmonth(Strings.month_rec, " ");

            holder.rec_program_month.setText(first_part + " Programs");

            holder.rec_program_month1.setText("REC Programs" + second_part);

            // Both branches set the header and card visibility explicitly, so a holder never shows
            // both.
            holder.cardView.setVisibility(View.GONE);

        } else {

            holder.linearLayout.setVisibility(View.GONE);

            holder.cardView.setVisibility(View.VISIBLE);

            holder.ree_address.setText(parentArrayList.get(groupPosition).getRec_address());//address

            holder.rec_program_name.setText(parentArrayList.get(groupPosition).getRec_name());//Rec program name

            holder.age_limit.setText("Age " + parentArrayList.get(groupPosition).getAge_min() + "-" + parentArrayList.get(groupPosition).getAge_max());//age min and max

            holder.rec_age_limit.setText("MIN " + parentArrayList.get(groupPosition).getAge_min() + " | MAX " +
                    parentArrayList.get(groupPosition).getAge_max());

            Strings.rec_reg_date = parentArrayList.get(groupPosition).getRec_reg_date();//Reg date and current date

            Strings.string1 = Staticfuntions.show_currentdate(Strings.string1);//Current date

            if (Strings.rec_reg_date != null) {

                parentArrayList.get(groupPosition).getRec_date();

                // The count is compared against the date captured at construction and printed as
                // returned by Week.
                long numDays = Staticfuntions.Week(current_date, Strings.rec_reg_date, "MM/dd/yyyy");//calcuate no of week between two date

                holder.rec_deadline.setText("Registration Deadline: " + String.valueOf(numDays) + " week prior to start date");

            }

            // Only these four names pick a drawable, and the comparison is case-sensitive. Any
            // other value leaves the icon unchanged, and a null colour throws
            // NullPointerException.
            if (parentArrayList.get(groupPosition).getRec_color().equals("Orange")) {

                holder.color_icon.setImageResource(R.drawable.orange_color);

            } else if (parentArrayList.get(groupPosition).getRec_color().equals("Yellow")) {

                holder.color_icon.setImageResource(R.drawable.peach_color);

            } else if (parentArrayList.get(groupPosition).getRec_color().equals("Red")) {

                holder.color_icon.setImageResource(R.drawable.red_color);

            } else if (parentArrayList.get(groupPosition).getRec_color().equals("Purple")) {

                holder.color_icon.setImageResource(R.drawable.purple_aolor);

            }

            holder.list_image.setVisibility(View.GONE);


        }

        // The test is on the registration date and start time, but the date that gets formatted is
        // getRec_date. Header rows also pass through this block if they have these values.
        if (parentArrayList.get(groupPosition).getRec_reg_date() != null && parentArrayList.get(groupPosition).getRec_starttime() != null &&
                !parentArrayList.get(groupPosition).getRec_reg_date().equals("") && !parentArrayList.get(groupPosition).getRec_starttime().equals("")) {

            // The static registration-date field is reused here to hold the program date.
            Strings.rec_reg_date = parentArrayList.get(groupPosition).getRec_date();

            Strings.rec_starttime = parentArrayList.get(groupPosition).getRec_starttime();

            String formatted_date = Staticfuntions.DateFormatter(Strings.rec_reg_date,
                    "MM/dd/yyyy",
                    "dd-MM-EEE");

            splitmonth(formatted_date, "-");

            // Day 15, month 07, weekday "Mon" and start time "6:00 PM" give "Start Date: 07/15
            // 6:00 PM-Mon.#", and the second view shows "Mon".
            holder.rec_chiledate.setText("Start Date: " + second_part + "/" + first_part + " " +
                    Strings.rec_starttime + "-" + third_part + ".#");

            holder.rec_chiledate1.setText(third_part);

            noclass = "No class 7/3" + third_part;
        }



        // The visibility of the nested list decides whether the tap expands or collapses it.
        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                if (holder.recyclerView.getVisibility() == View.GONE) {

                    // Collects the raw JSON entries for this program, which are then re-wrapped
                    // for Gson.
                    JSONArray matches = new JSONArray();

                    String rec_name_comparable = parentArrayList.get(groupPosition).getRec_name();

                    try {

                        JSONArray entries = jsonObject.getJSONArray("value");

                        for (int x = 0; x < entries.length(); x++) {

                            JSONObject entry = entries.getJSONObject(x);

                            // Entries that have month_rec are headers and are skipped. getString
                            // throws JSONException when rec_name is missing, which ends the whole
                            // filter at the catch below.
                            if (!entry.has("month_rec")) {

                                String entry_rec_name = entry.getString("rec_name");

                                // The match is exact and case-sensitive; a null name on the tapped
                                // row throws NullPointerException.
                                if (rec_name_comparable.equals(entry_rec_name)) {

                                    matches.put(entry);

                                }
                            }

                        }

                        // Wrapping the matches under "value" gives the JSON the shape that
                        // Rec_program_child_model is parsed from.
                        JSONObject wrapper = new JSONObject();

                        wrapper.put("value", matches);

                        Rec_program_child_model data = new Gson().fromJson(wrapper.toString(), Rec_program_child_model.class);

                        // When nothing matches, the nested list stays hidden and the arrow is
                        // unchanged.
                        if (data.getValue()!= null && data.getValue().size() >0) {
                            // Each expand creates a new layout manager and a new child adapter.
                            initChildLayoutManager(holder.recyclerView, data.getValue());
                            holder.recyclerView.setVisibility(View.VISIBLE);
                            holder.key_arow.setImageResource(R.drawable.arr_up);
                            ((Recprogram_fragment) fragment).communicate(groupPosition, false,"");
                        }

                    } catch (JSONException e) {
                        // A JSON error only prints the stack trace, and the nested list stays
                        // hidden.
                        e.printStackTrace();
                    }

                } else {


                    // Collapsing only hides the list; its adapter stays attached until the next
                    // expand replaces it.
                    holder.recyclerView.setVisibility(View.GONE);

                    holder.key_arow.setImageResource(R.drawable.down_arrow);

                }

            }
        });


    }


    /**
     * The fragment is cast to Recprogram_fragment, so the first expand throws ClassCastException
     * if the constructor was given any other fragment type.
     */
    private void initChildLayoutManager(RecyclerView view, ArrayList<Rec_program_child_model.Recprogam_Child> listData) {

        view.setLayoutManager(new NestedRecyclerLinearLayoutManager(context));

        view.setAdapter(new RecChild_adapter(listData, context, (Recprogram_fragment) fragment));
    }


    @Override
    public int getItemCount() {
        return parentArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With a view type per position, holders are never shared between positions.
        return position;
    }

    /**
     * Looks up every view once and sets typefaces through Staticfuntions.typase, using the
     * adapter's context and the sizes given.
     */
    public class RecView extends RecyclerView.ViewHolder {

        MTextView ree_address,ree_zip;
        MTextView rec_program_name, rec_chiledate, rec_chiledate1, age_limit, rec_deadline, rec_age_limit, rec_program_month,rec_program_month1;

        ImageView list_image, key_arow, color_icon,imageView;

        LinearLayout linearLayout;

       CardView cardView;

        RecyclerView recyclerView;

        RelativeLayout child_lay;

        MTextView rec_start_date;

        public RecView(View itemView) {
            super(itemView);

            ree_address = (MTextView) itemView.findViewById(R.id.rec_address);

            rec_program_name = (MTextView) itemView.findViewById(R.id.rec_name);

            rec_program_month = (MTextView) itemView.findViewById(R.id.rec_program_month);

            rec_program_month1 = (MTextView) itemView.findViewById(R.id.rec_program_month1);

            age_limit = (MTextView) itemView.findViewById(R.id.age_limit);

            rec_deadline = (MTextView) itemView.findViewById(R.id.rec_deadline);

            rec_start_date = (MTextView) itemView.findViewById(R.id.rec_start_date);

            rec_age_limit = (MTextView) itemView.findViewById(R.id.rec_age_limit);

            list_image = (ImageView) itemView.findViewById(R.id.rec_program_image);

            key_arow = (ImageView) itemView.findViewById(R.id.key_arrow);

            color_icon = (ImageView) itemView.findViewById(R.id.rec_color);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.rec_program_lay);

            cardView = (CardView) itemView.findViewById(R.id.lay2);

            ree_zip = (MTextView) itemView.findViewById(R.id.rec_zip);

            rec_chiledate = (MTextView) itemView.findViewById(R.id.rec_child_dates);

            rec_chiledate1 = (MTextView) itemView.findViewById(R.id.rec);

            imageView = (ImageView) itemView.findViewById(R.id.rec_item_click);

            child_lay = (RelativeLayout) itemView.findViewById(R.id.rec_lay3);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.child);

            Staticfuntions.typase(rec_chiledate, Strings.asp_bold, context, 15, Typeface.NORMAL);

            Staticfuntions.typase(rec_chiledate1, Strings.asp_bold, context, 13, Typeface.NORMAL);

            Staticfuntions.typase(rec_program_name, Strings.asp_bold, context, 17, Typeface.NORMAL);

            Staticfuntions.typase(rec_start_date, Strings.asp_bold, context, 15, Typeface.NORMAL);
        }
    }
}
