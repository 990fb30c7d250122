/*
 * Shows a ranked list of teams with their step totals and passes the tapped team's JSON record
 * back to the steps fragment. The constructor takes two inputs: the parsed team list, which drives
 * the row text, and the raw response object, whose "value" array supplies the record sent on
 * click. The two are matched by index. Each row is bound from the team list and striped by
 * position. Its click handler looks up the same index in the JSON array before calling the
 * fragment's objects method.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.Mychallengesteps_fragment;
import pelmemex.re2qa.com.olathepark.modle.Team_Steps_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Team_Steps_adpter extends RecyclerView.Adapter<Team_Steps_adpter.ViewHolder> {
    protected ArrayList<Team_Steps_model.Teams> arrayList;
    protected Fragment fragment;
    protected Context context;
    /**
     * Raw response kept for click handling; its "value" array must list teams in the same order as
     * arrayList.
     */
    protected JSONObject jsonObject;

    public Team_Steps_adpter(ArrayList<Team_Steps_model.Teams> arrayList, JSONObject jsonObject, Mychallengesteps_fragment fragment, Context context) {
        this.arrayList = arrayList;
        this.jsonObject = jsonObject;
        this.fragment = fragment;
        this.context = context;

    }

    /**
     * Returns the position itself, so every row gets its own view type and a holder is only reused
     * for the same position; onCreateViewHolder ignores the type and inflates one layout for all.
     */
    public int getItemViewType(int i) {
        return i;
    }

    @NonNull
    @Override
    public Team_Steps_adpter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.team_member_list_item,
                parent, false);
        return new ViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull Team_Steps_adpter.ViewHolder holder, final int i) {
        // The name gets a one-based rank prefix, so index 2 with name "Hawks" shows "3 Hawks"; a
        // null or empty name clears the label.
        if (arrayList.get(i).getTeam_name() != null && !arrayList.get(i).getTeam_name().equals("")) {

            holder.team_type.setText(String.valueOf(i + 1) + " " + arrayList.get(i).getTeam_name());
        } else {
            holder.team_type.setText("");
        }
        // Null or empty step counts display as "0".
        if (arrayList.get(i).getSteps() != null && !arrayList.get(i).getSteps().equals("")) {

            holder.team_steps.setText(arrayList.get(i).getSteps());

        } else {
            holder.team_steps.setText("0");
        }
        // Odd and even positions get two different background colours, giving striped rows.
        if (i % 2 == 1) {
            holder.item_click.setBackgroundColor(Color.parseColor("#cce9c4"));
        } else {
            holder.item_click.setBackgroundColor(Color.parseColor("#eaf6c4"));

        }
        holder.item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The JSON is read at tap time, not bind time; a missing "value" key or index
                    // throws JSONException, which is printed, and the tap then does nothing. The
                    // element must be a JSON object for the cast to succeed.
                    JSONArray jsonArray = jsonObject.getJSONArray("value");
                    JSONObject team = (JSONObject) jsonArray.get(i);
                    ((Mychallengesteps_fragment) fragment).objects(team);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; the list itself must not be null.
        if (arrayList.size() > 0) {
            return arrayList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item_click;
        MTextView team_steps, team_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            team_steps = (MTextView) itemView.findViewById(R.id.steps);
            team_type = (MTextView) itemView.findViewById(R.id.team_type);
            // The holder is an inner class so it can reach the adapter's context when styling both
            // labels with the bold font at size 17.
            Staticfuntions.typase(team_steps, Strings.asp_bold, context, 17, Typeface.NORMAL);
            Staticfuntions.typase(team_type, Strings.asp_bold, context, 17, Typeface.NORMAL);
            item_click = (RelativeLayout) itemView.findViewById(R.id.item_click);
        }
    }
}
