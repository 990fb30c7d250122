/*
 * Binds park search results into park cards, loading each park's image with Picasso. When a card
 * is tapped, it copies that park's text fields into one map and its list fields into another, then
 * passes both, with the position, to the owning Search_fragment's park_fragment. The constructor
 * casts the given context to Mainfrag_activity, so it must be given that activity. image_url is a
 * single field that each bind overwrites before using it. Each bind also calls
 * Staticfuntions.bottomsharedate with the row's park name and first intro description.
 */
package pelmemex.re2qa.com.olathepark.adapters;

import android.content.Context;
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
import pelmemex.re2qa.com.olathepark.fragment.Search_fragment;
import pelmemex.re2qa.com.olathepark.modle.Park_search_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

/**
 * Adapter over a list that the caller owns and passes in; getItemCount reads that list's current
 * size directly.
 */
public class Park_search_adapter extends RecyclerView.Adapter<Park_search_adapter.ViewHolder> {
    private ArrayList<Park_search_model.Search_sarks> arrayList;
     Mainfrag_activity mainfrag_activity;
    protected String image_url;
    public Fragment fragment;
    /**
     * Initialised to empty strings; nothing shown here reads or writes them.
     */
    protected String  phome_image_url= "",tab_image_url="";
    Context context;

    public Park_search_adapter(ArrayList<Park_search_model.Search_sarks> arrayList, Search_fragment fragment,Context context) {
        this.arrayList = arrayList;
        this.fragment = fragment;
        // Throws ClassCastException if the context is not a Mainfrag_activity.
        mainfrag_activity = (Mainfrag_activity) context;
        this.context=context;
    }


