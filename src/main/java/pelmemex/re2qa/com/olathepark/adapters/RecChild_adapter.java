/*
 * Lists the dated sessions of a rec program, showing each row's start date, time and weekday. It
 * takes these from the item's date, which Staticfuntions.DateFormatter reformats and splitmonth
 * splits into the adapter fields day_of_month, month and weekday. Tapping a row's image writes
 * that session's details into static Strings fields and joins them into one pipe-delimited string.
 * It then passes that string, with the position, to Recprogram_fragment.communicate. Because the
 * date parts and the Strings fields are shared, each bind or tap overwrites the values left by the
 * last one. Each position is given its own view type.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.Recprogram_fragment;
import pelmemex.re2qa.com.olathepark.modle.Rec_program_child_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;

/**
 * Restricts use of this class to API level N and above.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class RecChild_adapter extends RecyclerView.Adapter<RecChild_adapter.ChildView> {

    public ArrayList<Rec_program_child_model.Recprogam_Child> arrayList;
    Context context;
    Fragment fragment;
    protected String day_of_month, month = "", weekday = "", image_url = "";
    String date;
    String pass_data;
    /**
     * Runs once during construction, when date has not been assigned.
     */
    String current_date = Staticfuntions.show_currentdate(date);
    String  noclass,title;






    public RecChild_adapter(ArrayList<Rec_program_child_model.Recprogam_Child> arrayList, Context context, Recprogram_fragment fragment) {
        this.arrayList = arrayList;
        this.context = context;
        this.fragment = fragment;

    }

    @Override
    public RecChild_adapter.ChildView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rec_program_sub_list, parent, false);
        return new ChildView(view);


    }

    @Override
    public void onBindViewHolder(RecChild_adapter.ChildView holder, int position) {

        // Dates are shown only when both the registration date and the start time are non-null and
        // non-empty; otherwise the holder's text is left untouched.
        if (arrayList.get(position).getRec_reg_date() != null && arrayList.get(position).getRec_starttime() != null) {
            if (!arrayList.get(position).getRec_reg_date().equals("") && !arrayList.get(position).getRec_starttime().equals("")) {
                // The shown date comes from getRec_date(), even though the check above tests the
                // registration date.
                Strings.rec_reg_date = arrayList.get(position).getRec_date();
                Strings.rec_starttime = arrayList.get(position).getRec_starttime();
                // DateFormatter turns MM/dd/yyyy into dd-MM-EEE. The split then assigns day_of_month
                // = dd, month = MM and weekday = EEE.
                splitmonth(Staticfuntions.DateFormatter(Strings.rec_reg_date,"MM/dd/yyyy","dd-MM-EEE"), "-");
                // With formatted parts dd-MM-EEE, the text reads "Start Date: MM/dd
                // <start>-EEE.#".
                holder.rec_time.setText("Start Date: "+month + "/" + day_of_month + " " + Strings.rec_starttime + "-" + weekday + ".#");
                holder.rec_day.setText(weekday);


            }


        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the shared date parts so that a split returning fewer than three parts
                // leaves the rest empty instead of another row's values.
                day_of_month = "";
                month = "";
                weekday = "";
                Strings.rec_reg_date = arrayList.get(position).getRec_reg_date();
                Strings.rec_date = arrayList.get(position).getRec_date();
                // Strings.string1 temporarily holds the current date for the comparison below; it
                // is reassigned to the maximum age later in this method.
                Strings.string1= Staticfuntions.show_currentdate(Strings.string1);


                if (Strings.rec_reg_date != null) {
                    // Daybetween's result is turned into text and parsed as an int, so non-integer
                    // text throws NumberFormatException. Zero or more selects "Register Now", a
                    // negative value the full message, and a null registration date an empty
                    // status.
                    if (Integer.parseInt(String.valueOf(Staticfuntions.Daybetween(Strings.string1,Strings.rec_reg_date,"MM/dd/yyyy")))>=0 )
                    {
                        Strings.rec_reg_info = "Register Now";


                    }
                    else {
                        Strings.rec_reg_info = "Reigistration is full";

                    }

                } else {
                    Strings.rec_reg_info = "";
                }
                splitmonth(Staticfuntions.DateFormatter(Strings.rec_date, "MM/dd/yyyy", "dd-MM-EEE"), "-");
                // From here on, Strings.rec_reg_date holds display text such as "Start Date:
                // MM/dd", not a raw date.
                Strings.rec_reg_date = "Start Date: " + month + "/" + day_of_month ;
                title=arrayList.get(position).getRec_name();
                // The raw start time is kept in rec_starttime1 because rec_starttime is replaced
                // below with a weekday-suffixed form.
                Strings.rec_starttime1=arrayList.get(position).getRec_starttime();
                Strings.rec_endtime=arrayList.get(position).getRec_endtime();
                Strings.rec_end_date=arrayList.get(position).getRec_end_date();
                Strings.rec_starttime = arrayList.get(position).getRec_starttime() + "-" + weekday + ".*" ;
                Strings.rec_name = arrayList.get(position).getRec_name();
                // Despite its name, age_max holds a label; for example, min 5 and max 12 give "Age
                // 5-12".
                Strings.age_max = "Age " +arrayList.get(position).getAge_min() + "-" + arrayList.get(position).getAge_max();
                Strings.rec_location =arrayList.get(position).getRec_location();
                Strings.rec_address = arrayList.get(position).getRec_address();
                Strings.age_min = arrayList.get(position).getAge_min();
                Strings.string1 = arrayList.get(position).getAge_max();
                Strings.rec_description = arrayList.get(position).getRec_description();
                Strings.recip_keyword = arrayList.get(position).getKeywords();
                Strings.rec_phone_image=arrayList.get(position).getRec_phone_image();
                Strings.rec_tablet_image=arrayList.get(position).getRec_tablet_image();
                Strings.rec_reg_link=arrayList.get(position).getRec_reg_link();
                Strings.memer_fee=arrayList.get(position).getMemer_fee();
                Strings.non_member_fee=arrayList.get(position).getNon_member_fee();
                // Joins 21 values in a fixed order that the receiver must split the same way. A
                // null becomes "null", and a value containing "|" shifts every later field.
                pass_data=Strings.rec_reg_info+"|"+Strings.rec_reg_date+"|"+Strings.rec_starttime+"|"+Strings.rec_name+"|"+Strings.age_max+"|"+Strings.rec_location+"|"+
                        Strings.rec_address+"|"+Strings.age_min+"|"+Strings.string1+"|"+Strings.rec_description+"|"+Strings.recip_keyword+"|"+Strings.rec_phone_image+"|"+Strings.rec_date+"|"+title+"|"+
                        Strings.rec_starttime+"|"+Strings.rec_endtime+"|"+Strings.rec_end_date+"|"+Strings.rec_starttime1+"|"+
                        Strings.rec_reg_link+"|"+Strings.memer_fee+"|"+Strings.non_member_fee;

                ((Recprogram_fragment) fragment).communicate(position, true, pass_data);


            }
        });

    }

    /**
     * Splits on the literal symbol, because Pattern.quote stops regex meaning. Part 0 goes to
     * day_of_month, part 1 to month, and part 2 to weekday. Fewer parts leave the remaining fields
     * as they were, and a null input throws NullPointerException.
     */
    private void splitmonth(String input, String symbol) {
        String[] parts = input.split(Pattern.quote(symbol));

        for (int i = 0; i < parts.length; i++) {
            if (i == 0) {
                day_of_month = parts[0];
            } else if (i == 1) {
                month = parts[1];

            } else {
                weekday = parts[2];
            }
        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Item ids are just positions, so they change whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder created for one
     * position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ChildView extends RecyclerView.ViewHolder {
        /**
         * rec_time shows the full start line, rec_day only the weekday, and imageView is the tap
         * target.
         */
        MTextView rec_time, rec_day;
        ImageView imageView;


        public ChildView(View view) {
            super(view);
            rec_time = view.findViewById(R.id.rec_child_dates);
            rec_day = view.findViewById(R.id.rec);
            imageView = view.findViewById(R.id.rec_item_click);
        }
    }
}
