/*
 * Shows event search results as cards in a RecyclerView and hands a tapped event to
 * Search_fragment. onBindViewHolder fills the texts and turns the event date into a day, a month
 * and a weekday through split, which stores them in the adapter's day, month and week fields just
 * before they are copied to the row. Each bind also writes the event's title and description into
 * shared Strings fields and passes them to Staticfuntions.bottomsharedate. A tap copies the
 * event's fields into Strings, joins them with '|' into pass_data and passes that string with the
 * position to communicate.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.Search_fragment;
import pelmemex.re2qa.com.olathepark.modle.Event_search_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;

public class Evenet_search_adapter extends RecyclerView.Adapter<Evenet_search_adapter.ViewHolder>{
    private ArrayList<Event_search_model.Search_events> arrayList;
    Context context;
    public Fragment fragment;
    /**
     * Scratch fields that split writes and onBindViewHolder reads right after. They hold only the
     * last bound date.
     */
    protected String week,day,month;
    String pass_data;
    /**
     * The fragment must be a Search_fragment, because the click listener casts it back to call
     * communicate.
     */
    public  Evenet_search_adapter(ArrayList<Event_search_model.Search_events> arrayList, Search_fragment fragment,Context context){
        this.arrayList=arrayList;
        this.fragment=fragment;
        this.context=context;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewtype) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.events_list_item, parent,false);
        return new ViewHolder(view);

    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Rows whose event name is null get empty texts and no click listener. The date texts are
        // cleared first, so a row without a date does not keep a recycled row's date.
        viewHolder.mtext_week.setText("");
        viewHolder.m_textday.setText("");
        viewHolder.mtext_month.setText("");
        if(arrayList.get(i).getEvent_name()!=null){
            viewHolder.header.setText(arrayList.get(i).getEvent_name());
            viewHolder.sub_header.setText(arrayList.get(i).getEvent_heading());
            viewHolder.description.setText(arrayList.get(i).getEvent_description());
            // Each bind overwrites these shared fields, so after scrolling they hold the last
            // bound row and not the tapped one.
            Strings.bottomshare_title=arrayList.get(i).getEvent_name();
            Strings.bottomshare_des=arrayList.get(i).getEvent_description();
            Staticfuntions.bottomsharedate(context, Strings.bottomshare_title,Strings.bottomshare_des);
            String date= arrayList.get(i).getEvent_date();
            if(date!=null) {
                if (!date.equals("")) {
                    // split expects three dash-separated parts in day, month, weekday order, which
                    // matches the dd-MMM-EEE pattern requested here.
                    split(Staticfuntions.DateFormatter(date, "MM/dd/yyyy", "dd-MMM-EEE"));
                    viewHolder.mtext_week.setText(week);
                    viewHolder.m_textday.setText(day);
                    viewHolder.mtext_month.setText(month);
                }
            }
            // The listener captures i from this bind and reads arrayList.get(i) when clicked, so
            // it sees whatever element is at that index then.
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Strings.string1=arrayList.get(i).getEvent_date();
                    Strings.string2=arrayList.get(i).getEvent_starttime();
                    Strings.string3=arrayList.get(i).getEvent_endtime();
                    Strings.string4=arrayList.get(i).getEvent_heading();
                    Strings.string5=arrayList.get(i).getEvent_subheader();
                    Strings.string6=arrayList.get(i).getEvent_address();
                    Strings.string7=arrayList.get(i).getEvent_description();
                    Strings.string8=arrayList.get(i).getKeywords();
                    Strings.string9=arrayList.get(i).getExhibit_site_url();
                    Strings.string10=arrayList.get(i).getEvent_phone_image();
                    Strings.event_title=arrayList.get(i).getEvent_name();
                    Strings.string12 = arrayList.get(i).getEvent_end_date();
                    // Empty and missing links both become null, and string concatenation writes
                    // the text "null" into that slot of pass_data.
                    if(arrayList.get(i).getEvent_reg_link()!=null ) {
                        if (!arrayList.get(i).getEvent_reg_link().equals("")) {
                            Strings.event_reg_link = arrayList.get(i).getEvent_reg_link();
                        }
                        else{
                            Strings.event_reg_link=null;
                        }
                    }
                    else{
                        Strings.event_reg_link=null;
                    }
                    // Thirteen fields joined by '|' in this fixed order: date, start time, end
                    // time, heading, subheader, address, description, keywords, site url, phone
                    // image, title, end date, registration link. A null field appears as the text
                    // "null".
                    pass_data= Strings.string1+"|"+Strings.string2+"|"+Strings.string3+"|"+Strings.string4+"|"+Strings.string5+"|"+Strings.string6+"|"+Strings.string7+"|"+Strings.string8+"|"+Strings.string9+"|"+Strings.string10+"|"+Strings.event_title+"|"+Strings.string12+"|"+Strings.event_reg_link;


                    ((Search_fragment)fragment).communicate(i,true,pass_data);
                }
            });
        }
        else{
            viewHolder.header.setText("");
            viewHolder.sub_header.setText("");
            viewHolder.description.setText("");
            // Clears a listener left over from a recycled row, so tapping a row without a name
            // does nothing.
            viewHolder.cardView.setOnClickListener(null);
        }

    }
    @Override
    public int getItemCount() {

        return arrayList.size();
    }
    /**
     * Returns the kept list itself. Changes made through it show only after a notify call.
     */
    public ArrayList<Event_search_model.Search_events> getItems(){
        return arrayList;
    }
    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CardView cardView;
        private LinearLayout linearLayout;
        private MTextView event_month,header,sub_header,description,m_textday,mtext_month,mtext_week;
        public ViewHolder(View view) {
            super(view);
            m_textday=(MTextView)view.findViewById(R.id.date_day);
            mtext_month=(MTextView)view.findViewById(R.id.month_text);
            mtext_week=(MTextView)view.findViewById(R.id.text_week);
            event_month=(MTextView)view.findViewById(R.id.event_date);
            header=(MTextView)view.findViewById(R.id.event_text1);
            sub_header=(MTextView)view.findViewById(R.id.event_text2);
            description=(MTextView)view.findViewById(R.id.event_text3);
            cardView=(CardView)view.findViewById(R.id.lay2);
            linearLayout=(LinearLayout) view.findViewById(R.id.lay1);
            // The month header strip in the row layout is hidden for every search row, so only the
            // card shows.
            linearLayout.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            int id=v.getId();
            switch (id){
            }
        }
    }
    /**
     * The input needs at least three dash-separated parts; fewer throw
     * ArrayIndexOutOfBoundsException. For "a-b-c", day is "a", month is "b" and week is "c".
     */
    public  void split(String date) {

        // Splitting on "-" with no limit drops trailing empty parts. For example, "15-Mar-" gives
        // two parts, and the line reading parts[2] then throws.
        String parts[]=date.split(Pattern.quote("-"));
        this.day=parts[0];
        this.month=parts[1];
        this.week=parts[2];

    }
}