    @Override
    public Park_search_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.park_list_item, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(Park_search_adapter.ViewHolder holder, final int position) {

        holder.park_text1.setText(arrayList.get(position).getPark_name());

        holder.park_text2.setText(arrayList.get(position).getPark_address());
        holder.park_text3.setText(arrayList.get(position).getIntro_description_2());

        holder.park_text4.setText(arrayList.get(position).getAddress_detail());

        // Runs on every bind, so it is called again whenever a row is rebound while scrolling.
        Staticfuntions.bottomsharedate(context, arrayList.get(position).getPark_name(),arrayList.get(position).getIntro_description_1());
        // The camera icon shows only when the exhibit URL is neither null nor empty; both branches
        // set visibility, so a recycled card never keeps an earlier row's icon state.
        if (arrayList.get(position).getExhibit_site_url() != null && !arrayList.get(position).getExhibit_site_url().equals("")) {
            holder.park_camera.setVisibility(View.VISIBLE);

        } else {
            holder.park_camera.setVisibility(View.GONE);
        }
        // Concatenation always gives a non-null string; a null image path is appended as the text
        // "null".
        image_url = Apiconfg.baseurl + arrayList.get(position).getImage_url();
        // The listener keeps the position from this bind and reads the item at that index only
        // when the card is tapped.
        holder.lis_sub_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // map holds the single string values and list_map holds the raw lists; both are
                // rebuilt on every tap.
                Map<String, String> map = new HashMap<>();
                Map<String, ArrayList> list_map = new HashMap<>();

                // A null or empty string is stored as null for this key and most keys below.
                if (arrayList.get(position).getContact_no() != null && !arrayList.get(position).getContact_no().equals("")) {
                    map.put(Keys.contact, arrayList.get(position).getContact_no());

                } else {
                    map.put(Keys.contact, null);
                }
                if (arrayList.get(position).getPark_address() != null && !arrayList.get(position).getPark_address().equals("")) {
                    map.put(Keys.addrress, arrayList.get(position).getPark_address());

                } else {
                    map.put(Keys.addrress, null);
                }
                if (arrayList.get(position).getAddress_detail() != null && !arrayList.get(position).getAddress_detail().equals("")) {
                    map.put(Keys.addrres_detail, arrayList.get(position).getAddress_detail());

                } else {
                    map.put(Keys.addrres_detail, null);
                }
                if (arrayList.get(position).getPark_name() != null && !arrayList.get(position).getPark_name().equals("")) {
                    map.put(Keys.park_name, arrayList.get(position).getPark_name());

                } else {
                    map.put(Keys.park_name, null);
                }
                if (arrayList.get(position).getHistory() != null && !arrayList.get(position).getHistory().equals("")) {
                    map.put(Keys.history, arrayList.get(position).getHistory());

                } else {
                    map.put(Keys.history, null);
                }
                if (arrayList.get(position).getKeywords() != null && !arrayList.get(position).getKeywords().equals("")) {
                    map.put(Keys.recip_keyword, arrayList.get(position).getKeywords());

                } else {
                    map.put(Keys.recip_keyword, null);
                }
                // Unlike most keys, both descriptions and the exhibit URL store "" instead of null
                // when missing, so the receiver gets a string for them.
                if (arrayList.get(position).getIntro_description_1() != null && !arrayList.get(position).getIntro_description_1().equals("")) {
                    map.put(Keys.park_description1, arrayList.get(position).getIntro_description_1());

                } else {
                    map.put(Keys.park_description1, "");
                }
                if (arrayList.get(position).getIntro_description_2() != null && !arrayList.get(position).getIntro_description_2().equals("")) {
                    map.put(Keys.park_description2, arrayList.get(position).getIntro_description_2());

                } else {
                    map.put(Keys.park_description2, "");
                }

                if (arrayList.get(position).getExhibit_site_url() != null && !arrayList.get(position).getExhibit_site_url().equals("")) {
                    map.put(Keys.exhibit_url, arrayList.get(position).getExhibit_site_url());

                } else {
                    map.put(Keys.exhibit_url, "");
                }
                if (arrayList.get(position).getExhibit_site_title() != null && !arrayList.get(position).getExhibit_site_title().equals("")) {
                    map.put(Keys.exhibit_title, arrayList.get(position).getExhibit_site_title());

                } else {
                    map.put(Keys.exhibit_title, null);
                }
                if (arrayList.get(position).getShelter_link() != null && !arrayList.get(position).getShelter_link().equals("")) {
                    map.put(Keys.shelter_link, arrayList.get(position).getShelter_link());

                } else {
                    map.put(Keys.shelter_link, null);
                }
                if (arrayList.get(position).getShelter_detail() != null && !arrayList.get(position).getShelter_detail().equals("")) {
                    map.put(Keys.shelter_detail, arrayList.get(position).getShelter_detail());

                } else {
                    map.put(Keys.shelter_detail, null);
                }
                if (arrayList.get(position).getShelter_title() != null && !arrayList.get(position).getShelter_title().equals("")) {
                    map.put(Keys.shelter_title, arrayList.get(position).getShelter_title());

                } else {
                    map.put(Keys.shelter_title, null);
                }

                // A list is stored only when it is non-null and has at least one element; a
                // missing or empty list is stored as null.
                if (arrayList.get(position).getShelter() != null && !arrayList.get(position).getShelter().equals("")
                        && arrayList.get(position).getShelter().size() != 0) {
                    list_map.put(Keys.shalter_array, arrayList.get(position).getShelter());

                } else {
                    list_map.put(Keys.shalter_array, null);
                }
                if (arrayList.get(position).getAmenities() != null && !arrayList.get(position).getAmenities().equals("")
                        && arrayList.get(position).getAmenities().size() != 0) {
                    list_map.put(Keys.aminities_array, arrayList.get(position).getAmenities());

                } else {
                    list_map.put(Keys.aminities_array, null);
                }
                if (arrayList.get(position).getImage() != null && !arrayList.get(position).getImage().equals("")
                        && arrayList.get(position).getImage().size() != 0) {
                    list_map.put(Keys.image_array, arrayList.get(position).getImage());

                } else {
                    list_map.put(Keys.image_array, null);
                }


                ((Search_fragment) fragment).park_fragment(position, true, map, list_map);
            }
        });
        // Logs each bound URL at error level under the tag "url".
        Log.e("url",image_url);
        // Always true, so Picasso runs on every bind; fit().centerCrop() scales the image to fill
        // park_image, and rec_no_image shows until loading ends.
        if (image_url != null) {
            Picasso.with(context)
                    .load(image_url)
                    .fit()
                    .centerCrop()

                    .placeholder(R.drawable.rec_no_image)
                    .into(holder.park_image);
        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the card's views once per holder so binds only set values on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private MTextView park_text1, park_text2, park_text3, park_text4, park_text5;
        private ImageView park_image, park_camera;
        private LinearLayout list_heder;
        private CardView lis_sub_item;




        public ViewHolder(View itemView) {
            super(itemView);
            park_text1 = itemView.findViewById(R.id.park_text1);
            park_text2 = itemView.findViewById(R.id.park_text2);
            park_text3 = itemView.findViewById(R.id.park_text3);
            park_text4 = itemView.findViewById(R.id.park_text4);
            park_text5 = itemView.findViewById(R.id.park_text5);
            park_image = itemView.findViewById(R.id.park_image);
            park_camera = itemView.findViewById(R.id.park_camera);
            list_heder = itemView.findViewById(R.id.lay1);
            lis_sub_item = itemView.findViewById(R.id.lay2);
            // The lay1 header is hidden on every row, so only the lay2 card is visible.
            list_heder.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View view) {
            // Replaces the adapter's shared context field with the tapped view's context.
            context = view.getContext();
            view.getId();

        }

        /**
         * Returns the adapter's own list reference, so changes made through it affect what the
         * adapter shows.
         */
        public ArrayList<Park_search_model.Search_sarks> getItems() {
            return arrayList;

        }


    }
}
