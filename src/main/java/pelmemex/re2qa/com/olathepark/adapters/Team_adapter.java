/*
 * Lists a challenge's team names and reports the tapped team's id and name to the challenge detail
 * fragment. Rows come straight from the team list given to the constructor. Each bind sets the
 * name and a click listener that calls the fragment's communicate method with that row's values.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.Mychallenegsdetail_fragment;
import pelmemex.re2qa.com.olathepark.modle.Teams_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;

public class Team_adapter extends RecyclerView.Adapter<Team_adapter.ViewHolder> {
    /**
     * Set by the constructor from a Mychallenegsdetail_fragment; the cast in the click listener
     * relies on that type.
     */
    Fragment fragment;
    Context context;
    /**
     * Public, so callers can read or replace the backing list; a caller that changes it must
     * notify the adapter itself.
     */
    public ArrayList<Teams_model.Teams> arrayList;

    public Team_adapter(ArrayList<Teams_model.Teams> teams, Mychallenegsdetail_fragment mychallenegsdetail_fragment, Context context) {
        this.arrayList = teams;
        this.fragment = mychallenegsdetail_fragment;
        this.context = context;
    }


    /**
     * Position doubles as view type, so a holder is only reused for the same position.
     */
    public int getItemViewType(int i) {
        return i;
    }

    @NonNull
    @Override
    public Team_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.team_list_item,
                viewGroup, false);
        return new ViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull Team_adapter.ViewHolder holder, final int position) {
        holder.text_team.setText(arrayList.get(position).getTeam_name());
        // The listener reads the list again at the captured position when tapped, so it reports
        // whatever team sits at that index at tap time.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Mychallenegsdetail_fragment) fragment).communicate(arrayList.get(position).getTeam_id(), arrayList.get(position).getTeam_name());
            }
        });
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; the list must not be null.
        if (arrayList.size() > 0) {
            return arrayList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout;
        MTextView text_team;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_team = (MTextView) itemView.findViewById(R.id.text_team);
            // The click target is the item_click layout inside the row, not the whole item view.
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.item_click);
        }
    }
}
