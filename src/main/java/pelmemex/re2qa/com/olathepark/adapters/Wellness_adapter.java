/*
 * Binds wellness event entries into list rows showing topic, formatted date with time, location
 * and an image. Each text field is written only when its model value is non-null and non-empty.
 * The date is reformatted through Staticfuntions.DateFormatter. The image is loaded with Picasso
 * from the API base URL plus the entry's image path. The view holder sets fonts and sizes on the
 * three labels when it is created.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.graphics.Typeface;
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
import pelmemex.re2qa.com.olathepark.fragment.Welnesswednesday_frgamnet;
import pelmemex.re2qa.com.olathepark.modle.Wellnessmodel;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

public class Wellness_adapter extends RecyclerView.Adapter<Wellness_adapter.ViewHolder> {

    /**
     * Entries shown in order; getItemCount reports its size, so it must not be null.
     */
    private ArrayList<Wellnessmodel.Wellness> arrayList;
    public Fragment fragment;
    /**
     * Full image URL of the most recently bound row, rebuilt on every bind.
     */
    protected String image_url;
    protected String phome_image_url = "", tab_image_url = "";
    Context context;
    Mainfrag_activity mainfrag_activity = (Mainfrag_activity) context;

    public Wellness_adapter(ArrayList<Wellnessmodel.Wellness> arrayList, Welnesswednesday_frgamnet welnesswednesday_frgamnet, Context context) {
        this.arrayList = arrayList;
        this.fragment = welnesswednesday_frgamnet;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflates weatherlist_item for every row; no view types are used, so holders are recycled
        // across positions.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.weatherlist_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Wellness_adapter.ViewHolder holder, int position) {
        if (arrayList.get(position).getTopic() != null && !arrayList.get(position).getTopic().equals("")) {
            holder.topic.setText(arrayList.get(position).getTopic());
        }


        if (arrayList.get(position).getDate() != null && !arrayList.get(position).getDate().equals("")) {
            // Converts a yyyy-MM-dd date to dd MMM yyyy (two-digit day, abbreviated month,
            // four-digit year) and appends the entry's time after a space.
            holder.date.setText(Staticfuntions.DateFormatter(arrayList.get(position).getDate(), "yyyy-MM-dd", "dd MMM yyyy") + " " + arrayList.get(position).getTime());
        }

        if (arrayList.get(position).getLocation() != null && !arrayList.get(position).getLocation().equals("")) {
            holder.location.setText(arrayList.get(position).getLocation());
        }

        // The path is appended to Apiconfg.baseurl, so getImage_url must hold a path relative to
        // that base.
        image_url = Apiconfg.baseurl + arrayList.get(position).getImage_url();

        if (image_url != null) {
            // rec_no_image is shown until the download finishes; fit() sizes the image to the view
            // and centerCrop() fills it without distortion.
            Picasso.with(context).load(image_url).fit()
                    .placeholder(R.drawable.rec_no_image).centerCrop().into(holder.list_image);

        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView topic, location, date;
        private CircleImageView play;
        private ImageView list_image;

        public ViewHolder(View view) {
            super(view);

            topic = (MTextView) view.findViewById(R.id.title);
            location = (MTextView) view.findViewById(R.id.des);
            date = (MTextView) view.findViewById(R.id.date);
            list_image = (ImageView) view.findViewById(R.id.list_image);

            // The topic uses the bold font at size 20; date and location use the title font at 14
            // and 15. These calls read the adapter's context, which is why the holder is an inner
            // class.
            Staticfuntions.typase(topic, Strings.asp_bold, context, 20, Typeface.NORMAL);
            Staticfuntions.typase(date, Strings.title_font, context, 14, Typeface.NORMAL);
            Staticfuntions.typase(location, Strings.title_font, context, 15, Typeface.NORMAL);


        }

        /**
         * Exposes the adapter's backing list itself, not a copy, from each holder.
         */
        public ArrayList<Wellnessmodel.Wellness> getItems() {
            return arrayList;
        }


    }
}
