/*
 * Fills a RecyclerView of parks in which each entry is either a category header or a park card. An
 * entry with a non-null park_category_name shows the header; any other entry shows the park's
 * name, subheading, two intro texts, a listing image and, when it has an exhibit link, a camera
 * icon. Tapping a park card copies its fields into a map of strings and a map of lists and passes
 * them to Park_fragment.park_fragment. Because the click handler casts the stored fragment back to
 * Park_fragment, the constructor accepts only that type.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.fragment.Park_fragment;
import pelmemex.re2qa.com.olathepark.modle.Park_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

public class Parak_adapter extends RecyclerView.Adapter<Parak_adapter.ViewHolder> {


    /**
     * Header entries and park entries are mixed in this one list, so positions count both kinds.
     */
    private ArrayList<Park_model.Parks> arrayList;
    /**
     * Declared as Fragment, but it always holds the Park_fragment given to the constructor, which
     * the click handler relies on when it casts.
     */
    public Fragment fragment;
    /**
     * image_url is not per row: each park bind overwrites it before the image is loaded.
     */
    protected String   image_url,phome_image_url="",tab_image_url="";
    Context  context;
    Mainfrag_activity mainfrag_activity = (Mainfrag_activity) context;


    public Parak_adapter(ArrayList<Park_model.Parks> arrayList, Park_fragment fragment, Context context) {

        this.arrayList=arrayList;
        this.fragment = fragment;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.park_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The category name alone decides the row kind. For example, an entry whose category name
        // is set becomes a header with its card hidden, even if it also carries park fields.
        if (arrayList.get(position).getPark_category_name()!=null)
        {
            // The header text is given the bold font from Strings.asp_bold through
            // Staticfuntions.typase.
            Staticfuntions.typase(holder.park_text5, Strings.asp_bold, context, 21, Typeface.NORMAL);
            holder.park_text5.setText(arrayList.get(position).getPark_category_name());
            // Both visibilities are set in each branch because a holder used for a header may
            // later be reused for a park card, and the other way round.
            holder.list_heder.setVisibility(View.VISIBLE);
            holder.lis_sub_item.setVisibility(View.GONE);
        }else {
            holder.list_heder.setVisibility(View.GONE);
            holder.lis_sub_item.setVisibility(View.VISIBLE);
        // Park texts are set only in this branch, so a holder reused as a header keeps its old
        // park text, hidden inside the card.
        holder.park_text1.setText(arrayList.get(position).getPark_name());
        holder.park_text2.setText(arrayList.get(position).getSubheader_heading());
        holder.park_text3.setText(arrayList.get(position).getIntro_description_1());
        holder.park_text4.setText(arrayList.get(position).getIntro_description_2());
            Staticfuntions.bottomsharedate(context, arrayList.get(position).getPark_name(),  arrayList.get(position).getIntro_description_1());
            String exhibit_site_url=arrayList.get(position).getExhibit_site_url();
            // The camera icon is shown only when the exhibit link is non-null and non-empty.
            if(exhibit_site_url!=null && !exhibit_site_url.equals("")){
                holder.park_camera.setVisibility(View.VISIBLE);
            }else {
                holder.park_camera.setVisibility(View.GONE);
            }

            // The full image address is Apiconfg.baseurl followed by the entry's listing image
            // path.
            image_url = Apiconfg.baseurl+arrayList.get(position).getListing_image();

            // A new listener replaces the old one on each bind. It captures the position from bind
            // time, so it reads whatever entry sits at that index when the card is tapped.
            holder.lis_sub_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // items holds the single text values and list_items the shelter, amenity and image
                // lists, each under its Keys constant.
                Map<String, String> items = new HashMap<String, String>();
                Map<String, ArrayList> list_items = new HashMap<String, ArrayList>();
                // Each text field follows the same rule: a null or empty value is stored as null
                // under its key, so the receiver can test for null alone.
                if((arrayList.get(position).getContact_no()!=null && !arrayList.get(position).getContact_no().equals("")))
                {
                    items.put(Keys.contact, arrayList.get(position).getContact_no());
                }else {
                    items.put(Keys.contact, null);
                }
                if((arrayList.get(position).getPark_address()!=null && !arrayList.get(position).getPark_address().equals("")))
                {
                    items.put(Keys.addrress, arrayList.get(position).getPark_address());
                }else {
                    items.put(Keys.addrress, null);
                }
                if((arrayList.get(position).getAddress_detail()!=null && !arrayList.get(position).getAddress_detail().equals("")))
                {
                    items.put(Keys.addrres_detail, arrayList.get(position).getAddress_detail());
                }else {
                    items.put(Keys.addrres_detail, null);
                }
                if((arrayList.get(position).getHistory()!=null && !arrayList.get(position).getHistory().equals("")))
                {
                    items.put(Keys.history, arrayList.get(position).getHistory());
                }else {
                    items.put(Keys.history, null);
                }
                if((arrayList.get(position).getKeywords()!=null && !arrayList.get(position).getKeywords().equals("")))
                {
                    items.put(Keys.recip_keyword, arrayList.get(position).getKeywords());
                }else {
                    items.put(Keys.recip_keyword, null);
                }
                if((arrayList.get(position).getExhibit_site_url()!=null && !arrayList.get(position).getExhibit_site_url().equals("")))
                {
                    items.put(Keys.exhibit_url, arrayList.get(position).getExhibit_site_url());
                }else {
                    items.put(Keys.exhibit_url, null);
                }
                if((arrayList.get(position).getExhibit_site_title()!=null && !arrayList.get(position).getExhibit_site_title().equals("")))
                {
                    items.put(Keys.exhibit_title, arrayList.get(position).getExhibit_site_title());
                }else {
                    items.put(Keys.exhibit_title, null);
                }
                if((arrayList.get(position).getShelter_link()!=null && !arrayList.get(position).getShelter_link().equals("")))
                {
                    items.put(Keys.shelter_link, arrayList.get(position).getShelter_link());
                }else {
                    items.put(Keys.shelter_link, null);
                }
                if((arrayList.get(position).getShelter_detail()!=null && !arrayList.get(position).getShelter_detail().equals("")))
                {
                    items.put(Keys.shelter_detail, arrayList.get(position).getShelter_detail());
                }else {
                    items.put(Keys.shelter_detail, null);
                }
                if((arrayList.get(position).getPark_name()!=null && !arrayList.get(position).getPark_name().equals("")))
                {
                    items.put(Keys.park_name, arrayList.get(position).getPark_name());
                }else {
                    items.put(Keys.park_name, null);
                }
                if((arrayList.get(position).getShelter_title()!=null && !arrayList.get(position).getShelter_title().equals("")))
                {
                    items.put(Keys.shelter_title, arrayList.get(position).getShelter_title());
                }else {
                    items.put(Keys.shelter_title, null);
                }
                // The two intro descriptions differ from the other fields: when missing they are
                // stored as an empty string, not null.
                if((arrayList.get(position).getIntro_description_1()!=null && !arrayList.get(position).getIntro_description_1().equals("")))
                {
                    items.put(Keys.park_description1, arrayList.get(position).getIntro_description_1());
                }else {
                    items.put(Keys.park_description1, "");
                }
                if((arrayList.get(position).getIntro_description_2()!=null && !arrayList.get(position).getIntro_description_2().equals("")))
                {
                    items.put(Keys.park_description2, arrayList.get(position).getIntro_description_2());
                }else {
                    items.put(Keys.park_description2, "");
                }
                // Each list is passed only when it is non-null and has at least one element;
                // otherwise its key maps to null.
                if(arrayList.get(position).getShelter()!=null && !arrayList.get(position).getShelter().equals("") && arrayList.get(position).getShelter().size()!=0)
                {
                    list_items.put(Keys.shalter_array, arrayList.get(position).getShelter());
                }else {
                    list_items.put(Keys.shalter_array, null);
                }
                if(arrayList.get(position).getAmenities()!=null && !arrayList.get(position).getAmenities().equals("") && arrayList.get(position).getAmenities().size()!=0)
                {
                    list_items.put(Keys.aminities_array, arrayList.get(position).getAmenities());
                }else {
                    list_items.put(Keys.aminities_array, null);
                }
                if(arrayList.get(position).getImage()!=null && !arrayList.get(position).getImage().equals("") && arrayList.get(position).getImage().size()!=0)
                {
                    list_items.put(Keys.image_array, arrayList.get(position).getImage());
                }else {
                    list_items.put(Keys.image_array, null);
                }

                ((Park_fragment)fragment).park_fragment(position,true,items,list_items);


            }
        });
            // Logs the image address at error level under the tag "url" on every park bind.
            Log.e("url",image_url);
            if (image_url != null) {

                // fit() and centerCrop() scale the picture to fill the ImageView's bounds, and
                // rec_no_image is shown until the download finishes.
                Picasso.with(context).load(image_url).fit().centerCrop()
                        .placeholder(R.drawable.rec_no_image)
                        .into(holder.park_image);
            }
      }
    }
    @Override
    public int getItemCount() {
        // Header rows and park rows both count toward the total.
        return arrayList.size();
    }

    /**
     * Each holder contains both the header layout (lay1) and the park card (lay2);
     * onBindViewHolder makes exactly one of them visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView park_text1;
        private MTextView park_text2;
        private MTextView park_text3;
        private MTextView park_text4;
        MTextView park_text5;
        private ImageView park_image,park_camera;
        private LinearLayout list_heder;
        private CardView lis_sub_item;

        public ViewHolder(View itemView) {
            super(itemView);
            park_text1 = (MTextView ) itemView.findViewById(R.id.park_text1);
            park_text2 = (MTextView ) itemView.findViewById(R.id.park_text2);
            park_text3 = (MTextView ) itemView.findViewById(R.id.park_text3);
            park_text4 = (MTextView ) itemView.findViewById(R.id.park_text4);
            park_text5 = (MTextView ) itemView.findViewById(R.id.park_text5);
            park_image = (ImageView) itemView.findViewById(R.id.park_image);
            park_camera = (ImageView) itemView.findViewById(R.id.park_camera);
            list_heder = (LinearLayout ) itemView.findViewById(R.id.lay1);
            lis_sub_item = (CardView) itemView.findViewById(R.id.lay2);

        }

        /**
         * Returns the adapter's own list rather than a copy, so changes made through it reach the
         * adapter as well.
         */
        public ArrayList<Park_model.Parks> getItems() {
            return arrayList;
        }
    }
}
