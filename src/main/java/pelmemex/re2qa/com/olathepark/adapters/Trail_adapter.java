/*
 * Renders trail listings in which each entry is either a category header or a trail card, chosen
 * by whether the entry has a category name. Trail cards show length, name, surface, activities and
 * end points. They load the phone image with Picasso and expand or collapse a detail panel when
 * that image is tapped. Taps on the expand image and the map icon go to the Trail_fragment through
 * its communicate method. A trail with no map URL shows an error dialog instead.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.fragment.Trail_fragment;
import pelmemex.re2qa.com.olathepark.modle.Trail_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

public class Trail_adapter extends RecyclerView.Adapter<Trail_adapter.ViewHolder> {

    /**
     * Holds header entries (category name set) and trail entries together, in display order.
     */
    private ArrayList<Trail_model.Trails> arrayList;
    public Fragment fragment;
    /**
     * Last map URL handed to the fragment; overwritten on each successful map tap.
     */
    protected String trai_map_url;
    protected String phome_image_url = "", tab_image_url = "";
    Context context;
    Mainfrag_activity mainfrag_activity = (Mainfrag_activity) context;

    public Trail_adapter(ArrayList<Trail_model.Trails> arrayList, Trail_fragment trail_fragment, Context context) {
        this.arrayList = arrayList;
        this.fragment = trail_fragment;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; the header and trail sections are shown or hidden within
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trail_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        // A non-null category name marks a header, and an empty string still counts as one; only
        // the header section is shown and the trail card is hidden.
        if (arrayList.get(i).getTrail_category_name() != null) {

            viewHolder.text_mile.setText(arrayList.get(i).getTrail_category_name());
            viewHolder.list_heder.setVisibility(View.VISIBLE);
            viewHolder.list_footer.setVisibility(View.GONE);
        } else {
            viewHolder.list_heder.setVisibility(View.GONE);
            viewHolder.list_footer.setVisibility(View.VISIBLE);
            // Length is written to both text_lenght and text_mile1.
            viewHolder.text_lenght.setText(arrayList.get(i).getLength());
            viewHolder.text_state.setText(arrayList.get(i).getTrail_name());
            viewHolder.text_mile1.setText(arrayList.get(i).getLength());
            viewHolder.text_surface.setText(arrayList.get(i).getSurface());
            viewHolder.text_trail.setText(arrayList.get(i).getActivities());
            viewHolder.text_trail_end.setText(arrayList.get(i).getEnd_points());
            // Called on every bind of a trail row, with that row's name and surface.
            Staticfuntions.bottomsharedate(context, arrayList.get(i).getTrail_name(), arrayList.get(i).getSurface());
            phome_image_url = arrayList.get(i).getTrail_phone_image();
            tab_image_url = arrayList.get(i).getTrail_tablet_image();
            // Only the phone image path is loaded, scaled to the view and centre-cropped; a null
            // path skips loading. The tablet path is read but not loaded here.
            if (phome_image_url != null) {
                Picasso.with(context).load(Apiconfg.baseurl + phome_image_url).fit()
                        .centerCrop().into(viewHolder.show_more);
            }
            // Replaces the holder's own listener for trail rows. Expanding first notifies the
            // fragment with the row index, false and an empty URL, then turns the arrow down and
            // shows the panel. Collapsing only turns the arrow right and hides the panel, without
            // notifying the fragment.
            viewHolder.show_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.lis_sub_item.getVisibility() == View.GONE) {
                        ((Trail_fragment) fragment).communicate(i, false, "");
                        viewHolder.show_more1.setImageResource(R.drawable.warr_down);
                        viewHolder.lis_sub_item.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.show_more1.setImageResource(R.drawable.warr_right);
                        viewHolder.lis_sub_item.setVisibility(View.GONE);

                    }
                }
            });
            // The URL is checked at tap time. A non-empty URL is sent with a first argument of 1
            // and the flag true; a null or empty one shows the no-address error dialog.
            viewHolder.trail_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayList.get(i).getTrail_url() != null && !arrayList.get(i).getTrail_url().equals("")) {
                        trai_map_url = arrayList.get(i).getTrail_url();
                        ((Trail_fragment) fragment).communicate(1, true, trai_map_url);

                    } else {
                        Staticfuntions.errorr_dialoge(context, R.string.noaddressfound);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position doubles as view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it alter what the
     * adapter shows once it is notified.
     */
    public ArrayList<Trail_model.Trails> getItems() {
        return arrayList;
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MTextView text_surface, text_lenght, text_state, text_trail, text_trail_end, text_mile, text_mile1;
        private ImageView show_more, show_more1, trail_map;
        /**
         * Detail panel that the show_more tap toggles between GONE and VISIBLE; list_heder is the
         * header section and list_footer the trail card.
         */
        private CardView lis_sub_item;
        private LinearLayout list_heder;
        private CardView list_footer;

        public ViewHolder(View view) {
            super(view);

            text_surface = (MTextView) view.findViewById(R.id.suface);
            text_lenght = (MTextView) view.findViewById(R.id.lenght);
            text_trail = (MTextView) view.findViewById(R.id.trail);
            text_trail_end = (MTextView) view.findViewById(R.id.trail_end);
            text_state = (MTextView) view.findViewById(R.id.state);
            text_mile1 = (MTextView) view.findViewById(R.id.mile);
            text_mile = (MTextView) view.findViewById(R.id.miles);
            show_more = (ImageView) view.findViewById(R.id.show_more);
            show_more1 = (ImageView) view.findViewById(R.id.show_more1);
            trail_map = (ImageView) view.findViewById(R.id.call_map);
            list_heder = (LinearLayout) view.findViewById(R.id.lay2);
            list_footer = (CardView) view.findViewById(R.id.lay3);
            lis_sub_item = (CardView) view.findViewById(R.id.lay1);

            // For trail rows, onBindViewHolder replaces both listeners; on header rows they stay
            // pointed at this holder.
            show_more.setOnClickListener(this);
            trail_map.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
