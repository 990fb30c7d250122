/*
 * Shows the details of one recreation program taken from a single '|'-separated string, and routes
 * taps to the map, registration, contact, calendar and search screens. onAttach reads the string
 * from the "detail" argument and saves it to preferences. When there are no arguments, it reads
 * back the last saved string instead. onCreateView binds the layout into shared static views and
 * passes the string to setdatail. setdatail fills the views and copies the location, date, name,
 * times and registration link into static Strings members, which onClick and
 * pushFragments_with_data read later. Where the back icon leads depends on the
 * fragment_call_search preference set by the screen that opened this one.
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

public class Recprogram_detail_fragment extends Fragment implements View.OnClickListener, Fragment_communication {
    public Fragment fragment = null;
    /**
     * The argument string, set only when arguments exist; onCreateView uses it only in that case.
     */
    protected String dtail;
    /**
     * Holds this fragment's arguments at first. pushFragments_with_data later overwrites it with
     * the bundle built for the next screen, and communicate passes on whichever bundle is current.
     */
    protected Bundle bundle;
    Mainfrag_activity mainfrag_activity;

    public String saved_detail = "";

    public static Recprogram_detail_fragment newInstance() {
        return new Recprogram_detail_fragment();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainfrag_activity = (Mainfrag_activity) context;

        bundle = this.getArguments();

        if (bundle != null) {
            // The "" default means dtail is an empty string, not null, when the key is absent.
            dtail = bundle.getString("detail", "");
            Strings.string5 = bundle.getString("detail", "");
            // Saving the string lets a later instance created without arguments show the same
            // program through the else branch.
            Staticfuntions.savePreferencesbudle(mainfrag_activity, Keys.data_bundle, Strings.string5);

        } else {
            // Without arguments, the last saved string is used, or "" if nothing was saved, which
            // leaves too few fields for setdatail.
            Strings.string5 = Staticfuntions.readPreferencesbubdle(mainfrag_activity, Keys.data_bundle, "");

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @TargetApi(Build.VERSION_CODES.N)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recprogram_detail_fragment, container, false);
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.recprogram_add_event1);
        Staticvaribles.imageView4 = (ImageView) view.findViewById(R.id.recprogram_address1);
        Staticvaribles.imageView5 = (ImageView) view.findViewById(R.id.recprogram_image);
        Staticvaribles.imageView6 = (ImageView) view.findViewById(R.id.recprogram_invite_contact);
        Staticvaribles.imageView7 = (ImageView) view.findViewById(R.id.title_image);
        Staticvaribles.imageView7.setVisibility(View.GONE);

        Staticvaribles.textView1 = (MTextView) view.findViewById(R.id.recprogram_time);
        Staticvaribles.textView2 = (MTextView) view.findViewById(R.id.recprogram_date);
        Staticvaribles.textView3 = (MTextView) view.findViewById(R.id.recprogram_header);
        Staticvaribles.textView4 = (MTextView) view.findViewById(R.id.recprogram_sub_header);
        Staticvaribles.textView5 = (MTextView) view.findViewById(R.id.recprogram_event_heading);
        Staticvaribles.textView6 = (MTextView) view.findViewById(R.id.address);
        Staticvaribles.textView7 = (MTextView) view.findViewById(R.id.recprogram_description);
        Staticvaribles.textView8 = (MTextView) view.findViewById(R.id.recprogram_reg_info);
        Staticvaribles.textView9 = (MTextView) view.findViewById(R.id.recprogram_key_word);
        Staticvaribles.textView10 = (MTextView) view.findViewById(R.id.recprogram_text);
        Staticvaribles.textView11 = (MTextView) view.findViewById(R.id.title);
        Staticvaribles.textView13 = (MTextView) view.findViewById(R.id.title1);
        Staticvaribles.textView12 = (MTextView) view.findViewById(R.id.rec_age_limit);
        Staticvaribles.textView11.setVisibility(View.VISIBLE);
        Staticvaribles.textView13.setVisibility(View.VISIBLE);
        // textView11 and textView13 are the two title lines that setdatail fills with the program
        // name and a fixed string.
        Staticfuntions.typase(Staticvaribles.textView11, Strings.title_font, mainfrag_activity, 13, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView13, Strings.title_font, mainfrag_activity, 10, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView3, Strings.asp_bold, mainfrag_activity, 17, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView4, Strings.asp_bold, mainfrag_activity, 14, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView5, Strings.asp_bold, mainfrag_activity, 17, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView12, Strings.asp_bold, mainfrag_activity, 15, Typeface.NORMAL);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView3.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);
        Staticvaribles.imageView6.setOnClickListener(this);
        Staticvaribles.textView10.setOnClickListener(this);
        // Uses the same source onAttach chose: the argument string, or the string restored from
        // preferences into Strings.string5.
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
                // The preference written by the opening screen picks the back target. Any other
                // value, including the "" default, opens nothing, but the key is still cleared
                // below.
                String caller = Staticfuntions.readsearcrhPreferences(mainfrag_activity, Keys.fragment_call_search, "");
                if (caller.equals(Keys.recprogram_fragment)) {
                    fragment = Recprogram_fragment.newInstance();
                    // An empty url means pushFragments_with_data attaches no arguments to the
                    // pushed screen.
                    pushFragments_with_data(fragment, true, R.anim.left_in, 0, "");
                } else {
                    if (caller.equals(Keys.searcg_fragment)) {
                        fragment = Search_fragment.newInstance();
                        pushFragments_with_data(fragment, true, R.anim.left_in, 0, "");

                    }

                }
                // Clearing the key after use stops a later detail screen from reusing a caller
                // that no longer applies.
                Staticfuntions.deletesearcrh(mainfrag_activity, Keys.fragment_call_search);
                break;
            case R.id.recprogram_address1:
                if (Strings.rec_location != null && !Strings.rec_location.equals("")) {
                    fragment = Map_fragment.newInstance();
                    // The map screen gets Apiconfg.search_url followed by the location from field
                    // 6, together with the program name and description.
                    pushFragments_with_data(fragment, true, R.anim.right_in, 0, Apiconfg.search_url + Strings.rec_location);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }

                break;
            case R.id.recprogram_add_event1:
                // Uses the statics filled by setdatail; addevent takes the day from the first date,
                // rec_date (field 12).
                Staticfuntions.addevent(mainfrag_activity, Strings.rec_name, Strings.rec_description, 3, Strings.rec_date, Strings.rec_date, Strings.rec_starttime1, Strings.rec_endtime);

                break;
            case R.id.recprogram_invite_contact:
                fragment = Contact_fragment.newInstance();
                // "abc" is non-empty, so the contact screen still gets the bundle with the program
                // name and description, and fragment_call is recorded.
                pushFragments_with_data(fragment, true, R.anim.right_in, 0, "abc");
                break;
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments_with_data(fragment, true, R.anim.slideup, 0, "");

                break;
            case R.id.recprogram_text:
                if (Strings.rec_reg_link != null && !Strings.rec_reg_link.equals("")) {
                    fragment = Map_fragment.newInstance();
                    pushFragments_with_data(fragment, true, R.anim.right_in, 0, Strings.rec_reg_link);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }

                break;
            default:
                break;


        }

    }

    /**
     * A non-empty url is stored as map_url together with the static program name and description,
     * and this screen is recorded under fragment_call. A null or empty url skips all of that, so
     * the target gets no arguments. The transaction replaces tabcontent and does not go on the
     * back stack.
     */
    public void pushFragments_with_data(Fragment fragment, boolean addToBackStack,
                                        int animIn, int animOut, String url) {
        if (url != null && !url.equals("")) {
            bundle = new Bundle();
            bundle.putString("map_url", url);
            bundle.putString(Keys.event_name, Strings.rec_name);
            bundle.putString(Keys.event_description, Strings.rec_description);
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.recprogram_detail_fragment);
            fragment.setArguments(bundle);
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (addToBackStack) {
            fragmentTransaction.setCustomAnimations(animIn, animOut);
        }
        fragment.setRetainInstance(true);
        fragmentTransaction.replace(android.R.id.tabcontent, fragment);

        fragmentTransaction.commit();
    }

    /**
     * Needs at least 21 fields (indexes 0 to 20), or an ArrayIndexOutOfBoundsException is thrown;
     * field 14 is never read. The split limit of -1 is what keeps a string ending in empty fee
     * fields long enough.
     */
    public void setdatail(String dtail) {
        // The detail string holds the program fields separated by '|'; keep trailing empty fields
        String[] fields = dtail.split(Pattern.quote("|"), -1);

        // Field 0 is the label of the registration text view, which later doubles as a button;
        // field 1 gets a trailing "-" in the date view.
        Staticvaribles.textView10.setText(fields[0]);
        Staticvaribles.textView2.setText(fields[1] + "-");
        Staticvaribles.textView1.setText(fields[2]);
        Staticvaribles.textView3.setText(fields[3]);
        Staticvaribles.textView4.setText(fields[4]);
        Staticvaribles.textView5.setText(fields[5]);
        if (fields[6] != null && !fields[6].equals("")) {
            Staticvaribles.textView6.setText("Location: " + fields[6]);

        } else {
            // An empty location hides the location view, and the address tap then shows the
            // no-address error, because rec_location is empty too.
            Staticvaribles.textView6.setVisibility(View.GONE);
        }
        // For example, fields 7 "5" and 8 "12" show "MIN 5 | MAX 12".
        Staticvaribles.textView12.setText("MIN " + fields[7] + " | " + "MAX " + fields[8]);


        Staticvaribles.textView7.setText(fields[9]);
        Staticvaribles.textView9.setText(fields[10]);
        Staticvaribles.textView11.setText(fields[13]);
        Staticvaribles.textView13.setText(R.string.pelmemex);

        // This replaces the heading from field 5 with fees: fields 19 "10" and 20 "15" give "$10
        // Pelmemex Residents / $15 Non-Residents". If either fee is empty, the view is hidden.
        if (!fields[19].equals("") && !fields[20].equals("") &&
                fields[19] != null && fields[20] != null) {
            Staticvaribles.textView5.setText("$" + fields[19] + " Pelmemex Residents" + " / " + "$" + fields[20] + " Non-Residents");
        } else {
            Staticvaribles.textView5.setVisibility(View.GONE);

        }

        // These statics stay set after this screen is gone, until the next setdatail call, and the
        // click handlers and pushFragments_with_data read them.
        Strings.rec_location = fields[6];
        Strings.rec_phone_image = fields[11];
        Strings.rec_description = fields[9];

        Strings.rec_date = fields[12];
        Strings.rec_name = fields[13];
        Strings.rec_starttime1 = fields[17];
        Strings.rec_endtime = fields[15];
        Strings.rec_end_date = fields[16];

        setimag(Strings.rec_phone_image);
        Strings.rec_reg_link = fields[18];
        if (Strings.rec_reg_link != null && !Strings.rec_reg_link.equals("")) {
            if (fields[0].equals("Register Now")) {
                if (Strings.rec_reg_link.contains("https://") || Strings.rec_reg_link.contains("http://")) {

                } else {
                    Strings.rec_reg_link = "http://" + Strings.rec_reg_link;

                }


                Staticvaribles.textView10.setEnabled(true);
            } else {
                Staticvaribles.textView10.setEnabled(false);
            }
        } else {

            Staticvaribles.textView10.setEnabled(false);
        }
    }

    /**
     * Ignores its arguments and puts a Map_fragment into the event_list_detail_fragment container
     * with the current bundle. The transaction is not added to the back stack.
     */
    @Override
    public void communicate(int position, boolean state, String category) {
        fragment = Map_fragment.newInstance();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.right_in, 0);

        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.event_list_detail_fragment, fragment);
        fragmentTransaction.commit();


    }

    /**
     * The path is appended to Apiconfg.baseurl, and fit with centerCrop scales the image to the
     * view's bounds while a placeholder drawable shows during loading. A null or empty path, or
     * the fixed not-found image address, hides the view instead.
     */
    public void setimag(String url) {
        if (url != null && !url.equals("") && !url.equals("https://placeholder-images.example/2017/12/image-not-found.png?w=547")) {
            Picasso.with(getContext())
                    .load(Apiconfg.baseurl + url)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.chal_hover)
                    .into(Staticvaribles.imageView5);
        } else {
            Staticvaribles.imageView5.setVisibility(View.GONE);
        }

    }


}
