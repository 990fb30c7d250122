/*
 * Shows one event's details, parsed from a single pipe-separated string, and offers links to a
 * map, contact invites, registration and the calendar. onAttach takes the string from the "detail"
 * argument and saves it, or restores the saved copy when there are no arguments, so the screen can
 * be rebuilt. onCreateView binds the layout's views into Staticvaribles and then calls setdatail.
 * setdatail fills the views and copies the parsed fields into static Strings members, which
 * onClick later reads to build the map URL, the calendar entry, the contact invite and the
 * registration link. Navigation goes through pushFragments_with_data, which passes a URL plus the
 * event name and description as arguments.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.interfaces.Fragment_communication;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

public class Event_detail_fragment extends Fragment implements View.OnClickListener, Fragment_communication {
    protected String dtail;
    public Fragment fragment = null;
    Mainfrag_activity mainfrag_activity;
    protected Bundle bundle;

    public static Event_detail_fragment newInstance() {
        return new Event_detail_fragment();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every click handler uses this activity; a host that is not a Mainfrag_activity throws
        // ClassCastException.
        mainfrag_activity = (Mainfrag_activity) context;
        bundle = getArguments();
        if (bundle != null) {

            dtail = bundle.getString("detail", "");
            Strings.string3 = Staticfuntions.show_currentdate(Strings.string4);
            Strings.string5 = bundle.getString("detail", "");
            // Saving the string lets a later attach without arguments, in the else branch, rebuild
            // the same event.
            Staticfuntions.savePreferencesbudle(mainfrag_activity, Keys.data_bundle, Strings.string5);

        } else {
            // Falls back to "" when nothing has been saved.
            Strings.string5 = Staticfuntions.readPreferencesbubdle(mainfrag_activity, Keys.data_bundle, "");

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_list_detail_fragment, container, false);
        // All views go into shared static fields that setdatail and onClick read, so they must be
        // bound before setdatail runs below.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.add_event1);
        Staticvaribles.imageView4 = (ImageView) view.findViewById(R.id.address1);
        Staticvaribles.imageView5 = (ImageView) view.findViewById(R.id.event_image);
        Staticvaribles.imageView6 = (ImageView) view.findViewById(R.id.invite_contact);
        Staticvaribles.imageView7 = (ImageView) view.findViewById(R.id.title_image);
        Staticvaribles.imageView7.setVisibility(View.GONE);


        Staticvaribles.textView1 = (MTextView) view.findViewById(R.id.time);
        Staticvaribles.textView2 = (MTextView) view.findViewById(R.id.date);
        Staticvaribles.textView3 = (MTextView) view.findViewById(R.id.header);
        Staticvaribles.textView4 = (MTextView) view.findViewById(R.id.sub_header);
        Staticvaribles.textView5 = (MTextView) view.findViewById(R.id.event_heading);
        Staticvaribles.textView6 = (MTextView) view.findViewById(R.id.address);
        Staticvaribles.textView7 = (MTextView) view.findViewById(R.id.description);
        Staticvaribles.textView8 = (MTextView) view.findViewById(R.id.reg_info);
        Staticvaribles.textView9 = (MTextView) view.findViewById(R.id.key_word);
        Staticvaribles.textView14 = (MTextView) view.findViewById(R.id.key);
        Staticvaribles.textView10 = (MTextView) view.findViewById(R.id.text);
        Staticvaribles.textView11 = (MTextView) view.findViewById(R.id.title);
        Staticvaribles.textView12 = (MTextView) view.findViewById(R.id.title1);
        Staticfuntions.typase(Staticvaribles.textView11, Strings.title_font, mainfrag_activity, 15, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView12, Strings.title_font, mainfrag_activity, 13, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView3, Strings.asp_bold, mainfrag_activity, 20, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView4, Strings.asp_bold, mainfrag_activity, 20, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView5, Strings.asp_bold, mainfrag_activity, 20, Typeface.NORMAL);
        Staticvaribles.textView11.setVisibility(View.VISIBLE);
        Staticvaribles.textView12.setVisibility(View.VISIBLE);
        Staticvaribles.textView12.setText(R.string.pelmemex);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView3.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);
        Staticvaribles.imageView6.setOnClickListener(this);
        Staticvaribles.textView10.setOnClickListener(this);

        // With arguments, dtail and Strings.string5 hold the same text; without them, the copy
        // restored in onAttach is used.
        if (bundle != null) {
            setdatail(dtail);
        } else {
            setdatail(Strings.string5);

        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.action_icon2:
                Staticvaribles.imageView1.setEnabled(false);
                // The stored search caller decides where Back goes; if it matches neither the
                // event screen nor search, nothing is pushed, yet Keys.fragment_call is still
                // deleted.
                String caller = Staticfuntions.readsearcrhPreferences(mainfrag_activity, Keys.fragment_call_search, "");
                if (caller.equals(Keys.event_fragment)) {
                    fragment = Event_fragment.newInstance();
                    // An empty URL means no arguments are attached to the target fragment.
                    pushFragments_with_data(fragment, true, R.anim.left_in, 0, "");
                } else if (caller.equals(Keys.searcg_fragment)) {
                    fragment = Search_fragment.newInstance();
                    pushFragments_with_data(fragment, true, R.anim.left_in, 0, "");
                }
                Staticfuntions.delete(mainfrag_activity, Keys.fragment_call);
                break;
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments_with_data(fragment, true, R.anim.left_in, 0, "");
                break;

            case R.id.address1:
                // After setdatail, Strings.string1 holds the address (field 5); an empty address
                // shows a dialog instead of opening the map.
                if (Strings.string1 == null || Strings.string1.equals("")) {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                } else {
                    fragment = Map_fragment.newInstance();
                    // The map receives search_url followed by the raw address text.
                    pushFragments_with_data(fragment, true, R.anim.right_in, 0, Apiconfg.search_url + Strings.string1);
                }
                break;
            case R.id.add_event1:
                // The calendar entry uses the title, description, 3, start date, field 11, start
                // time and end time, all captured by setdatail.
                Staticfuntions.addevent(mainfrag_activity, Strings.event_title, Strings.string6, 3, Strings.string7, Strings.string12, Strings.string9, Strings.string10);
                break;
            case R.id.invite_contact:
                fragment = Contact_fragment.newInstance();
                // The event title also travels under "map_url", because every non-empty value
                // passed here goes under that key.
                pushFragments_with_data(fragment, true, R.anim.right_in, 0, Strings.event_title);
                break;
            case R.id.text:
                fragment = Map_fragment.newInstance();
                // setdatail has already given this link a scheme prefix.
                pushFragments_with_data(fragment, true, R.anim.right_in, 0, Strings.event_reg_link);
                break;
        }

    }

    /**
     * *************** Method for  replace the  fragments******************
     */
    public void pushFragments_with_data(Fragment fragment, boolean shouldAnimate, int animIn, int animOut, final String url) {
        // Arguments are built only for a non-empty url; the new Bundle replaces the field, so
        // communicate later reuses the most recent one.
        if (!url.equals("") && url != null) {
            bundle = new Bundle();
            bundle.putString("map_url", url);
            // Event name (field 10) and description (field 6) go along with the URL.
            bundle.putString(Keys.event_name, Strings.event_title);
            bundle.putString(Keys.event_description, Strings.string6);
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.event_detail_fragment);
            fragment.setArguments(bundle);
        }

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animIn, animOut);
        }
        // No back stack entry is added, so Back does not return here through this transaction.
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void setdatail(String detail) {
        // Field order: 0 start date, 1 start time, 2 end time, 3 heading, 4 sub header, 5 address,
        // 6 description, 7 keywords, 9 image path, 10 title, 11 passed to addevent, 12
        // registration link. At least 13 fields are needed. The limit -1 keeps trailing empty
        // fields, so an empty last field still gives index 12.
        String[] fields = detail.split(Pattern.quote("|"), -1);
        // The start date is followed by a trailing "-", e.g. "Start date: X-".
        Staticvaribles.textView2.setText("Start date: " + fields[0] + "-");
        Staticvaribles.textView4.setText(fields[4]);
        // The time line is the start and end times joined by "-".
        Staticvaribles.textView1.setText(fields[1] + "-" + fields[2]);
        // Field 10, the title, fills both the header and textView11.
        Staticvaribles.textView3.setText(fields[10]);
        Staticvaribles.textView5.setText(fields[3]);
        Staticvaribles.textView6.setText(fields[5]);
        Staticvaribles.textView7.setText(fields[6]);
        Staticvaribles.textView11.setText(fields[10]);
        // An empty keyword field hides both the keyword text and its label.
        if (fields[7] != null && !fields[7].equals("")) {
            Staticvaribles.textView9.setText(fields[7]);
        } else {
            Staticvaribles.textView9.setVisibility(View.GONE);
            Staticvaribles.textView14.setVisibility(View.GONE);
        }
        if (fields[0] != null && !fields[0].equals("")) {
            // string1 holds show_currentdate's result only for this comparison; further down it is
            // reset to the address.
            Strings.string1 = Staticfuntions.show_currentdate(Strings.string1);
            // Daybetween's result is compared through its string form; zero or more shows
            // "register now" and hides the note, while a negative value marks registration full
            // and disables the button.
            if (Integer.parseInt(String.valueOf(Staticfuntions.Daybetween(Strings.string1, fields[0], "MM/dd/yyyy"))) >= 0) {
                Staticvaribles.textView10.setText(R.string.register_now);
                Staticvaribles.textView8.setVisibility(View.GONE);
            } else {
                Staticvaribles.textView8.setText("Registration is full, please check back next year!");
                Staticvaribles.textView10.setText(R.string.reg_full);
                Staticvaribles.textView10.setEnabled(false);
            }
        }
        // An empty or literal "null" link hides the button. This runs after the date check, so any
        // link re-enables the button even when registration was marked full.
        if (!fields[12].equals("") && !fields[12].equals("null")) {
            Staticvaribles.textView10.setVisibility(View.VISIBLE);
            Staticvaribles.textView10.setEnabled(true);
        } else {
            Staticvaribles.textView10.setEnabled(false);
            Staticvaribles.textView10.setVisibility(View.GONE);
        }

        // Fields are copied to static Strings members that onClick and addevent read later; field
        // 8 is not used.
        Strings.string1 = fields[5];
        Strings.string2 = fields[9];
        Strings.string6 = fields[6];
        Strings.event_title = fields[10];
        Strings.string7 = fields[0];
        Strings.string8 = fields[4];
        Strings.string9 = fields[1];
        Strings.string10 = fields[2];
        Strings.string12 = fields[11];
        Strings.event_reg_link = fields[12];
        if (Strings.event_reg_link != null && !Strings.event_reg_link.equals("")) {
            if (!Strings.event_reg_link.contains("https://")) {
                if (!Strings.event_reg_link.contains("http://")) {
                    Strings.event_reg_link = "http://" + Strings.event_reg_link;
                }
            }
        }

        setimag(Strings.string2);
    }

    @Override
    public void communicate(int i, boolean b, String s) {
        // Ignores its parameters and opens Map_fragment with the bundle last assigned, which is
        // either this fragment's own arguments or the one built in pushFragments_with_data; no
        // back stack entry is added.
        fragment = Map_fragment.newInstance();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.right_in, 0);
        fragment.setArguments(bundle);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    public void setimag(String imag) {
        // The image URL is baseurl plus field 9; the placeholder shows while loading, and fit with
        // centerCrop scales the image to fill the view's bounds.
        Picasso.with(getContext())
                .load(Apiconfg.baseurl + imag)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.chal_hover)
                .into(Staticvaribles.imageView5);
    }
}
