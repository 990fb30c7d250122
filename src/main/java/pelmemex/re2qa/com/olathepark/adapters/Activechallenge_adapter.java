/*
 * Shows each active challenge as a card with its name, how-to-win text, total duration, days
 * remaining and an image loaded with Picasso. Dates arrive as yyyy-MM-dd and are reformatted to
 * MM/dd/yyyy before day counts are taken through Staticfuntions.Daybetween. Each bind also writes
 * the row's image URL and dates into static fields of Strings, so those fields hold whichever row
 * was bound last. Tapping a card passes the challenge type to Staticfuntions.savePreferencess,
 * builds a string map of the row's details in which empty values become null, and hands that map
 * to the owning Mychallanges_frgament through COMUNICATWITMAP.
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
import java.util.Map;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.fragment.Mychallanges_frgament;
import pelmemex.re2qa.com.olathepark.modle.Activechallenge_modle;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

/**
 * The annotation limits the whole adapter, including its click handler, to API level N (24) and
 * later.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class Activechallenge_adapter extends RecyclerView.Adapter<Activechallenge_adapter.ViewHolder> {
    Context context;
    /**
     * The caller's list is held by reference, and getItemCount, every bind and ViewHolder.getItems
     * all read this same list.
     */
    private ArrayList<Activechallenge_modle.Activechallenge> arrayList;
    /**
     * Stored as a plain Fragment, but the click handler casts it back to Mychallanges_frgament;
     * the constructor only accepts that type, so the cast holds unless this public field is
     * reassigned.
     */
    public Fragment fragment;
    Mainfrag_activity mainfrag_activity = (Mainfrag_activity) context;
    String date;
    int duration_day;
    int duration_day2;
    int year;
    /**
     * Computed once as the adapter is created, before the constructor assigns anything, so every
     * row's remaining-day count is measured from this one reference value.
     */
    String current_date = Staticfuntions.show_currentdate(date);
    /**
     * Static, so it is shared by all instances and is written only by split.
     */
    public static int day;

    public Activechallenge_adapter(ArrayList<Activechallenge_modle.Activechallenge> arrayList, Mychallanges_frgament fragment, Context context) {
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
    public void onBindViewHolder(ViewHolder holder, final int i) {
        holder.challenge_name.setText(arrayList.get(i).getChallenge_name());
        holder.how_to_win.setText(arrayList.get(i).getHow_to_win());
        // These static fields are overwritten on every bind, so they follow the last bound row;
        // the click handler reads its values from arrayList at position i instead.
        Strings.challenge_image = Apiconfg.baseurl + arrayList.get(i).getChallenge_image();
        Strings.start_date = arrayList.get(i).getStart_date();
        Strings.end_date = arrayList.get(i).getEnd_date();
        // format end date and start date into US format
        final String temp_end_day = Staticfuntions.DateFormatter(arrayList.get(i).getEnd_date(), "yyyy-MM-dd", "MM/dd/yyyy");
        final String temp_start_day = Staticfuntions.DateFormatter(arrayList.get(i).getStart_date(), "yyyy-MM-dd", "MM/dd/yyyy");

        // calculate total active days for challenge
        final long start = Staticfuntions.Daybetween(temp_start_day, temp_end_day, "MM/dd/yyyy");
        // Remaining days run from the fixed current_date to the end date, not from the start date.
        long days = Staticfuntions.Daybetween(current_date, temp_end_day, "MM/dd/yyyy");
        holder.start_duration.setText("Duration " + (String.valueOf(1 + start)+ " days"));
        // Going through the string narrows the long to an int. A value outside the int range
        // throws NumberFormatException rather than wrapping.
        // A negative count means the end date has passed. It is clamped, so expired challenges
        // show "Ends in 0 days".
        if (Integer.parseInt(String.valueOf(days)) >= 0) {
            holder.end_duration.setText("Ends in " + (String.valueOf(days)+" days"));
        } else {
            holder.end_duration.setText("Ends in " + (String.valueOf(0)+" days"));
        }
        // The placeholder shows rec_no_image until loading finishes, and fit with centerCrop
        // scales the image to fill the ImageView bounds.
        if (Strings.challenge_image != null) {
            Picasso.with(context).load(Strings.challenge_image).fit().centerCrop().placeholder(R.drawable.rec_no_image).into(holder.challenge_image);
        }
        // The handler captures the bind-time position i and the computed dates, so arrayList must
        // be rebound after any change for a tap to match its row.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every key is put even when its value is missing, with null in that case, so the
                // receiver always gets the same key set.
                Map<String, String> map = new HashMap<>();
                map.put(Keys.challlengetype, Keys.active);
                // The type goes both into the map and to savePreferencess under the same key.
                Staticfuntions.savePreferencess(context, Keys.challlengetype, Keys.active);
                if (String.valueOf(start) != null && !String.valueOf(start).equals("")) {
                    // This uses the same start plus 1 as the card label, so the detail view's
                    // duration matches the list.
                    map.put(Keys.challenge_duratrion, "Duration " + String.valueOf(start + 1) + " days");
                } else {
                    map.put(Keys.challenge_duratrion, null);
                }
                if (arrayList.get(i).getHow_to_win() != null && !arrayList.get(i).getHow_to_win().equals("")) {
                    map.put(Keys.how_to_win, arrayList.get(i).getHow_to_win());
                } else {
                    map.put(Keys.how_to_win, null);
                }
                // The map carries the reformatted MM/dd/yyyy dates, not the raw yyyy-MM-dd values
                // from the model.
                if (temp_start_day != null && !temp_start_day.equals("")) {
                    map.put(Keys.start_date, temp_start_day);
                } else {
                    map.put(Keys.start_date, null);
                }
                if (temp_end_day != null && !temp_end_day.equals("")) {
                    map.put(Keys.end_date, temp_end_day);
                } else {
                    map.put(Keys.end_date, null);
                }
                if (arrayList.get(i).getChallenge_image() != null && !arrayList.get(i).getChallenge_image().equals("")) {
                    // This is the raw image path without Apiconfg.baseurl, unlike the full URL
                    // that Picasso loads.
                    map.put(Keys.challenge_image, arrayList.get(i).getChallenge_image());
                } else {
                    map.put(Keys.challenge_image, null);
                }
                if (arrayList.get(i).getDescription() != null && !arrayList.get(i).getDescription().equals("")) {
                    map.put(Keys.challengge_description, arrayList.get(i).getDescription());
                } else {
                    map.put(Keys.challengge_description, null);
                }
                if (arrayList.get(i).getChallenge_status() != null && !arrayList.get(i).getChallenge_status().equals("")) {
                    map.put(Keys.challenge_status, arrayList.get(i).getChallenge_status());
                } else {
                    map.put(Keys.challenge_status, null);
                }
                if (arrayList.get(i).getChallenge_name() != null && !arrayList.get(i).getChallenge_name().equals("")) {
                    map.put(Keys.challenge_name, arrayList.get(i).getChallenge_name());
                } else {
                    map.put(Keys.challenge_name, null);
                }
                if (arrayList.get(i).getUser_id() != null && !arrayList.get(i).getUser_id().equals("")) {
                    map.put(Keys.user_id, arrayList.get(i).getUser_id());
                } else {
                    map.put(Keys.user_id, null);
                }
                if (arrayList.get(i).getId() != null && !arrayList.get(i).getId().equals("")) {
                    map.put(Keys.id, arrayList.get(i).getId());
                } else {
                    map.put(Keys.id, null);
                }
                if (arrayList.get(i).getCategory() != null && !arrayList.get(i).getCategory().equals("")) {
                    map.put(Keys.category, arrayList.get(i).getCategory());
                } else {
                    map.put(Keys.category, null);
                }
                // The team name is stored under Keys.team, not a key named after the getter.
                if (arrayList.get(i).getTeam_name() != null && !arrayList.get(i).getTeam_name().equals("")) {
                    map.put(Keys.team, arrayList.get(i).getTeam_name());
                } else {
                    map.put(Keys.team, null);
                }
                ((Mychallanges_frgament) fragment).COMUNICATWITMAP(1, true, map);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return arrayList.size();
    }

    /**
     * The holder is a non-static inner class so it can reach context for typefaces and arrayList
     * for getItems.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView description;
        private MTextView challenge_name;
        private MTextView how_to_win;
        private MTextView start_duration;
        private MTextView end_duration;
        private ImageView challenge_image;
        private CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            start_duration = itemView.findViewById(R.id.my_challaengs_duration);
            challenge_name = itemView.findViewById(R.id.challenge_name);
            how_to_win = itemView.findViewById(R.id.challenge_sub_name);
            end_duration = itemView.findViewById(R.id.end_Day);
            challenge_image = itemView.findViewById(R.id.challenge_image);
            cardView = itemView.findViewById(R.id.lay2);
            // The typeface and size 17 are applied once when the holder is created, not on each
            // bind.
            Staticfuntions.typase(challenge_name, Strings.asp_bold, context, 17, Typeface.NORMAL);
            Staticfuntions.typase(how_to_win, Strings.asp_bold, context, 17, Typeface.NORMAL);

        }

        public ArrayList<Activechallenge_modle.Activechallenge> getItems() {
            return arrayList;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position,
        // while onCreateViewHolder ignores viewType and inflates one layout.
        return position;
    }

    /**
     * Pattern.quote makes the delimiter literal, so "|" or "." are not read as regex; "x|y|42"
     * with "|" stores 42 in day and returns it. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric third part throws NumberFormatException.
     */
    public static int split(String value, String delimiter) {
        String[] parts = value.split(Pattern.quote(delimiter));
        day = Integer.parseInt(parts[2]);
        return day;
    }
}
