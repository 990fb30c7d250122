/*
 * Binds a list of fitness entries into a RecyclerView in which each row layout holds two
 * alternative sections. An entry with a category name fills and shows the first section (name,
 * rates, description). An entry with no category name but a title fills and shows the second
 * section (title, price). Each bind also tints the second section by row parity and records the
 * category detail of the latest bound category row in an adapter field.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.modle.Fitness_member_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;

public class Fitness_number_adapter extends RecyclerView.Adapter<Fitness_number_adapter.ViewHolder> {
    private ArrayList<Fitness_member_model.Fitness> arrayList;
    Context context;
    /**
     * Every bind of a category row overwrites this field, so it holds the detail of whichever
     * category row was bound last. That depends on scrolling, not on list order.
     */
    String cataogory_detail;

    public Fitness_number_adapter(ArrayList<Fitness_member_model.Fitness> arrayList) {
        this.arrayList = arrayList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitnessprogram_button1_list_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // alternate row background colors
        int row_parity = position % 2;
        // Only the second section is tinted here. Odd positions get one shade and even positions
        // get the other.
        if (row_parity == 1) {
            holder.fitness_lay2.setBackgroundColor(Color.parseColor("#cce9c4"));
        } else if (row_parity == 0) {
            holder.fitness_lay2.setBackgroundColor(Color.parseColor("#eaf6c4"));
        } else {
            holder.fitness_lay1.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Category name takes precedence over title, so an entry that carries both shows only the
        // category section. If both are null, neither branch runs, and a recycled holder keeps the
        // visibility and text of the row it showed before.
        if (arrayList.get(position).getCategory_name() != null) {
            holder.fitness_lay1.setVisibility(View.VISIBLE);
            holder.fitness_lay2.setVisibility(View.GONE);
            holder.category_name.setText(arrayList.get(position).getCategory_name());
            holder.category_rates.setText(arrayList.get(position).getCategory_rates());
            holder.category_description.setText(arrayList.get(position).getCategory_description());
            cataogory_detail = arrayList.get(position).getCategory_detail();
        } else if (arrayList.get(position).getTitle() != null) {
            holder.fitness_lay2.setVisibility(View.VISIBLE);
            holder.fitness_lay1.setVisibility(View.GONE);
            holder.title.setText(arrayList.get(position).getTitle());
            holder.price.setText(arrayList.get(position).getPrice());
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView category_name, category_description, category_rates, category_detail, title, price;
        private RelativeLayout fitness_lay1, fitness_lay2, fitness_lay3;
        private LinearLayout lay_holder;


        /**
         * Looks up the views once per inflated row so that each later bind reuses them instead of
         * searching the layout again.
         */
        public ViewHolder(View itemView) {

            super(itemView);
            category_name = (MTextView) itemView.findViewById(R.id.category_name);
            category_description = (MTextView) itemView.findViewById(R.id.category_description);
            category_rates = (MTextView) itemView.findViewById(R.id.category_rates);
            title = (MTextView) itemView.findViewById(R.id.title);
            price = (MTextView) itemView.findViewById(R.id.price);
            fitness_lay1 = (RelativeLayout) itemView.findViewById(R.id.fitness_lay1);
            fitness_lay2 = (RelativeLayout) itemView.findViewById(R.id.fitness_lay2);
            lay_holder = (LinearLayout) itemView.findViewById(R.id.main_lay);
        }
    }
}
