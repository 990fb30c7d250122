/*
 * Shows the user's challenges in a RecyclerView. Each row shows the challenge name, the how-to-win
 * text, a Picasso-loaded image, the total length in days and the days left until the end date. The
 * items' dates arrive as yyyy-MM-dd and are reformatted to MM/dd/yyyy. Staticfuntions.Daybetween
 * then measures them against each other and against a current date that is computed once, when the
 * adapter is built. Tapping a row saves the challenge type as a preference, packs the row's fields
 * into a map and passes the map to the owning Mychallanges_frgament through COMUNICATWITMAP.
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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.fragment.Mychallanges_frgament;
import pelmemex.re2qa.com.olathepark.modle.Mychallenges_modle;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

/**
 * Lint requires callers to check for API level N before using this class.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class Mychallenges_adapter extends RecyclerView.Adapter<Mychallenges_adapter.ViewHolder> {
    private ArrayList<Mychallenges_modle.Mychallenges> arrayList;
    public Fragment fragment;
    Context context;
    String date;
    /**
     * Field initializers run in declaration order and date has not been assigned yet, so
     * show_currentdate receives null. The result is fixed at construction, so "Ends in" counts
     * from the day the adapter was created, not the day a row is bound.
     */
    String current_date = Staticfuntions.show_currentdate(date);
    int current_day_date = Completechallegne_adapter.split2(current_date, "/");
    int year;
    int month;
    /**
     * Static, so every call of split, from any instance, overwrites this one shared value.
     */
    public static int day;
    int duration_day;
    int duration_day2;
    Mainfrag_activity mainfrag_activity;

    public Mychallenges_adapter(ArrayList<Mychallenges_modle.Mychallenges> arrayList, Mychallanges_frgament fragment, Context context) {
        // Throws ClassCastException if the context is not a Mainfrag_activity.
        this.mainfrag_activity = (Mainfrag_activity) context;
        this.arrayList = arrayList;
        this.fragment = fragment;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mychallenges_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.challenge_name.setText(arrayList.get(position).getChallenge_name());
        holder.how_to_win.setText(arrayList.get(position).getHow_to_win());
        // Each bind overwrites these static fields, so they end up holding the last bound row's
        // values, not the tapped row's. The click handler builds its map from the list instead.
        Strings.challenge_image = Apiconfg.baseurl + arrayList.get(position).getChallenge_image();
        Strings.start_date = arrayList.get(position).getStart_date();
        Strings.end_date = arrayList.get(position).getEnd_date();
        // Reformats both dates to MM/dd/yyyy so that both Daybetween calls can parse all three
        // dates with the one pattern they pass.
        String temp_end_day = Staticfuntions.DateFormatter(arrayList.get(position).getEnd_date(), "yyyy-MM-dd", "MM/dd/yyyy");
        String temp_start_day = Staticfuntions.DateFormatter(arrayList.get(position).getStart_date(), "yyyy-MM-dd", "MM/dd/yyyy");
        // Holds the span from the start date to the end date, despite its name. For example, if
        // Daybetween returns 6 for the two dates, the row reads "Duration 7 days".
        final long start = Staticfuntions.Daybetween(temp_start_day, temp_end_day, "MM/dd/yyyy");
        // Days from the adapter's creation date to the challenge's end date.
        long end=Staticfuntions.Daybetween(current_date,temp_end_day,"MM/dd/yyyy");

       holder.start_duration.setText("Duration " + String.valueOf(start + 1) + " days");
        // Integer.parseInt on the text of the long throws NumberFormatException if the count
        // exceeds int range. A negative count is printed as 0.
        if(Integer.parseInt(String.valueOf(end)) >= 0){
            holder.end_duration.setText("Ends in " +String.valueOf(end) + " days");
        }else {
            holder.end_duration.setText("Ends in " +String.valueOf(0)+ " days");
        }
        if (Strings.challenge_image != null) {
            // Reads the static field set earlier in this bind, so it loads this row's image.
            Picasso.with(context).load(Strings.challenge_image).fit().centerCrop().placeholder(R.drawable.rec_no_image).into(holder.challenge_image);
        }
        // The listener captures this bind's position, span and reformatted dates.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                // The type goes both into the map and into saved preferences, so readers of either
                // source see mychallenges.
                hashMap.put(Keys.challlengetype, Keys.mychallenges);
                Staticfuntions.savePreferencess(context, Keys.challlengetype, Keys.mychallenges);
                if (String.valueOf(start) != null && !String.valueOf(start).equals("")) {
                    // The map holds the same day count as the row text, both end days included.
                    hashMap.put(Keys.challenge_duratrion, "Duration " + String.valueOf(start + 1) + " days");
                } else {
                    hashMap.put(Keys.challenge_duratrion, null);
                }
                if (arrayList.get(position).getHow_to_win() != null && !arrayList.get(position).getHow_to_win().equals("")) {
                    hashMap.put(Keys.how_to_win, arrayList.get(position).getHow_to_win());
                } else {
                    hashMap.put(Keys.how_to_win, null);
                }
                // The map stores the reformatted MM/dd/yyyy strings, not the raw yyyy-MM-dd values
                // from the item.
                if (temp_start_day != null && !temp_start_day.equals("")) {
                    hashMap.put(Keys.start_date, temp_start_day);

                } else {
                    hashMap.put(Keys.start_date, null);
                }
                if (temp_end_day != null && !temp_end_day.equals("")) {
                    hashMap.put(Keys.end_date, temp_end_day);
                } else {
                    hashMap.put(Keys.end_date, null);
                }
                if (arrayList.get(position).getChallenge_image() != null && !arrayList.get(position).getChallenge_image().equals("")) {
                    // Stores the raw image path, without the base URL that was prepended for
                    // display.
                    hashMap.put(Keys.challenge_image, arrayList.get(position).getChallenge_image());
                } else {
                    hashMap.put(Keys.challenge_image, null);
                }
                // Unlike the other keys, a missing description is stored as an empty string rather
                // than null.
                if (arrayList.get(position).getDescription() != null && !arrayList.get(position).getDescription().equals("")) {
                    hashMap.put(Keys.challengge_description, arrayList.get(position).getDescription());
                } else {
                    hashMap.put(Keys.challengge_description, "");
                }
                // The remaining fields follow the same rule: a null or empty value is stored as
                // null under its key.
                if (arrayList.get(position).getChallenge_status() != null && !arrayList.get(position).getChallenge_status().equals("")) {
                    hashMap.put(Keys.challenge_status, arrayList.get(position).getChallenge_status());
                } else {
                    hashMap.put(Keys.challenge_status, null);
                }
                if (arrayList.get(position).getChallenge_name() != null && !arrayList.get(position).getChallenge_name().equals("")) {
                    hashMap.put(Keys.challenge_name, arrayList.get(position).getChallenge_name());
                } else {
                    hashMap.put(Keys.challenge_name, null);
                }
                if (arrayList.get(position).getUser_id() != null && !arrayList.get(position).getUser_id().equals("")) {
                    hashMap.put(Keys.user_id, arrayList.get(position).getUser_id());
                } else {
                    hashMap.put(Keys.user_id, null);
                }
                if (arrayList.get(position).getId() != null && !arrayList.get(position).getId().equals("")) {
                    hashMap.put(Keys.id, arrayList.get(position).getId());
                } else {
                    hashMap.put(Keys.id, null);
                }
                if (arrayList.get(position).getCategory() != null && !arrayList.get(position).getCategory().equals("")) {
                    hashMap.put(Keys.category, arrayList.get(position).getCategory());
                } else {
                    hashMap.put(Keys.category, null);
                }
                if (arrayList.get(position).getTeam_name() != null && !arrayList.get(position).getTeam_name().equals("")) {
                    hashMap.put(Keys.team, arrayList.get(position).getTeam_name());
                } else {
                    hashMap.put(Keys.team, null);
                }
                ((Mychallanges_frgament) fragment).COMUNICATWITMAP(1, true, hashMap);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    // returns the third field of a date string split on the given separator
    public static int split(String date, String separator) {
        // Pattern.quote makes the separator literal, so characters with regex meaning, such as '.'
        // or '|', split as plain text.
        String[] fields = date.split(Pattern.quote(separator));
        // Throws ArrayIndexOutOfBoundsException when there are fewer than three fields, and
        // NumberFormatException when the third field is not an integer. For example, "4/5/6" split
        // on "/" gives 6, which is also stored in the static day field.
        day = Integer.parseInt(fields[2]);
        return day;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView start_duration, challenge_name, how_to_win, description, end_duration;
        private ImageView challenge_image;
        private CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            start_duration = (MTextView) itemView.findViewById(R.id.my_challaengs_duration);
            challenge_name = (MTextView) itemView.findViewById(R.id.challenge_name);
            how_to_win = (MTextView) itemView.findViewById(R.id.challenge_sub_name);
            end_duration = (MTextView) itemView.findViewById(R.id.end_Day);
            challenge_image = (ImageView) itemView.findViewById(R.id.challenge_image);
            cardView = (CardView) itemView.findViewById(R.id.lay2);
            // Applies the bold font at size 17 once per holder through Staticfuntions.typase. It
            // relies on the adapter's context field, which the constructor sets.
            Staticfuntions.typase(challenge_name, Strings.asp_bold, context, 17, Typeface.NORMAL);
            Staticfuntions.typase(how_to_win, Strings.asp_bold, context, 17, Typeface.NORMAL);
        }

        /**
         * Returns the adapter's own list, not a copy.
         */
        public ArrayList<Mychallenges_modle.Mychallenges> getItems() {
            return arrayList;
        }
    }
}
