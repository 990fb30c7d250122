/*
 * Displays one park's details: contact, address, history, keywords, shelters, amenities, an
 * exhibit link and an image banner slider. When arguments are present, onCreateView reads two
 * serialized maps from them, one of strings and one of lists. It copies their values into static
 * fields of Strings, saves both maps as JSON text under "park_data" and "park_data2", and fills
 * the views through setdate, setshelter, setBanners and setamminties. Without arguments, it reads
 * those two saved strings back and rebuilds the screen through getesavedarray and setdate. onClick
 * dials the contact, opens map URLs, goes to search, or returns to the park or search list,
 * handing URLs to the next fragment through pushFragments.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.views.BannerSlider;

public class Park_detail_fragment extends Fragment implements View.OnClickListener {

    /**
     * Preferences file named by Keys.park_prefersces, opened in onAttach and reopened in onClick.
     */
    protected SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor editor;
    Fragment fragment;
    /**
     * Reused scratch arrays whose roles change by method: in setshelter jsonArray holds shelters,
     * while in getesavedarray it holds images.
     */
    JSONArray jsonArray, jsonArray2, jsonArray1;
    JSONObject detail_json, arrays_json;

    /**
     * Filled from the arguments bundle: map carries string fields and maparay carries the list
     * fields.
     */
    Map<String, String> map;
    Map<String, ArrayList> maparay;
    Mainfrag_activity mainfrag_activity;
    Gson gson;

    RelativeLayout exhibit_layout;
    /**
     * Set by setBanners to the last image path read; reset to empty by getesavedarray.
     */
    String image = "";
    /**
     * setBanners and getesavedarray only append to this list and never clear it, so each call adds
     * to the banners already collected.
     */
    ArrayList<Banner> banners = new ArrayList<>();

    /**
     * amenities_text and shelters_text accumulate one title per line; only getesavedarray resets
     * them to empty.
     */
    String amenities_text = "";
    String shelters_text = "";
    protected String detail_string, arrays_string;
    protected BannerSlider bannerSlider;
    /**
     * Starts as the fragment's arguments and is replaced by the outgoing bundle whenever
     * pushFragments receives a URL.
     */
    protected Bundle bundle;


    public static Park_detail_fragment newInstance() {
        return new Park_detail_fragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainfrag_activity = (Mainfrag_activity) activity;
        // Arguments are read at attach time, so onCreateView chooses between the argument branch
        // and the saved-preferences branch from this value.
        bundle = getArguments();
        sharedPreferences = mainfrag_activity.getSharedPreferences(Keys.park_prefersces, Context.MODE_PRIVATE);

        // The three shared lists in Strings are replaced with empty lists each time this fragment
        // attaches.
        Strings.arrayList1 = new ArrayList<>();
        Strings.arrayList2 = new ArrayList<>();
        Strings.arrayList3 = new ArrayList<>();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.park_detail_frament, container, false);
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);

        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.title_image);
        Staticvaribles.imageView6 = (ImageView) view.findViewById(R.id.call_now);

        Staticvaribles.imageView4 = (ImageView) view.findViewById(R.id.loac);

        Staticvaribles.textView1 = (MTextView) view.findViewById(R.id.text);
        Staticvaribles.textView2 = (MTextView) view.findViewById(R.id.address1);
        Staticvaribles.textView3 = (MTextView) view.findViewById(R.id.address_des);
        Staticvaribles.textView4 = (MTextView) view.findViewById(R.id.shel_description);
        Staticvaribles.textView12 = (MTextView) view.findViewById(R.id.shel_data);
        Staticvaribles.textView5 = (MTextView) view.findViewById(R.id.animities);
        Staticvaribles.textView18 = (MTextView) view.findViewById(R.id.reg_info);
        Staticvaribles.textView6 = (MTextView) view.findViewById(R.id.hitory_des);
        Staticvaribles.textView7 = (MTextView) view.findViewById(R.id.keyword);
        Staticvaribles.textView8 = (MTextView) view.findViewById(R.id.camera_map_text);
        Staticvaribles.textView9 = (MTextView) view.findViewById(R.id.title);
        Staticvaribles.textView11 = (MTextView) view.findViewById(R.id.reserv);
        Staticvaribles.textView13 = (MTextView) view.findViewById(R.id.shaw_shelter);
        Staticvaribles.textView14 = (MTextView) view.findViewById(R.id.key);
        Staticvaribles.textView15 = (MTextView) view.findViewById(R.id.hitory);
        Staticvaribles.textView16 = (MTextView) view.findViewById(R.id.des1);
        Staticvaribles.textView17 = (MTextView) view.findViewById(R.id.des1_title);
        Staticvaribles.textView9.setVisibility(View.VISIBLE);

        // Applies the title font at size 18 to the header title.
        Staticfuntions.typase(Staticvaribles.textView9, Strings.title_font, mainfrag_activity, 18, Typeface.NORMAL);
        // Default title text, which setdate replaces with the park name when one is available.
        Staticvaribles.textView9.setText(R.string.balckbobpark);
        Staticvaribles.textView10 = (MTextView) view.findViewById(R.id.title1);
        Staticfuntions.typase(Staticvaribles.textView10, Strings.title_font, mainfrag_activity, 14, Typeface.NORMAL);
        Staticvaribles.textView10.setText(R.string.pelmemex);
        Staticvaribles.textView10.setVisibility(View.VISIBLE);
        exhibit_layout = (RelativeLayout) view.findViewById(R.id.lay);
        Staticvaribles.imageView5 = (ImageView) view.findViewById(R.id.camera_map);
        bannerSlider = (BannerSlider) view.findViewById(R.id.banner_slider1);
        Staticvaribles.imageView3.setVisibility(View.GONE);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);
        Staticvaribles.imageView5.setOnClickListener(this);
        Staticvaribles.textView11.setOnClickListener(this);
        Staticvaribles.imageView6.setOnClickListener(this);





        // Arguments present: take fresh data from the bundle and save it for later restores.
        if (bundle != null) {
            editor = sharedPreferences.edit();
            // Unchecked casts: both serializables must be present and be maps, because map and
            // maparay are dereferenced below without null checks.
            map = (Map<String, String>) bundle.getSerializable(Keys.park_whole_detal);
            maparay = (Map<String, ArrayList>) bundle.getSerializable(Keys.park_whole_detal_array);


            Strings.contact = map.get(Keys.contact);
            Strings.addrress = map.get(Keys.addrress);
            Strings.addrres_detail = map.get(Keys.addrres_detail);
            Strings.history = map.get(Keys.history);
            Strings.event_keywords = map.get(Keys.recip_keyword);
            Strings.exhibit_url = map.get(Keys.exhibit_url);
            Strings.exhibit_title = map.get(Keys.exhibit_title);
            // Shelters, images and amenities come from the list map; every other field comes from
            // the string map.
            Strings.shalter = maparay.get(Keys.shalter_array);
            Strings.shelter_link = map.get(Keys.shelter_link);
            Strings.park_name = map.get(Keys.park_name);
            Strings.shelter_title = map.get(Keys.shelter_title);
            Strings.images = maparay.get(Keys.image_array);
            Strings.animitis = maparay.get(Keys.aminities_array);
            Strings.shelter_detail = map.get(Keys.shelter_detail);
            Strings.park_description1 = map.get(Keys.park_description1);
            Strings.park_description2 = map.get(Keys.park_description2);

            // org.json wraps each collection value as a JSON array, so maparay becomes an object
            // of arrays that getesavedarray can read back.
            detail_json = new JSONObject(map);
            arrays_json = new JSONObject(maparay);
            detail_string = detail_json.toString();
            arrays_string = arrays_json.toString();
            // Persisting both JSON strings lets a later instance created without arguments restore
            // this park.
            Staticfuntions.savePreferences(mainfrag_activity, "park_data", detail_string);
            Staticfuntions.savePreferences(mainfrag_activity, "park_data2", arrays_string);

            setdate(Strings.contact, Strings.addrress, Strings.addrres_detail, Strings.history, Strings.event_keywords, Strings.exhibit_title, Strings.shelter_detail, Strings.park_name, Strings.shelter_title, Strings.park_description1, Strings.park_description2);
            // Each list section is filled only when its list exists; a missing amenities list
            // hides the amenities text and its heading.
            if (Strings.shalter != null)
                setshelter(Strings.shalter);
            if (Strings.images != null)
                setBanners(Strings.images);
            if (Strings.animitis != null)
                setamminties(Strings.animitis);
            else {
                Staticvaribles.textView5.setVisibility(View.GONE);
                Staticvaribles.textView18.setVisibility(View.GONE);

            }
        } else {

            // No arguments: restore the last shown park from preferences
            detail_string = Staticfuntions.readPreferences(mainfrag_activity, "park_data", "");
            // Both reads default to "", and new JSONObject("") throws JSONException; the catch
            // then leaves the list sections, or the text fields, unfilled.
            arrays_string = Staticfuntions.readPreferences(mainfrag_activity, "park_data2", "");
            try {
                arrays_json = new JSONObject(arrays_string);
                // Any JSONException here, including one thrown inside getesavedarray, stops list
                // restoration at that point without affecting the detail restore below.
                getesavedarray(arrays_json);
            } catch (JSONException e) {

            }


            try {
                detail_json = new JSONObject(detail_string);
                // getString throws when a key is absent, so one missing key skips every later
                // field and setdate. A field saved as JSON null reads back as the text "null",
                // which setdate filters out. Strings.shelter_link is not read in this branch, so
                // it keeps whatever value the static field already holds.
                Strings.contact = detail_json.getString(Keys.contact);
                Strings.addrress = detail_json.getString(Keys.addrress);
                Strings.addrres_detail = detail_json.getString(Keys.addrres_detail);
                Strings.history = detail_json.getString(Keys.history);
                Strings.event_keywords = detail_json.getString(Keys.recip_keyword);
                Strings.exhibit_url = detail_json.getString(Keys.exhibit_url);
                Strings.exhibit_title = detail_json.getString(Keys.exhibit_title);
                Strings.shelter_detail = detail_json.getString(Keys.shelter_detail);
                Strings.park_name = detail_json.getString(Keys.park_name);
                Strings.shelter_title = detail_json.getString(Keys.shelter_title);
                Strings.park_description1 = detail_json.getString(Keys.park_description1);
                Strings.park_description2 = detail_json.getString(Keys.park_description2);

                setdate(Strings.contact, Strings.addrress, Strings.addrres_detail, Strings.history, Strings.event_keywords, Strings.exhibit_title, Strings.shelter_detail, Strings.park_name, Strings.shelter_title, Strings.park_description1, Strings.park_description2);

            } catch (JSONException e) {

            }
        }


        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.call_now:
                if (Strings.contact != null)
                    Staticfuntions.dialer(mainfrag_activity, Strings.contact);
                break;
            case R.id.action_icon2:
                Staticvaribles.imageView1.setEnabled(false);
                // The saved caller tag picks the back target; when it matches neither key, nothing
                // is pushed, but the stored tag and preference entry are still removed.
                String state_value = Staticfuntions.readsearcrhPreferences(mainfrag_activity, Keys.fragment_call_search, "");
                if (state_value.equals(Keys.park_fragment)) {
                    fragment = Park_fragment.newInstance();
                    // A null url attaches no arguments and records no caller under
                    // Keys.fragment_call.
                    pushFragments(fragment, true, R.anim.left_in, 0, null);
                } else if (state_value.equals(Keys.searcg_fragment)) {
                    fragment = Search_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0, null);
                }
                Staticfuntions.delete(mainfrag_activity, Keys.fragment_call_search);
                sharedPreferences = mainfrag_activity.getSharedPreferences(Keys.park_prefersces, Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                // Removes the entry whose key is the preferences file name from that same file,
                // then commits synchronously.
                editor.remove(Keys.park_prefersces).commit();

                break;
            case R.id.search:

                fragment = Search_fragment.newInstance();
                // An empty string is not null, so Search_fragment gets a bundle with an empty
                // "map_url" and this fragment is recorded as the caller.
                pushFragments(fragment, true, R.anim.slideup, 0, "");
                break;

            case R.id.loac:
                if (Strings.addrress != null) {
                    fragment = Map_fragment.newInstance();
                    // The map URL is Apiconfg.search_url followed directly by the raw address
                    // text.
                    pushFragments(fragment, true, R.anim.right_in, 0, Apiconfg.search_url + Strings.addrress);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);

                }
                break;
            case R.id.reserv:
                // A link consisting of a single space counts as missing, just like null.
                if (Strings.shelter_link != null && !Strings.shelter_link.equals(" ")) {
                    fragment = Map_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.right_in, 0, Strings.shelter_link);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }
                break;

            case R.id.camera_map:
                if (Strings.exhibit_url != null) {
                    fragment = Map_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.right_in, 0, Strings.exhibit_url);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }

                break;
        }
    }


    /**
     * Only a non-null url attaches arguments and records this fragment under Keys.fragment_call,
     * so the target can tell where it was opened from.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animIn, int animOut, String url) {


        if (url != null) {
            // Overwrites the field that held this fragment's own arguments.
            bundle = new Bundle();
            bundle.putString("map_url", url);
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.park_detail_fragment);
            fragment.setArguments(bundle);
        }
        android.support.v4.app.FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animIn, animOut);
        }
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();

    }

    /**
     * Fills the text views from the given values, treating the literal text "null" as missing
     * because fields restored from saved JSON produce that text. Missing history, keywords or
     * shelter title hide the matching section and its heading instead of leaving them blank.
     */
    public void setdate(String contact, String addrres, String addrres_detail, String history, String keyword, String exhibit_title, String shelter_detail, String park_name, String shelter_title, String description1, String description2) {
        if (contact != null)
            Staticvaribles.textView1.setText("Call: " + contact);
        if (addrres != null && !addrres.equals("null"))
            Staticvaribles.textView2.setText(addrres);
        if (addrres_detail != null && !addrres_detail.equals("null"))
            Staticvaribles.textView3.setText(addrres_detail);
        if (history != null && !history.equals("null"))
            Staticvaribles.textView6.setText(history);
        else {
            Staticvaribles.textView6.setVisibility(View.GONE);
            Staticvaribles.textView15.setVisibility(View.GONE);

        }
        if (keyword != null && !keyword.equals("null"))
            Staticvaribles.textView7.setText(keyword);
        else {
            Staticvaribles.textView7.setVisibility(View.GONE);
            Staticvaribles.textView14.setVisibility(View.GONE);

        }
        if (park_name != null && !park_name.equals("null"))
            Staticvaribles.textView9.setText(park_name);
        // The shelter title decides the visibility of the whole shelter block, including the
        // reserve link.
        if (shelter_title != null && !shelter_title.equals("null")) {

            if (shelter_detail != null)
                Staticvaribles.textView4.setText(shelter_detail);
            Staticvaribles.textView13.setText(shelter_title);
            Staticvaribles.textView13.setVisibility(View.VISIBLE);
        } else {

            Staticvaribles.textView4.setVisibility(View.GONE);
            Staticvaribles.textView11.setVisibility(View.GONE);
            Staticvaribles.textView12.setVisibility(View.GONE);
            Staticvaribles.textView13.setVisibility(View.GONE);
        }
        // The exhibit row needs both the title argument and the static Strings.exhibit_url, and
        // hides the entire layout otherwise.
        if (exhibit_title != null && Strings.exhibit_url != null && !exhibit_title.equals("null") && !Strings.exhibit_url.equals("null")) {
            exhibit_layout.setVisibility(View.VISIBLE);
            Staticvaribles.textView8.setText(exhibit_title);
        } else
            exhibit_layout.setVisibility(View.GONE);
        // Both descriptions must be non-null here. When both are empty, only the heading is
        // hidden; otherwise they are joined with a newline, so "A" and "" give "A\n".
        if (description1.equals("") && description2.equals("")) {

            Staticvaribles.textView17.setVisibility(View.GONE);
        } else {
            Staticvaribles.textView16.setText(description1 + "\n" + description2);

        }

    }


    /**
     * Turns each element of the list into a remote banner by prefixing its "image" path with
     * Apiconfg.baseurl. An element that fails to read as an object with "image" is skipped after
     * its stack trace is printed.
     */
    public void setBanners(ArrayList images) {


        jsonArray2 = new JSONArray(images);
        for (int i = 0; i < jsonArray2.length(); i++) {

            try {
                image = jsonArray2.getJSONObject(i).getString("image");
                banners.add(new RemoteBanner(Apiconfg.baseurl + image));


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Hands the whole accumulated list to the slider, including banners added by earlier
        // calls.
        bannerSlider.setBanners(banners);

    }

    /**
     * Appends each shelter's "title" to shelters_text and shows the running text; a failure
     * partway leaves the titles read up to that point on screen.
     */
    public void setshelter(ArrayList shelter) {

        try {
            jsonArray = new JSONArray(shelter);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject shelter_object = jsonArray.getJSONObject(i);
                // shelters_text accumulates across calls on this instance. Shelters "A" and "B" give
                // "A\nB\n".
                shelters_text = shelters_text + shelter_object.getString("title") + "\n";
                Staticvaribles.textView12.setText(shelters_text);
            }
            // Re-applies whatever banners have been collected so far; in onCreateView this call
            // comes before setBanners.
            bannerSlider.setBanners(banners);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void setamminties(ArrayList aminities) {
        try {

            // Same accumulation as setshelter: amenities "A" and "B" give "A\nB\n", and the text
            // view is updated after every item.
            jsonArray1 = new JSONArray(aminities);
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject amenity = jsonArray1.getJSONObject(i);
                amenities_text = amenities_text + amenity.getString("title") + "\n";
                Staticvaribles.textView5.setText(amenities_text);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Rebuilds the banner, shelter and amenity sections from the saved list JSON. The text
     * accumulators are reset first so the restored text is not appended to earlier text, but
     * banners is not reset. getString throws when a key is absent, and the exception passes to the
     * caller. A list saved as JSON null reads back as "null" and is skipped, while any other value
     * is read as an array.
     */
    public void getesavedarray(JSONObject jsonObject) throws JSONException {
        image = "";
        amenities_text = "";
        shelters_text = "";
        String images_array = jsonObject.getString(Keys.image_array);
        if (images_array != null && !"null".equals(images_array)) {
            // Here jsonArray holds images and jsonArray2 holds amenities, the reverse of the roles
            // used by setshelter and setBanners.
            jsonArray = jsonObject.getJSONArray(Keys.image_array);
            for (int i = 0; i < jsonArray.length(); i++) {

                String image_path = jsonArray.getJSONObject(i).getString("image");
                banners.add(new RemoteBanner(Apiconfg.baseurl + image_path));


            }

            bannerSlider.setBanners(banners);
        }
        // With no saved shelters, the shelter text keeps its layout state and is simply not
        // filled.
        String shelter_aray = jsonObject.getString(Keys.shalter_array);
        if (shelter_aray != null && !"null".equals(shelter_aray)) {
            jsonArray1 = jsonObject.getJSONArray(Keys.shalter_array);
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject shelter = jsonArray1.getJSONObject(i);
                shelters_text = shelters_text + shelter.getString("title") + "\n";
                Staticvaribles.textView12.setText(shelters_text);
            }
        }
        String aminties_array = jsonObject.getString(Keys.aminities_array);
        if (aminties_array != null && !"null".equals(aminties_array)) {
            jsonArray2 = jsonObject.getJSONArray(Keys.aminities_array);
            for (int i = 0; i < jsonArray2.length(); i++) {
                JSONObject amenity = jsonArray2.getJSONObject(i);
                amenities_text = amenities_text + amenity.getString("title") + "\n";
                Staticvaribles.textView5.setText(amenities_text);
            }

        } else {
            // With no amenities, both the amenities text and its heading are hidden.
            Staticvaribles.textView5.setVisibility(View.GONE);
            Staticvaribles.textView18.setVisibility(View.GONE);
        }
    }

}
