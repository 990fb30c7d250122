/*
 * Binds a list of recipes to RecyclerView rows that show the title, the description and an image
 * loaded from Apiconfg.baseurl plus the recipe's image path. Binding row 0 also passes that
 * recipe's title and description to Staticfuntions.bottomsharedate. Tapping the image of a row
 * without a video, or the play button of a row with one, calls pass_detail. pass_detail copies the
 * recipe's fields into a string map and an ingredients map and hands them, with the position, to
 * the owning Recipe_fragment's park_fragment. The list is held by reference, so getItemCount and
 * every bind read its current contents.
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
import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.fragment.Recipe_fragment;
import pelmemex.re2qa.com.olathepark.modle.Recipe_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

public class Recipe_adapter extends RecyclerView.Adapter<Recipe_adapter.ViewHolder> {
    /**
     * Overwritten on every bind with the full URL of the row being bound. It is shared by all
     * rows, so after binding it only holds the last bound row's URL.
     */
    protected String image_url;
    protected String phome_image_url = "";
    protected String tab_image_url = "";
    /**
     * The constructor casts its context to Mainfrag_activity, so the adapter must be created with
     * that activity as context or construction throws ClassCastException.
     */
    Mainfrag_activity mainfrag_activity;
    private ArrayList<Recipe_model.Recipe> arrayList;
    /**
     * Typed as Fragment, but pass_detail casts it back to Recipe_fragment, the only type the
     * constructor accepts.
     */
    public Fragment fragment;
    Context context;

    /**
     * The list is kept, not copied. Changes made to it later reach the adapter, but RecyclerView
     * redraws them only after a notify call.
     */
    public Recipe_adapter(ArrayList<Recipe_model.Recipe> parentArrayList, Recipe_fragment fragment, Context context) {
        this.mainfrag_activity = (Mainfrag_activity) context;
        this.arrayList = parentArrayList;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout parameters, while RecyclerView adds
        // the view to itself when it places the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipie_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is captured by the click listeners below, so a tap passes the index this row
        // had when it was bound.
        holder.recipe_title.setText(arrayList.get(position).getTitle());
        holder.recipe_description.setText(arrayList.get(position).getDescription());
        // The call runs on every bind of row 0, including when that row is bound again after
        // scrolling back into view.
        if (position == 0) {

            Staticfuntions.bottomsharedate(context, arrayList.get(position).getTitle(), arrayList.get(position).getDescription());

        }

        image_url = Apiconfg.baseurl + arrayList.get(position).getImage_url();
        if (image_url != null) {
            // fit() resizes to the ImageView's bounds and centerCrop() fills them, cropping the
            // overflow. rec_no_image shows until the download finishes.
            Picasso.with(context).load(image_url).fit().centerCrop().placeholder(R.drawable.rec_no_image).
                    into(holder.list_image);

        }
        // Rows without a video hide the play button and make the image the tap target. Rows with a
        // video respond through the play button only, and their image drops any listener a
        // recycled row left on it.
        if (arrayList.get(position).getVideo_url() == null || arrayList.get(position).getVideo_url().equals("")) {
            holder.play.setVisibility(View.GONE);
            holder.list_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    pass_detail(position);
                }
            });


        } else {
            holder.play.setVisibility(View.VISIBLE);
            holder.list_image.setOnClickListener(null);
            holder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    pass_detail(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Read straight from the shared list, so it changes as soon as the list does.
        return arrayList.size();
    }

    /**
     * Non-static inner class, so getItems can return the enclosing adapter's list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MTextView recipe_title, recipe_description;
        private ImageView list_image;
        private CircleImageView play;

        public ViewHolder(View view) {
            super(view);
            // The lookups run once per inflated row. RecyclerView reuses the holder, and these
            // views, when the row is recycled.
            recipe_title = (MTextView) view.findViewById(R.id.rec_title);
            recipe_description = (MTextView) view.findViewById(R.id.rec_dec);
            list_image = (ImageView) view.findViewById(R.id.video_image);
            play = (CircleImageView) view.findViewById(R.id.play);

        }


        /**
         * Returns the adapter's own list object, not a copy.
         */
        public ArrayList<Recipe_model.Recipe> getItems() {
            return arrayList;
        }
    }

    /**
     * Builds the detail maps for one recipe. Each string field is stored as its value, or as null
     * when it is null or empty, so the receiver sees a null value rather than "". Ingredients go
     * into the separate list_map because list_map holds ArrayList values. The cast below relies on the
     * constructor taking a Recipe_fragment.
     */
    public void pass_detail(int position) {
        Map<String, String> map;
        Map<String, ArrayList> list_map;

        map = new HashMap<>();

        list_map = new HashMap<>();
        // A title of "Soup" is stored as "Soup", while a title of "" or null is stored under
        // recip_title as null, so the key is present in every case.
        if (arrayList.get(position).getTitle() != null && !arrayList.get(position).getTitle().equals("")) {
            map.put(Keys.recip_title, arrayList.get(position).getTitle());
        } else {
            map.put(Keys.recip_title, null);
        }
        if (arrayList.get(position).getDescription() != null && !arrayList.get(position).getDescription().equals("")) {
            map.put(Keys.recip_des, arrayList.get(position).getDescription());
        }
        else
        {
            map.put(Keys.recip_des, null);
        }
        if (arrayList.get(position).getDirections() != null && !arrayList.get(position).getDirections().equals("")) {
            map.put(Keys.recip_direction,arrayList.get(position).getDirections());
        }else {
            map.put(Keys.recip_direction,  null);
        }
        if (arrayList.get(position).getServing_provides() != null && !arrayList.get(position).getServing_provides().equals("")){
            map.put(Keys.recip_servive_provider, arrayList.get(position).getServing_provides());
        }else {
            map.put(Keys.recip_servive_provider, null);
        }
        if (arrayList.get(position).getKeywords() != null && !arrayList.get(position).getKeywords().equals("")){
            map.put(Keys.recip_keyword,arrayList.get(position).getKeywords());
        }else {
            map.put(Keys.recip_keyword, null);
        }
        if (arrayList.get(position).getCompany_detail() != null && !arrayList.get(position).getCompany_detail().equals("")){
            map.put(Keys.recip_companay_det, arrayList.get(position).getCompany_detail());
        }else {
            map.put(Keys.recip_companay_det,  null);
        }
        if (arrayList.get(position).getCompany_image() != null && !arrayList.get(position).getCompany_image().equals("")){
            map.put(Keys.recip_com_image, arrayList.get(position).getCompany_image());
        }else {
            map.put(Keys.recip_com_image,  null);
        }
        if (arrayList.get(position).getVideo_type() != null && !arrayList.get(position).getVideo_type().equals("")){
            map.put(Keys.recip_video_typ,arrayList.get(position).getVideo_type());
        }else {
            map.put(Keys.recip_video_typ,  null);
        }
        if (arrayList.get(position).getVideo_url() != null && !arrayList.get(position).getVideo_url().equals("")){
            map.put(Keys.recip_video_url, arrayList.get(position).getVideo_url());
        }else {
            map.put(Keys.recip_video_url, null);
        }
        if (arrayList.get(position).getImage_url() != null && !arrayList.get(position).getImage_url().equals("")){
            map.put(Keys.recip_image_url, arrayList.get(position).getImage_url());
        }else {
            map.put(Keys.recip_image_url,  null);
        }
        // Ingredients come as an ArrayList, which never equals "", so only null is turned into
        // null here. An empty list is passed on as an empty list.
        if (arrayList.get(position).getIngredients() != null && !arrayList.get(position).getIngredients().equals("")){
            list_map.put(Keys.recip_ingridiants, arrayList.get(position).getIngredients());
        }else {
            list_map.put(Keys.recip_ingridiants,  null);
        }

        if (arrayList.get(position).getImage_url() != null && !arrayList.get(position).getImage_url().equals("")){
            map.put(Keys.recip_image_url,arrayList.get(position).getImage_url());
        }else {
            map.put(Keys.recip_image_url,  null);
        }

        ((Recipe_fragment)fragment).park_fragment(position, true, map, list_map);

}

}
