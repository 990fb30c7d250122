/*
 * Lists participants' step counts in a RecyclerView, one row per entry in the order given. Each
 * row shows a rank (the position plus one) followed by the entry's last initial, the step count,
 * and a background that alternates between two colors by position parity.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.modle.Mychallegessteps_modle;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;

public class Mychallengesstep_adapter extends RecyclerView.Adapter<Mychallengesstep_adapter.ViewHolder> {
    private ArrayList<Mychallegessteps_modle.Mychallegessteps> arrayList;
    Context context;

    public Mychallengesstep_adapter(ArrayList<Mychallegessteps_modle.Mychallegessteps> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mychallengesteps_list_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String last_initial;
        // A null last initial becomes an empty string, so the row still shows the rank. For
        // example, position 2 with no initial shows "3 ".
        if (arrayList.get(position).getLast_initial() != null) {
            last_initial = arrayList.get(position).getLast_initial();
        } else {
            last_initial = "";
        }

        // The rank is the list position plus one, so it reflects standing only if the list arrives
        // already ordered.
        holder.user_name.setText(String.valueOf((position + 1)) + " " + last_initial);
        // A null or empty step value falls back to the text 0.
        if (arrayList.get(position).getSteps() != null && !arrayList.get(position).getSteps().equals("")) {
            holder.steps.setText(arrayList.get(position).getSteps());
        } else {
            holder.steps.setText("0");
        }
        // Both branches set a color, so a recycled row always takes the tint of its new position:
        // odd positions get one color and even positions the other.
        if (position % 2 == 1) {
            holder.relativeLayout.setBackgroundColor(Color.parseColor("#cce9c4"));
        } else {
            holder.relativeLayout.setBackgroundColor(Color.parseColor("#eaf6c4"));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView how_to_win, description, end_duration, user_name, steps;
        private ImageView challenge_image;
        private RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            user_name = (MTextView) itemView.findViewById(R.id.user_name);
            steps = (MTextView) itemView.findViewById(R.id.steps);
            // Fonts are applied once per holder, using the context that the adapter's constructor
            // stored.
            Staticfuntions.typase(user_name, Strings.asp_bold, context, 17, Typeface.NORMAL);
            Staticfuntions.typase(steps, Strings.asp_bold, context, 17, Typeface.NORMAL);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.lay1);
        }

        /**
         * Returns the adapter's own list, not a copy.
         */
        public ArrayList<Mychallegessteps_modle.Mychallegessteps> getItems() {
            return arrayList;
        }
    }
}
