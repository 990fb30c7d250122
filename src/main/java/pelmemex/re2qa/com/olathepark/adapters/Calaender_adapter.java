/*
 * Lists calendar entries, each row showing a time text and, when the entry has a name, an event
 * indicator with that name; a divider image is hidden whenever the entry's image id is 0. Tapping
 * the indicator copies the entry's fields into static Strings fields, sets a registration label by
 * comparing the registration date with today, and turns that date into a "Start Date" label.
 * splitmonth fills day_of_month, month and weekday, which the later labels read. All values are
 * finally joined with "|" into pass_data.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.modle.Calendar_modle;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;

public class Calaender_adapter extends RecyclerView.Adapter<Calaender_adapter.ViewHolder> {
    Context context;
    private ArrayList<Calendar_modle> arrayList;
    Fragment fragment;
    String date;
    String noclass;
    String pass_data;
    Activity activity;
    String title;
    String start_date;
    /**
     * These fields are filled by splitmonth in the click handler and read right after; they are
     * shared by all rows and hold the last tapped entry.
     */
    protected  String day_of_month;
    protected  String month="";
    protected  String weekday="";
    protected  String image_url="";

    public Calaender_adapter(Context context, ArrayList<Calendar_modle> arrayList) {
        this.arrayList = arrayList;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // A row with an empty name shows only the time text, and its indicator, which carries the
        // click listener, is hidden, so it cannot be tapped; a null name throws
        // NullPointerException.
        if (!arrayList.get(i).getRec_name().equals("")) {
            // An image id of 0 hides the divider in both branches; any other value shows it.
            if (arrayList.get(i).getImage_id()==0) {
            holder.imageView.setVisibility(View.GONE);
        }else {
            holder.imageView.setVisibility(View.VISIBLE);
        }
            holder.name.setText(arrayList.get(i).getRec_name());
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.am.setText(arrayList.get(i).getAm());
        } else {
            if (arrayList.get(i).getImage_id()==0) {
                holder.imageView.setVisibility(View.GONE);
            }else {
                holder.imageView.setVisibility(View.VISIBLE);
            }
            holder.relativeLayout.setVisibility(View.GONE);
            holder.am.setText(arrayList.get(i).getAm());
        }
        // The listener is attached on every bind, but it can only fire while the indicator is
        // visible.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View v) {
                Strings.rec_reg_date =arrayList.get(i).getRec_reg_date();
                // string1 first holds today's date for the comparison and is later overwritten
                // with the entry's maximum age.
                Strings.string1 =Staticfuntions.show_currentdate(Strings.string1);
                // When the entry has no registration date, rec_reg_info keeps whatever value an
                // earlier tap left in it.
                if (Strings.rec_reg_date != null) {
                    // Both dates are compared as yyyyMMdd, whose string order is date order. A
                    // registration date after today means registration is shown as open.
                    if (Staticfuntions.DateFormatter(Strings.rec_reg_date, "MM/dd/yyyy", "yyyyMMdd")
                            .compareTo(Staticfuntions.DateFormatter(Strings.string1, "MM/dd/yyyy", "yyyyMMdd")) > 0) {
                        Strings.rec_reg_info = "Register Now";

                    } else {
                        Strings.rec_reg_info = "Reigistration is full";
                    }
                }
                // MM/dd/yyyy becomes dd-MM-EEE; for day 15 of month 03 on a Friday this gives
                // "15-03-Fri", and the label reads "Start Date: 15/03".
                String str_date=Staticfuntions.DateFormatter(Strings.rec_reg_date,"MM/dd/yyyy","dd-MM-EEE");
                // This must run before the label and rec_starttime below, since both read the
                // fields it sets.
                splitmonth(str_date,"-");
                // The raw registration date is replaced by the display label here, so it is no
                // longer available afterwards.
                Strings.rec_reg_date =("Start Date: "+day_of_month+"/"+month);
                Strings.rec_date=arrayList.get(i).getRec_date();
                title=arrayList.get(i).getRec_name();
                Strings.rec_starttime=arrayList.get(i).getRec_starttime();
                Strings.rec_endtime=arrayList.get(i).getRec_endtime();
                Strings.rec_end_date=arrayList.get(i).getRec_end_date();
                // This replaces the plain start time set just above with the start time, "-", the
                // weekday and ".*".
                Strings.rec_starttime=arrayList.get(i).getRec_starttime()+"-"+weekday+".*";
                Strings.rec_name =arrayList.get(i).getRec_zip() + " - " + arrayList.get(i).getRec_name();
                // age_max holds the "Age min-max" label, while age_min keeps the raw minimum and
                // string1 receives the raw maximum.
                Strings.age_max = "Age "+arrayList.get(i).getAge_min()+"-"+arrayList.get(i).getAge_max();
                Strings.rec_location=arrayList.get(i).getRec_location();
                Strings.age_min=arrayList.get(i).getAge_min();
                Strings.string1=arrayList.get(i).getAge_max();
                Strings.rec_description=arrayList.get(i).getRec_description();
                Strings.recip_keyword=arrayList.get(i).getKeywords();
                Strings.rec_phone_image=arrayList.get(i).getRec_phone_image();
                Strings.rec_tablet_image=arrayList.get(i).getRec_tablet_image();
                // The 17 fields have a fixed order in which rec_location and rec_starttime each
                // appear twice, so a reader splitting on "|" must index by this exact order; a
                // null value becomes the text null.
                pass_data =Strings.rec_reg_info+"|"+
                        Strings.rec_reg_date+"|"+
                        Strings.rec_starttime+"|"+
                        Strings.rec_name+"|"+
                        Strings.age_max+"|"+
                        Strings.rec_location+"|"+
                        Strings.rec_location+"|"+
                        Strings.age_min+"|"+
                        Strings.string1+"|"+
                        Strings.rec_description+"|"+
                        Strings.recip_keyword+"|"+
                        Strings.rec_phone_image+"|"+
                        Strings.rec_date+"|"+
                        title+"|"+
                        Strings.rec_starttime+"|"+
                        Strings.rec_endtime+"|"+
                        Strings.rec_end_date;
            }
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The parts go to day_of_month, month and weekday by index; with fewer than three parts the
     * remaining fields keep earlier values, and any extra parts rewrite weekday with the third
     * part again.
     */
    private void splitmonth(String name, String splitby) {
        String[] parts = name.split(Pattern.quote(splitby));
        for (int j = 0; j < parts.length; j++) {
            if (j==0) {
                day_of_month = parts[0];
            }else if (j==1){
                month=parts[1];
            }else {
                weekday=parts[2];
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView name;
        private RelativeLayout relativeLayout1;
        private MTextView am;
        private ImageView imageView;
        private RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_event);
            am = itemView.findViewById(R.id.timeam);
            imageView = itemView.findViewById(R.id.line);
            relativeLayout = itemView.findViewById(R.id.event_indicatior);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is recycled only for the same
        // position.
        return position;
    }
}
