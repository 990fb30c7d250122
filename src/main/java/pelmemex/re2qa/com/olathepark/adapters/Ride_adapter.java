/*
 * Shows rides as rows with their published date and time and a toggle. Each toggle's state is kept
 * in the selected flag of that row's Rides item. The list sits in a public static field, so all
 * instances share it and each new adapter replaces it.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.modle.Ride_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;

public class Ride_adapter extends RecyclerView.Adapter<Ride_adapter.ViewHolder> {
    /**
     * Static and public, so the list outlives any one adapter and is replaced by each
     * construction.
     */
    public static ArrayList<Ride_model.Rides> arrayList;
    Context context;

    public Ride_adapter(ArrayList<Ride_model.Rides> arrayList, final Context context) {
        Ride_adapter.arrayList = arrayList;

        this.context = context;

    }

    @Override
    public Ride_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rideworkout_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // For a value shaped like YYYY-MM-DDThh:mm:ss, date is the part before "T" and time the
        // part after it. Without a "T" the array has one element, and reading index 1 throws
        // ArrayIndexOutOfBoundsException outside the try.
        String[] separated = arrayList.get(position).getPublished().split("T");
        String date = separated[0];
        String time = separated[1];

        try {
            // Keeps hh:mm. A time shorter than five characters throws in substring, is caught, and
            // leaves the text unchanged.
            String real_time = time.substring(0, 5);
            holder.workout.setText(date + " " + real_time);
        }catch (Exception e){

        }



        holder.toggleButton.getTag();

        // The button is set from isSelected with the recycled row's handler removed, so the
        // handler, which flips the stored flag, keeps the two equal.
        holder.toggleButton.setOnCheckedChangeListener(null);
        holder.toggleButton.setChecked(arrayList.get(position).isSelected());
        holder.toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The flag is flipped rather than copied from isChecked, using the position
                // captured at bind time.
                if (arrayList.get(position).isSelected()) {
                    arrayList.get(position).setSelected(false);
                } else {
                    arrayList.get(position).setSelected(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ToggleButton toggleButton;
        private MTextView workout;

        public ViewHolder(View itemView) {
            super(itemView);

            workout = (MTextView) itemView.findViewById(R.id.workout);
            toggleButton = (ToggleButton) itemView.findViewById(R.id.checkbox);

        }
    }

}
