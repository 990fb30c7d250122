/*
 * Binds a list of completed challenges into cards showing the name, how-to-win text, image, total
 * length in days and days left until the end date. Dates arrive as yyyy-MM-dd, are reformatted to
 * MM/dd/yyyy and compared with a current date computed once when the adapter is built. Each bind
 * also overwrites the shared static challenge image and start and end date fields in Strings. A
 * card click stores the complete challenge type in preferences, packs the row's fields into a
 * string map and hands it to the owning Mychallanges_frgament through COMUNICATWITMAP with 1 and
 * true.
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
import pelmemex.re2qa.com.olathepark.modle.Completechallegne_modle;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

/**
 * Lint requires Android N (API 24) or later for every use of this adapter.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class Completechallegne_adapter extends RecyclerView.Adapter<Completechallegne_adapter.ViewHolder> {
    Context context;
    public Fragment fragment;
    private ArrayList<Completechallegne_modle.Completechallegne> arrayList;
    String date;
    /**
     * Static, so it is shared by all instances; split and split2 both overwrite it.
     */
    public static int day;
    int duration_day;
    int duration_day2;
    int month;
    int year;
    /**
     * Field initializers run before the constructor body, so date is still null when passed here,
     * and the result is fixed for the adapter's lifetime.
     */
    String current_date = Staticfuntions.show_currentdate(date);
    /**
     * Takes the third "/"-separated field of current_date, e.g. "1/2/3" gives 3, and overwrites
     * the static day as a side effect; fewer than three fields makes construction throw.
     */
    int current_day_date = split2(current_date, "/");
    Mainfrag_activity mainfrag_activity;


    public Completechallegne_adapter(ArrayList<Completechallegne_modle.Completechallegne> arrayList, Mychallanges_frgament frgament, Context context) {
        // Throws ClassCastException unless the context is a Mainfrag_activity.
        mainfrag_activity = (Mainfrag_activity) context;
        this.arrayList = arrayList;
        // Kept as a plain Fragment; the click handler casts it back to Mychallanges_frgament to
        // deliver the map.
        this.fragment = frgament;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mychallenges_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fills one card, then sets a click listener that captures this position and the computed
        // dates.
        holder.challenge_name.setText(arrayList.get(position).getChallenge_name());
        holder.how_to_win.setText(arrayList.get(position).getHow_to_win());
        // Static fields are overwritten on every bind, so after scrolling they hold whichever row
        // was bound last, not the one clicked.
        Strings.challenge_image = Apiconfg.baseurl + arrayList.get(position).getChallenge_image();
        Strings.start_date = arrayList.get(position).getStart_date();
        Strings.end_date = arrayList.get(position).getEnd_date();
        // Both dates are reformatted to the MM/dd/yyyy pattern because Daybetween is called with
        // that pattern and current_date is compared against them.
        final String temp_end_day = Staticfuntions.DateFormatter(arrayList.get(position).getEnd_date(), "yyyy-MM-dd", "MM/dd/yyyy");
        final String temp_start_day = Staticfuntions.DateFormatter(arrayList.get(position).getStart_date(), "yyyy-MM-dd", "MM/dd/yyyy");
        final long start = Staticfuntions.Daybetween(temp_start_day, temp_end_day, "MM/dd/yyyy");
        final long days = Staticfuntions.Daybetween(current_date, temp_end_day, "MM/dd/yyyy");
        // One is added to the span, e.g. a start of 6 shows "Duration 7 days".
        holder.start_duration.setText("Duration " + String.valueOf(start + 1) + " days");
        // A negative days value means the end date has passed, and it is shown as 0. parseInt throws
        // NumberFormatException if days falls outside the int range.
        if (Integer.parseInt(String.valueOf(days)) >= 0) {
            holder.end_duration.setText("Ends in " + String.valueOf(days) + " days");
        } else
            holder.end_duration.setText("Ends in " + String.valueOf(0) + " days");

        if (Strings.challenge_image != null) {
            // The placeholder shows while the image loads; fit with centerCrop scales it to fill
            // the view and crops the overflow.
            Picasso.with(context).load(Strings.challenge_image).fit().centerCrop().placeholder(R.drawable.rec_no_image).into(holder.challenge_image);
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(Keys.challlengetype, Keys.complete);
                // The complete type is kept both in the map and in preferences under the same key.
                Staticfuntions.savePreferencess(context, Keys.challlengetype, Keys.complete);
                // String.valueOf of a long is never null or empty, so the duration label is always
                // stored.
                if (String.valueOf(start) != null && !String.valueOf(start).equals("")) {
                    hashMap.put(Keys.challenge_duratrion, "Duration " + String.valueOf(start + 1) + " days");
                } else hashMap.put(Keys.challenge_duratrion, null);
                // Each remaining field follows one rule: copied when non-null and non-empty,
                // otherwise the key is mapped to null, so the receiver always finds every key
                // present.
                if (arrayList.get(position).getHow_to_win() != null && !arrayList.get(position).getHow_to_win().equals("")) {
                    hashMap.put(Keys.how_to_win, arrayList.get(position).getHow_to_win());
                } else hashMap.put(Keys.how_to_win, null);
                if (temp_start_day != null && !temp_start_day.equals("")) {
                    hashMap.put(Keys.start_date, temp_start_day);
                } else hashMap.put(Keys.start_date, null);
                if (temp_end_day != null && !temp_end_day.equals("")) {
                    hashMap.put(Keys.end_date, temp_end_day);
                } else hashMap.put(Keys.end_date, null);
                // The raw image path is stored, without the base URL prefix used for display.
                if (arrayList.get(position).getChallenge_image() != null && !arrayList.get(position).getChallenge_image().equals("")) {
                    hashMap.put(Keys.challenge_image, arrayList.get(position).getChallenge_image());
                } else hashMap.put(Keys.challenge_image, null);
                if (arrayList.get(position).getDescription() != null && !arrayList.get(position).getDescription().equals("")) {
                    hashMap.put(Keys.challengge_description, arrayList.get(position).getDescription());
                } else hashMap.put(Keys.challengge_description, null);
                if (arrayList.get(position).getChallenge_status() != null && !arrayList.get(position).getChallenge_status().equals("")) {
                    hashMap.put(Keys.challenge_status, arrayList.get(position).getChallenge_status());
                } else hashMap.put(Keys.challenge_status, null);
                if (arrayList.get(position).getChallenge_name() != null && !arrayList.get(position).getChallenge_name().equals("")) {
                    hashMap.put(Keys.challenge_name, arrayList.get(position).getChallenge_name());
                } else hashMap.put(Keys.challenge_name, null);
                if (arrayList.get(position).getUser_id() != null && !arrayList.get(position).getUser_id().equals("")) {
                    hashMap.put(Keys.user_id, arrayList.get(position).getUser_id());
                } else hashMap.put(Keys.user_id, null);
                if (arrayList.get(position).getId() != null && !arrayList.get(position).getId().equals("")) {
                    hashMap.put(Keys.id, arrayList.get(position).getId());
                } else hashMap.put(Keys.id, null);
                if (arrayList.get(position).getCategory() != null && !arrayList.get(position).getCategory().equals("")) {
                    hashMap.put(Keys.category, arrayList.get(position).getCategory());
                } else hashMap.put(Keys.category, null);
                if (arrayList.get(position).getTeam_name() != null && !arrayList.get(position).getTeam_name().equals("")) {
                    // The team name is stored under Keys.team.
                    hashMap.put(Keys.team, arrayList.get(position).getTeam_name());
                } else hashMap.put(Keys.team, null);
                ((Mychallanges_frgament) fragment).COMUNICATWITMAP(1, true, hashMap);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The list is read live, so changes to the shared list show up after a notify call.
        return arrayList.size();
    }

    /**
     * The delimiter is quoted so it matches literally. Fewer than
     * three fields throws ArrayIndexOutOfBoundsException. A non-numeric third field throws
     * NumberFormatException.
     */
    public static int split(String value, String delimiter) {
        day = Integer.parseInt(value.split(Pattern.quote(delimiter))[2]);
        return day;
    }

    /**
     * Works the same as split and also writes the static day.
     */
    public static int split2(String value, String delimiter) {
        day = Integer.parseInt(value.split(Pattern.quote(delimiter))[2]);
        return day;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the list index, so they follow position rather than item identity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position becomes its own view type, so a holder is only reused for the same
        // position; onCreateViewHolder ignores the type and inflates the same layout.
        return position;
    }

    /**
     * Inner, not static, so it can read the adapter's context and list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView challenge_image;
        private MTextView description, challenge_name, start_duration;
        private MTextView how_to_win, end_duration;
        private CardView cardView;

        public ViewHolder(View view) {
            super(view);
            start_duration = (MTextView) view.findViewById(R.id.my_challaengs_duration);
            challenge_name = (MTextView) view.findViewById(R.id.challenge_name);
            how_to_win = (MTextView) view.findViewById(R.id.challenge_sub_name);
            end_duration = (MTextView) view.findViewById(R.id.end_Day);
            challenge_image = (ImageView) view.findViewById(R.id.challenge_image);
            cardView = (CardView) view.findViewById(R.id.lay2);
            // The bold font at size 17 is applied once per holder, not on each bind.
            Staticfuntions.typase(challenge_name, Strings.asp_bold, context, 17, Typeface.NORMAL);
        }

        public ArrayList<Completechallegne_modle.Completechallegne> getItems() {
            // Returns the adapter's own list reference, not a copy.
            return arrayList;
        }
    }


}
