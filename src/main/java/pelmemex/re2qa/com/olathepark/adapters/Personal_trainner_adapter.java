/*
 * Shows a mixed personal-trainer list in which each row uses one of two layouts inside the same
 * item view. Items with a category name show the category layout with name and description. Items
 * without one but with a title show the price layout with single, four, eight and twelve session
 * prices. Price-layout backgrounds alternate between two colours by row parity.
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
import pelmemex.re2qa.com.olathepark.modle.Personal_trainner_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class Personal_trainner_adapter extends RecyclerView.Adapter<Personal_trainner_adapter.ViewHolder> {
    /**
     * Backing list supplied by the caller; rows are read from it by index.
     */
    private ArrayList<Personal_trainner_model.Personal_trainner> arrayList;
    String cataogory_detail;
    JSONArray personal_tyrainer_info;
    JSONObject train_infor_obj;
    Context context;

    public Personal_trainner_adapter( ArrayList<Personal_trainner_model.Personal_trainner> arrayList) {
        this.arrayList = arrayList;
    }


    @Override
    public Personal_trainner_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fitnessprogram_button5_list_item, parent, false);
        return new ViewHolder(v);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(Personal_trainner_adapter.ViewHolder holder, int position) {

        // Positions are never negative, so each row takes one of the first two branches; for
        // example, position 3 gets #cce9c4 and position 4 gets #eaf6c4.
        if (position % 2 == 1) {
            holder.personla_lay3.setBackgroundColor(Color.parseColor("#cce9c4"));

        } else if (position % 2 == 0) {
            holder.personla_lay3.setBackgroundColor(Color.parseColor("#eaf6c4"));


        } else {
            holder.personla_lay2.setBackgroundColor(Color.parseColor("#ffffff"));

        }
        // A category name takes precedence over a title; if both are null, visibility and text are
        // left unchanged, so a recycled holder keeps whatever it last showed.
        if (arrayList.get(position).getCategory_name() != null) {
            holder.personla_lay2.setVisibility(View.VISIBLE);
            holder.personla_lay3.setVisibility(View.GONE);
            holder.category_name.setText(arrayList.get(position).getCategory_name());
            holder.category_description.setText(arrayList.get(position).getCategory_description());


        }
        else if (arrayList.get(position).getTitle() != null) {
            // Each layout branch shows one layout and hides the other, so a recycled holder
            // switches cleanly between category and price rows.
            holder.personla_lay2.setVisibility(View.GONE);
            holder.personla_lay3.setVisibility(View.VISIBLE);
            holder.title.setText(arrayList.get(position).getTitle());
            holder.single_session_price.setText(arrayList.get(position).getSingle_session_price());
            holder.twelve_session_price.setText(arrayList.get(position).getTwelve_session_price());
            holder.four_session_price.setText(arrayList.get(position).getFour_session_price());
            holder.eight_session_price.setText(arrayList.get(position).getEight_session_price());

        }



    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {



        /**
         * Each price view is found by its own layout id; the eight-session price lives under id
         * eighty.
         */
        private MTextView title, category_name, category_description, single_session_price, twelve_session_price, four_session_price, eight_session_price;
        private LinearLayout lay_holder;
        private RelativeLayout personla_lay2, personla_lay3;




        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            category_name = itemView.findViewById(R.id.category_name);
            category_description = itemView.findViewById(R.id.category_description);
            single_session_price = itemView.findViewById(R.id.single);
            twelve_session_price = itemView.findViewById(R.id.twelve);
            four_session_price = itemView.findViewById(R.id.four);
            eight_session_price = itemView.findViewById(R.id.eighty);
            personla_lay2 = itemView.findViewById(R.id.personal_trainers_lay2);
            personla_lay3 = itemView.findViewById(R.id.personal_trainers_lay3);
            lay_holder = itemView.findViewById(R.id.main_lay);

        }

    }
}
