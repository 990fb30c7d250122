/*
 * Binds recreation program search results into cards that show address, name, age range and a
 * registration deadline in weeks from today. Tapping a card copies that row's fields into static
 * fields of Strings, joins them into one '|'-separated string and passes it with the position to
 * Search_fragment.search_communicate. Binding and clicks both write the shared Strings fields, so
 * their values reflect whichever row was bound or tapped last. During a click, splitmonth fills
 * month, weekday and day_of_month, which are read right after.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.fragment.Search_fragment;
import pelmemex.re2qa.com.olathepark.modle.Recprogram_search_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;

public class Recprogram_search_adapter extends RecyclerView.Adapter<Recprogram_search_adapter.ViewHolder> {
    Context context;
    public Fragment fragment;
    /**
     * Held by reference as passed to the constructor; clicks read it at the position captured when
     * the row was bound.
     */
    private ArrayList<Recprogram_search_model.Search_recprogam> arrayList;
    Mainfrag_activity mainfrag_activity;
    String pass_data, title, start_tiem,end_date;
    protected String image_url;
    String end_time,start_date;
    /**
     * These three are written only by splitmonth; day_of_month starts null and the other two start
     * empty.
     */
    protected String month = "";
    protected String weekday = "";
    protected String day_of_month;

    /**
     * The cast makes construction throw ClassCastException when the Context is not a
     * Mainfrag_activity.
     */
    public Recprogram_search_adapter(ArrayList<Recprogram_search_model.Search_recprogam> arrayList, Search_fragment recprogram_fragment, Context context) {
        this.mainfrag_activity = (Mainfrag_activity) context;
        this.arrayList = arrayList;
        this.fragment = recprogram_fragment;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rec_program_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


/**************************setting data value to the UI Element****************/

        holder.ree_address.setText(arrayList.get(position).getRec_address());//address

        holder.rec_program_name.setText(arrayList.get(position).getRec_name());//Rec program name

        // With min 5 and max 12 this line gives "Age 5-12" and the next gives "MIN 5| MAX12".
        holder.age_limit.setText("Age " + arrayList.get(position).getAge_min() + "-" + arrayList.get(position).getAge_max());//age min and max

        holder.rec_age_limit.setText("MIN " + arrayList.get(position).getAge_min() + "| MAX" +
                arrayList.get(position).getAge_max());

        // This static field is overwritten by every row as it binds, not only by the row that is
        // tapped.
        Strings.rec_reg_date = arrayList.get(position).getRec_reg_date();//Reg date and current date

        Strings.string1 = Staticfuntions.show_currentdate(Strings.string1);//Current date

/**************************setting data value to the UI Element****************/


        if (Strings.rec_reg_date != null) {

            arrayList.get(position).getRec_date();

            // The current date is the first argument and the registration date the second, both
            // parsed with the pattern MM/dd/yyyy.
            long numDays = Staticfuntions.Week(Strings.string1, Strings.rec_reg_date, "MM/dd/yyyy");//calcuate no of week between two date

            // Going through the text gives the same test as numDays >= 0 while the value fits in
            // an int; a value outside int range throws NumberFormatException.
            if (Integer.parseInt(String.valueOf(numDays)) >= 0) {

                holder.rec_deadline.setText("Registration Deadline: " + String.valueOf(numDays) + " week prior to start date");

            } else {

                // A negative week count is shown as 0. When the registration date is null, neither
                // branch runs and the view keeps the text it already had.
                holder.rec_deadline.setText("Registration Deadline: " + String.valueOf(0) + " week prior to start date");

            }



        }

        // Search rows always hide the program image.
        holder.list_image.setVisibility(View.GONE);



        // A new listener is attached on each bind and captures this bind's position.
        holder.cardView.setOnClickListener(new View.OnClickListener()






        {
            @Override
            public void onClick(View view) {


                // These fields are read again because binding other rows may have overwritten them
                // since this row was bound.
                Strings.rec_reg_date = arrayList.get(position).getRec_reg_date();

                Strings.rec_date = arrayList.get(position).getRec_date();

                Strings.string1 = Staticfuntions.show_currentdate(Strings.string1);//cureent date

                if (Strings.rec_reg_date != null) {

                    // A count of 0 or more gives "Register Now" and a negative one gives the other
                    // message. With no registration date, rec_reg_info is emptied, as before any tap.
                    long numDays = Staticfuntions.Daybetween(Strings.string1, Strings.rec_reg_date, "MM/dd/yyyy");//calcuate date between current and reg date


                    if (Integer.parseInt(String.valueOf(numDays)) >= 0) {

                        Strings.rec_reg_info = "Register Now";

                    } else {

                        Strings.rec_reg_info = "Reigistration is full";

                    }

                } else {

                    Strings.rec_reg_info = "";

                }





                // Converts MM/dd/yyyy into day-month-short weekday: day 15 of month 07 becomes
                // "15-07-" followed by the short day name.
                String formatted_date = Staticfuntions.DateFormatter(Strings.rec_date,"MM/dd/yyyy",
                        "dd-MM-EEE");

                // Splitting on "-" fills day_of_month, month and weekday in that order.
                splitmonth(formatted_date,"-");


                // The registration date field is reused to hold display text with month before
                // day, such as "Start Date: 07/15".
                Strings.rec_reg_date = "Start Date: " + month + "/" + day_of_month;

                Strings.rec_date = arrayList.get(position).getRec_date();

                title = arrayList.get(position).getRec_name();

                // rec_starttime1 keeps the raw start time because rec_starttime is rewritten
                // below.
                Strings.rec_starttime1 = arrayList.get(position).getRec_starttime();

                Strings.rec_starttime = arrayList.get(position).getRec_starttime();

                Strings.rec_endtime = arrayList.get(position).getRec_endtime();

                Strings.rec_end_date = arrayList.get(position).getRec_end_date();

                // For example, a start time of "6:00 PM" with weekday "Mon" becomes "6:00
                // PM-Mon.*".
                Strings.rec_starttime = arrayList.get(position).getRec_starttime() + "-" + weekday + ".*";

                Strings.rec_name = arrayList.get(position).getRec_name();

                Strings.age_max = "Age " + arrayList.get(position).getAge_min() + "-" +
                        arrayList.get(position).getAge_max();

                Strings.rec_location = arrayList.get(position).getRec_location();

                Strings.rec_address = arrayList.get(position).getRec_address();

                Strings.age_min = arrayList.get(position).getAge_min();

                // This replaces the current date held in string1; bind and click both recompute
                // that date before using it.
                Strings.string1 = arrayList.get(position).getAge_max();

                Strings.rec_description = arrayList.get(position).getRec_description();

                Strings.recip_keyword = arrayList.get(position).getKeywords();

                Strings.rec_phone_image = arrayList.get(position).getRec_phone_image();

                Strings.rec_tablet_image = arrayList.get(position).getRec_tablet_image();

                Strings.rec_reg_link = arrayList.get(position).getRec_reg_link();

                Strings.memer_fee = arrayList.get(position).getMemer_fee();

                Strings.non_member_fee = arrayList.get(position).getNon_member_fee();

                // The 21 fields follow a fixed order, and anything that splits this string on '|'
                // depends on it. The decorated start time is at positions 3 and 15 and the raw one
                // at 18, counting from 1. Null values become the text "null", and a '|' inside any
                // value would shift every later field.
                pass_data = Strings.rec_reg_info + "|"
                        + Strings.rec_reg_date + "|"
                        + Strings.rec_starttime + "|"
                        + Strings.rec_name + "|"
                        + Strings.age_max + "|"
                        + Strings.rec_location + "|"
                        + Strings.rec_address + "|"
                        + Strings.age_min + "|"
                        + Strings.string1 + "|"
                        + Strings.rec_description + "|"
                        + Strings.recip_keyword + "|"
                        + Strings.rec_phone_image + "|"
                        + Strings.rec_date + "|"
                        + title + "|"
                        + Strings.rec_starttime + "|"
                        + Strings.rec_endtime + "|"
                        + Strings.rec_end_date + "|"
                        + Strings.rec_starttime1 + "|"
                        + Strings.rec_reg_link + "|"
                        + Strings.memer_fee + "|" +
                        Strings.non_member_fee;

                ((Search_fragment)fragment).search_communicate(position, true, pass_data);
            }
        });
    }





    /**
     * The first three parts go to day_of_month, month and weekday in that order, and parts past
     * the third are ignored. With fewer parts, the fields not reached keep their values from the
     * previous call.
     */
    private void splitmonth(String date, String delimiter) {

        // Pattern.quote makes the delimiter match literally rather than as a regex; split also
        // drops trailing empty parts.
        String[] parts = date.split(Pattern.quote( delimiter));
        for (int x = 0;x<parts.length;x++) {

            if(x==0){

                day_of_month = parts[0];

            }else if(x==1){

                month = parts[1];

            }else {

                weekday = parts[2];

            }

        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because each position has its own view type, a recycled holder is reused only for the
        // same position, and each new position gets a new holder.
        return position;
    }


    /**
     * Looks up its views once and hides the month header, colour icon and arrow, which search rows
     * do not use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        MTextView ree_address, rec_program_month,rec_program_month1;
        MTextView rec_program_name, age_limit, rec_deadline, rec_age_limit;

        ImageView list_image, key_arow, color_icon;

        LinearLayout linearLayout;

        private  CardView cardView;

        public ViewHolder(final View itemView) {
            super(itemView);

            ree_address = (MTextView) itemView.findViewById(R.id.rec_address);

            rec_program_name = (MTextView) itemView.findViewById(R.id.rec_name);

            rec_program_month = (MTextView) itemView.findViewById(R.id.rec_program_month);

            rec_program_month1 = (MTextView) itemView.findViewById(R.id.rec_program_month1);

            age_limit = (MTextView) itemView.findViewById(R.id.age_limit);

            rec_deadline = (MTextView) itemView.findViewById(R.id.rec_deadline);

            rec_age_limit = (MTextView) itemView.findViewById(R.id.rec_age_limit);

            list_image = (ImageView) itemView.findViewById(R.id.rec_program_image);

            key_arow = (ImageView) itemView.findViewById(R.id.key_arrow);

            color_icon = (ImageView) itemView.findViewById(R.id.rec_color);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.rec_program_lay);

            cardView = (CardView) itemView.findViewById(R.id.lay2);

            linearLayout.setVisibility(View.GONE);

            color_icon.setVisibility(View.GONE);

            key_arow.setVisibility(View.GONE);

        }

        /**
         * Returns the adapter's own list, not a copy.
         */
        public ArrayList<Recprogram_search_model.Search_recprogam> getItems() {
            return arrayList;
        }
    }
}
