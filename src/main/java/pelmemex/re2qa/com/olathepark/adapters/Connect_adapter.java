/*
 * Binds a list of contact entries, each showing a title, a description, an optional image and up
 * to seven link rows: website, Facebook, YouTube, Twitter, Instagram, LinkedIn and Pinterest. Each
 * row is hidden when its link is null or empty; otherwise it is shown and its icon gets a click
 * listener. When clicked, the listener reads the link from the list, copies it into a per-adapter
 * URL field and opens it through Staticfuntions.openbrowser.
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
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.Connect_fragment;
import pelmemex.re2qa.com.olathepark.modle.Connects_model;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

public class Connect_adapter extends RecyclerView.Adapter<Connect_adapter.ViewHolder> {
    Context context;
    /**
     * Holds the image path of the row bound last, shared across all rows.
     */
    String phome_image_url;
    public Fragment fragment;
    private ArrayList<Connects_model.Connects> arrayList;
    /**
     * The URL fields start empty and are overwritten on each click with that row's link.
     */
    protected String fb_url = "";
    protected String youtube_url = "";
    protected String insta_url = "";
    protected String twiter_url = "";
    protected String http_url = "";
    protected String linkin_url = "";
    protected String pint_url = "";

    public Connect_adapter(ArrayList<Connects_model.Connects> arrayList, Connect_fragment fragment, Context context) {
        this.arrayList = arrayList;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.connect_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.con_title.setText(arrayList.get(position).getTitle());
        holder.con_des.setText(arrayList.get(position).getDescription());
        // The image is only loaded when a path exists; a null path leaves the view untouched.
        if (arrayList.get(position).getImage_url() != null) {
            phome_image_url = arrayList.get(position).getImage_url();
            // The server base URL is prefixed; centerInside scales the image to fit without
            // cropping.
            Picasso.with(context).load(Apiconfg.baseurl + phome_image_url).fit().centerInside().into(holder.con_img);
        }
        // Visibility is set in both branches so a reused holder does not keep an earlier row's
        // state.
        if (arrayList.get(position).getFacebook_link() == null || arrayList.get(position).getFacebook_link().equals("")) {
            holder.facebook_row.setVisibility(View.GONE);
        } else {
            holder.facebook_row.setVisibility(View.VISIBLE);
            // The listener goes on the icon, not the whole row, and reads the link when clicked,
            // so it uses whatever item is at the bound position at that moment.
            holder.fb_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fb_url = arrayList.get(position).getFacebook_link();
                    Staticfuntions.openbrowser(context, fb_url);
                }
            });
        }
        if (arrayList.get(position).getWeb_site() == null || arrayList.get(position).getWeb_site().equals("")) {
            holder.website_row.setVisibility(View.GONE);

        } else {
            holder.website_row.setVisibility(View.VISIBLE);
            holder.http.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    http_url = arrayList.get(position).getWeb_site();
                    Staticfuntions.openbrowser(context, http_url);
                }
            });
        }
        // The YouTube row follows the same hide-or-show rule as the other links.
        if(arrayList.get(position).getYoutube_link()==null|| arrayList.get(position).getYoutube_link().equals("")){
            holder.youtube_row.setVisibility(View.GONE);

        }
        else {
            holder.youtube_row.setVisibility(View.VISIBLE);
            holder.Youtube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    youtube_url=arrayList.get(position).getYoutube_link();
                    Staticfuntions.openbrowser(context, youtube_url);
                }
            });
        }
        if (arrayList.get(position).getTwitter_link() == null || arrayList.get(position).getTwitter_link().equals("")) {
            holder.twitter_row.setVisibility(View.GONE);
        } else {
            holder.twitter_row.setVisibility(View.VISIBLE);
            holder.twitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    twiter_url = arrayList.get(position).getTwitter_link();
                    Staticfuntions.openbrowser(context, twiter_url);
                }
            });
        }
        // An Instagram link that is empty or null hides that row completely.
        if (arrayList.get(position).getInstagram_link() == null || arrayList.get(position).getInstagram_link().equals("")) {
            holder.instagram_row.setVisibility(View.GONE);
        } else {
            holder.instagram_row.setVisibility(View.VISIBLE);
            holder.insta_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    insta_url = arrayList.get(position).getInstagram_link();
                    Staticfuntions.openbrowser(context, insta_url);
                }
            });
        }
        if (arrayList.get(position).getLinkdin_link() == null || arrayList.get(position).getLinkdin_link().equals("")) {
            holder.linkedin_row.setVisibility(View.GONE);
        } else {
            holder.linkedin_row.setVisibility(View.VISIBLE);
            holder.linkedin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    linkin_url = arrayList.get(position).getLinkdin_link();
                    Staticfuntions.openbrowser(context, linkin_url);
                }
            });
        }
        // The Pinterest row is the last of the seven link checks.
        if(arrayList.get(position).getPinterest_link()==null|| arrayList.get(position).getPinterest_link().equals("")){
            holder.pinterest_row.setVisibility(View.GONE);

        }
        else {
            holder.pinterest_row.setVisibility(View.VISIBLE);
            holder.pintrest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pint_url=arrayList.get(position).getPinterest_link();
                    Staticfuntions.openbrowser(context, pint_url);
                }
            });
        }

    }

    /**
     * Returns the adapter's own list reference, not a copy.
     */
    public ArrayList<Connects_model.Connects> getItems() {
        return arrayList;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the list index rather than any item key.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are not shared across positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView fb_image, http, twitter, insta_image, Youtube, pintrest, linkedin, con_img;
        private MTextView con_title, con_des;
        private RelativeLayout website_row, facebook_row, twitter_row, instagram_row, youtube_row, pinterest_row, linkedin_row;

        public ViewHolder(View view) {
            super(view);
            con_title = (MTextView) view.findViewById(R.id.connect_title);
            con_des = (MTextView) view.findViewById(R.id.connect_dec);
            fb_image = (ImageView) view.findViewById(R.id.facebooke);
            http = (ImageView) view.findViewById(R.id.http);
            insta_image = (ImageView) view.findViewById(R.id.insta);
            twitter = (ImageView) view.findViewById(R.id.twiter);
            Youtube = (ImageView) view.findViewById(R.id.youtube);
            pintrest = (ImageView) view.findViewById(R.id.pintrest);
            linkedin = (ImageView) view.findViewById(R.id.linkedin);
            con_img = (ImageView) view.findViewById(R.id.connet_image);
            // The linkk1 to linkk7 layout ids map to website, Facebook, Twitter, Instagram,
            // YouTube, Pinterest and LinkedIn, in that order, which differs from the order checked
            // in onBindViewHolder.
            website_row = (RelativeLayout) view.findViewById(R.id.linkk1);
            facebook_row = (RelativeLayout) view.findViewById(R.id.linkk2);
            twitter_row = (RelativeLayout) view.findViewById(R.id.linkk3);
            instagram_row = (RelativeLayout) view.findViewById(R.id.linkk4);
            youtube_row = (RelativeLayout) view.findViewById(R.id.linkk5);
            pinterest_row = (RelativeLayout) view.findViewById(R.id.linkk6);
            linkedin_row = (RelativeLayout) view.findViewById(R.id.linkk7);
            // The bold font at size 20 is applied to the title once per holder.
            Staticfuntions.typase(con_title, Strings.asp_bold, context, 20, Typeface.NORMAL);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                default:
            }
        }
    }


}
