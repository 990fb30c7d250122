/*
 * Shows admission rows, each either a category heading with a name and description in
 * community_lay1 or a priced item with a title and price in community_lay2. The category name
 * decides which layout is visible and the other is hidden. Row backgrounds alternate by position
 * on the item layout.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.modle.Commuinity_admmission_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;

public class Community_admmision_adapter extends RecyclerView.Adapter<Community_admmision_adapter.ViewHolder> {
    Context context;
    private ArrayList<Commuinity_admmission_model.Admmission> arrayList;
    String cataogory_detail;

    public Community_admmision_adapter(ArrayList<Commuinity_admmission_model.Admmission> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commuinty_admmission_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // alternate row colours
        if (i % 2 == 1) {
            holder.community_lay2.setBackgroundColor(Color.parseColor("#cce9c4"));
        } else if (i % 2 == 0) {
            holder.community_lay2.setBackgroundColor(Color.parseColor("#eaf6c4"));
        } else {
            holder.community_lay1.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // A non-empty category name wins even if a title is also set, so such rows render as
        // headings.
        if (arrayList.get(i).getCategory_name() != null && !arrayList.get(i).getCategory_name().equals("")) {
            holder.community_lay1.setVisibility(View.VISIBLE);
            holder.community_lay2.setVisibility(View.GONE);
            holder.category_name.setText(arrayList.get(i).getCategory_name());
            holder.category_description.setText(arrayList.get(i).getCategory_description());
        } else if (arrayList.get(i).getTitle() != null && !arrayList.get(i).getTitle().equals("")) {
            holder.community_lay2.setVisibility(View.VISIBLE);
            holder.community_lay1.setVisibility(View.GONE);
            holder.title.setText(arrayList.get(i).getTitle());
            // The price is shown exactly as the model supplies it, with no formatting.
            holder.price.setText(arrayList.get(i).getPrice());
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout community_lay1;
        private RelativeLayout community_lay2;

        private MTextView category_description;
        private MTextView category_name;
        private MTextView title;
        private MTextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            category_name = itemView.findViewById(R.id.category_name);
            category_description = itemView.findViewById(R.id.category_description);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            community_lay1 = itemView.findViewById(R.id.community_lay1);
            community_lay2 = itemView.findViewById(R.id.community_lay2);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as view type keeps each holder tied to one position, so leftover
        // state is only ever from that same row.
        return position;
    }
}
