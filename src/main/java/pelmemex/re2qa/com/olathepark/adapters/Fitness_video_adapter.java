/*
 * Shows fitness videos in a RecyclerView. Each row shows a title, a description and a thumbnail
 * that Picasso loads from the API base URL followed by the item's thumbnail path. Binding row 0
 * also passes that item's fitness name and description to Staticfuntions.bottomsharedate. Tapping
 * a row's play button copies the item's name, description, video URL and type into static fields
 * of Strings, then hands those values and the position to the owning Fitness_list_fragment through
 * communicate.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.fragment.Fitness_list_fragment;
import pelmemex.re2qa.com.olathepark.modle.Fitness_video_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

public class Fitness_video_adapter extends RecyclerView.Adapter<Fitness_video_adapter.ViewHolder> {
    private ArrayList<Fitness_video_model.Vidoes> arrayList;
    /**
     * Stored as a plain Fragment but cast back to Fitness_list_fragment on click. The constructor
     * accepts only that type, so the cast holds.
     */
    public Fragment fragment;
    Context context;
    protected String phome_image_url = "";
    protected String tab_image_url = "";
    Mainfrag_activity mainfrag_activity;
    protected String image_url;


    public Fitness_video_adapter(ArrayList<Fitness_video_model.Vidoes> arrayList, Fitness_list_fragment fragment, Context context) {
        // The context must be a Mainfrag_activity, or this cast throws ClassCastException before
        // any field is assigned.
        mainfrag_activity = (Mainfrag_activity) context;
        this.arrayList = arrayList;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitnes_video_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The row title comes from the category name, not from the fitness name that the play
        // click sends on.
        holder.video_tiltle.setText(arrayList.get(position).getCategoryname());
        holder.video_description.setText(arrayList.get(position).getDescription());
        image_url = Apiconfg.baseurl + arrayList.get(position).getThumbnail();
        // Runs on every bind of position 0, not just once, so scrolling back to the top calls
        // bottomsharedate again with the first item's values.
        if (position == 0) {
            Staticfuntions.bottomsharedate(context, arrayList.get(position).getFitness_name(),arrayList.get(position).getDescription());

        }
        if (image_url != null) {
            // fit() with centerCrop() scales the download to fill the view's measured size and
            // crops the overflow. The placeholder drawable shows until the image arrives.
            Picasso.with(context).load(image_url).fit().placeholder(R.drawable.rec_no_image).centerCrop().into(holder.list_image);
        }
        // Each bind sets a new listener that replaces the old one. The listener captures this
        // bind's position and reads the list at that index when tapped.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These static fields are shared across the app and are written before
                // communicate, so they hold the tapped item's values while the fragment handles
                // the call.
                Strings.fitness_title = arrayList.get(position).getFitness_name();
                Strings.fitness_decription = arrayList.get(position).getDescription();
                Strings.fitness_video_url = arrayList.get(position).getFitness_video();
                Strings.fitness_url_typ=arrayList.get(position).getType();
                ((Fitness_list_fragment) fragment).communicate(position, true,Strings.fitness_title,Strings.fitness_decription,Strings.fitness_video_url,Strings.fitness_url_typ);
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView video_tiltle, video_description;
        private ImageView list_image;
        private CircleImageView play;

        public ViewHolder(View itemView) {

            super(itemView);
            video_tiltle = (MTextView) itemView.findViewById(R.id.fitness_video_title);
            video_description = (MTextView) itemView.findViewById(R.id.fitneess_video_dec);
            list_image = (ImageView) itemView.findViewById(R.id.video_image);
            play = (CircleImageView) itemView.findViewById(R.id.play);
        }

        /**
         * Returns the adapter's own list reference, so changes made through it change what rows
         * show the next time they are bound.
         */
        public ArrayList<Fitness_video_model.Vidoes> getItems() {
            return arrayList;
        }
    }
}
