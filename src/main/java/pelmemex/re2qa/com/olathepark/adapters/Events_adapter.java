/*
 * Lists events grouped under month headings and hands a tapped event to Event_fragment. An element
 * whose getMonth is non-null is a header: it shows in the linearLayout strip and the card is
 * hidden. Any other element is an event card with a name, a heading, a description, and a day, a
 * month and a full weekday name taken from its date. Binding an event also writes its title and
 * description into shared Strings fields and passes them to Staticfuntions.bottomsharedate. A card
 * tap copies the event's fields into Strings, joins them with '|' and sends the result with the
 * position to communicate.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.graphics.Typeface;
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
import pelmemex.re2qa.com.olathepark.fragment.Event_fragment;
import pelmemex.re2qa.com.olathepark.modle.Event_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;

public class Events_adapter extends RecyclerView.Adapter<Events_adapter.ViewHolder> {
    private ArrayList<Event_model.Events> arrayList;
    Context context;
    public Fragment fragment;
    /**
     * Scratch fields that split writes and onBindViewHolder reads straight after. Only the last
     * bound date is kept.
     */
    protected String week, day, month;
    String pass_data;

    /**
     * The fragment must be an Event_fragment, because the click listener casts it back to call
     * communicate.
     */
    public Events_adapter(ArrayList<Event_model.Events> arrayList, Event_fragment fragment, Context context) {
        this.arrayList = arrayList;
        this.fragment = fragment;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewtype) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_list_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Both branches set the visibility of the strip and of the card, so a recycled row
        // switches cleanly between header and event.
        if (arrayList.get(i).getMonth() != null) {
            viewHolder.event_month.setText(arrayList.get(i).getMonth());
            viewHolder.linearLayout.setVisibility(View.VISIBLE);
            viewHolder.cardView.setVisibility(View.GONE);
        } else {
            viewHolder.linearLayout.setVisibility(View.GONE);
            viewHolder.cardView.setVisibility(View.VISIBLE);
            // Set before the date handling. A null name clears the header here, since TextView
            // shows nothing for null text.
            viewHolder.header.setText(arrayList.get(i).getEvent_name());
            String date = arrayList.get(i).getEvent_date();
            // Cleared first, so a row without a date does not keep a recycled row's date.
            viewHolder.mtext_week.setText("");
            viewHolder.m_textday.setText("");
            viewHolder.mtext_month.setText("");
            if (date != null) {
                if (!date.equals("")) {
                    // split expects three dash-separated parts in day, month, weekday order, which
                    // matches the dd-MMM-EEE pattern requested here.
                    split(Staticfuntions.DateFormatter(date, "MM/dd/yyyy", "dd-MMM-EEE"));
                    // The short weekday is expanded to its full name. If none of the seven
                    // abbreviations matches, the week text stays empty.
                    if (week.contains("Mon")) {
                        // contains is used, not equals, so a week part such as "Mon." also maps to
                        // Monday. For "Thu", the first three tests fail and the fourth sets
                        // Thursday.
                        viewHolder.mtext_week.setText("Monday");
                    } else if (week.contains("Tue")) {
                        viewHolder.mtext_week.setText("Tuesday");
                    } else if (week.contains("Wed")) {
                        viewHolder.mtext_week.setText("Wednesday");
                    } else if (week.contains("Thu")) {
                        viewHolder.mtext_week.setText("Thursday");
                    } else if (week.contains("Fri")) {
                        viewHolder.mtext_week.setText("Friday");
                    } else if (week.contains("Sat")) {
                        viewHolder.mtext_week.setText("Saturday");
                    } else if (week.contains("Sun")) {
                        viewHolder.mtext_week.setText("Sunday");
                    }
                    // day and month are shown exactly as split returned them, without the
                    // expansion applied to the weekday.
                    viewHolder.m_textday.setText(day);
                    viewHolder.mtext_month.setText(month);
                }
            }
            // Each bind overwrites these shared fields, so after scrolling they reflect the last
            // bound event and not a tapped one.
            if (arrayList.get(i).getEvent_name() != null) {
                viewHolder.header.setText(arrayList.get(i).getEvent_name());
                viewHolder.sub_header.setText(arrayList.get(i).getEvent_heading());
                viewHolder.description.setText(arrayList.get(i).getEvent_description());
                Strings.bottomshare_title = arrayList.get(i).getEvent_name();
                Strings.bottomshare_des = arrayList.get(i).getEvent_description();
                Staticfuntions.bottomsharedate(context, Strings.bottomshare_title, Strings.bottomshare_des);
            } else {
                // The header was already set from the same null name above, so only these two
                // texts need clearing.
                viewHolder.sub_header.setText("");
                viewHolder.description.setText("");
            }
            // Header rows keep whatever listener their card had before, but their card is hidden.
            // The listener reads arrayList.get(i) at click time using the i captured at bind.
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Strings.string1 = arrayList.get(i).getEvent_date();
                    Strings.string2 = arrayList.get(i).getEvent_starttime();
                    Strings.string3 = arrayList.get(i).getEvent_endtime();
                    Strings.string4 = arrayList.get(i).getEvent_heading();
                    Strings.string5 = arrayList.get(i).getEvent_subheader();
                    Strings.string6 = arrayList.get(i).getEvent_address();
                    Strings.string7 = arrayList.get(i).getEvent_description();
                    Strings.string8 = arrayList.get(i).getKeywords();
                    Strings.string9 = arrayList.get(i).getExhibit_site_url();
                    Strings.string10 = arrayList.get(i).getEvent_phone_image();
                    Strings.event_title = arrayList.get(i).getEvent_name();
                    Strings.string12 = arrayList.get(i).getEvent_end_date();
                    // The checks below overwrite this at once: empty or missing links become null,
                    // and null is written into pass_data as the text "null".
                    Strings.event_reg_link = arrayList.get(i).getEvent_reg_link();
                    if (arrayList.get(i).getEvent_reg_link() != null) {
                        if (!arrayList.get(i).getEvent_reg_link().equals("")) {
                            Strings.event_reg_link = arrayList.get(i).getEvent_reg_link();
                        } else {
                            Strings.event_reg_link = null;
                        }
                    } else {
                        Strings.event_reg_link = null;
                    }
                    // Thirteen fields in a fixed order: date, start time, end time, heading,
                    // subheader, address, description, keywords, site url, phone image, title, end
                    // date, registration link.
                    pass_data = Strings.string1 + "|" + Strings.string2 + "|" + Strings.string3 + "|" + Strings.string4 + "|" + Strings.string5 + "|" + Strings.string6 + "|" + Strings.string7 + "|"
                            + Strings.string8 + "|" + Strings.string9 + "|" + Strings.string10 + "|" + Strings.event_title + "|" + Strings.string12 + "|" + Strings.event_reg_link;


                    ((Event_fragment) fragment).communicate(i, true, pass_data);

                }
            });
        }

    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    public ArrayList<Event_model.Events> getItems() {
        return arrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView cardView;
        private LinearLayout linearLayout;
        private MTextView event_month, header, sub_header, description, m_textday, mtext_month, mtext_week, more;

        public ViewHolder(View view) {
            super(view);
            m_textday = (MTextView) view.findViewById(R.id.date_day);
            mtext_month = (MTextView) view.findViewById(R.id.month_text);
            mtext_week = (MTextView) view.findViewById(R.id.text_week);
            event_month = (MTextView) view.findViewById(R.id.event_date);
            header = (MTextView) view.findViewById(R.id.event_text1);
            sub_header = (MTextView) view.findViewById(R.id.event_text2);
            description = (MTextView) view.findViewById(R.id.event_text3);
            more = (MTextView) view.findViewById(R.id.event_text4);
            cardView = (CardView) view.findViewById(R.id.lay2);
            linearLayout = (LinearLayout) view.findViewById(R.id.lay1);
            // Fonts and sizes are applied once, when the holder is created, with the adapter's
            // context. Recycled rows keep them and binding does not reapply them.
            Staticfuntions.typase(sub_header, Strings.asp_bold, context, 17, Typeface.NORMAL);
            Staticfuntions.typase(header, Strings.asp_bold, context, 17, Typeface.NORMAL);
            Staticfuntions.typase(m_textday, Strings.title_font, context, 20, Typeface.NORMAL);
            Staticfuntions.typase(mtext_month, Strings.title_font, context, 38, Typeface.NORMAL);
            Staticfuntions.typase(mtext_week, Strings.title_font, context, 17, Typeface.BOLD);
            Staticfuntions.typase(more, Strings.asp_bold, context, 15, Typeface.NORMAL);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {

            }
        }

    }

    /**
     * The input needs at least three dash-separated parts, or ArrayIndexOutOfBoundsException is
     * thrown. For "a-b-c", day is "a", month is "b" and week is "c".
     */
    public void split(String date) {

        // Splitting on "-" with no limit drops trailing empty parts. For example, "15-Mar-" gives
        // only two parts, so reading parts[2] throws.
        String parts[] = date.split(Pattern.quote("-"));
        this.day = parts[0];
        this.month = parts[1];
        // Parts after the third are ignored.
        this.week = parts[2];

    }
}
