/*
 * Shows the fitness menu: a header with a home icon and two text titles, and six tiles that either
 * open another fitness screen in android.R.id.tabcontent or open a stored web address in a
 * browser. onAttach keeps the host as Mainfrag_activity, which onCreate uses to hide the bottom
 * navigation. onCreateView binds the tiles and header into shared Staticvaribles slots, styles the
 * titles and registers this fragment as their click listener. onClick dispatches on view id, and
 * the two browser tiles read their address from preferences, showing a no-address dialog when none
 * is stored.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;

public class Fitness_fragment extends Fragment implements View.OnClickListener {
    public Mainfrag_activity mainfrag_activity;
    Fragment fragment;
    protected Bundle bundle;

    public static Fitness_fragment newInstance() {
        return new Fitness_fragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainfrag_activity = (Mainfrag_activity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // List screens set this bar visible and this menu hides it, so its state follows whichever
        // fragment was created last.
        mainfrag_activity.bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fitness_fragment, container, false);
        // The same static slots hold different views on each screen; for example imageView3 is the
        // title image in Event_fragment but the fitness program tile here.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        // The search icon is hidden and gets no listener, so the search case never comes up on
        // this screen.
        Staticvaribles.imageView2.setVisibility(View.GONE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.fitness_program);
        Staticvaribles.imageView4 = (ImageView) view.findViewById(R.id.connect_device);
        Staticvaribles.imageView5 = (ImageView) view.findViewById(R.id.fitness_videos);
        Staticvaribles.imageView6 = (ImageView) view.findViewById(R.id.wellness_wednesdays);
        Staticvaribles.imageView7 = (ImageView) view.findViewById(R.id.olath_question);
        Staticvaribles.imageView8 = (ImageView) view.findViewById(R.id.pelmemex_classes);
        Staticvaribles.imageView9 = (ImageView) view.findViewById(R.id.title_image);
        Staticvaribles.imageView10 = (ImageView) view.findViewById(R.id.action_icon1);
        // The action_icon1 view is disabled and given no listener, so it never reaches onClick.
        Staticvaribles.imageView10.setEnabled(false);
        Staticvaribles.textView1 = (MTextView) view.findViewById(R.id.title);
        Staticvaribles.textView2 = (MTextView) view.findViewById(R.id.title1);
        // Both titles use Strings.title_font with Typeface.NORMAL, at 15 for the main title and 13
        // for the subtitle.
        Staticfuntions.typase(Staticvaribles.textView1, Strings.title_font, mainfrag_activity, 15, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView2, Strings.title_font, mainfrag_activity, 13, Typeface.NORMAL);
        Staticvaribles.textView1.setText(R.string.fitnesstitle);
        Staticvaribles.textView1.setVisibility(View.VISIBLE);
        Staticvaribles.textView2.setText(R.string.pelmemex);
        Staticvaribles.textView2.setVisibility(View.VISIBLE);
        // The image title is hidden because the two text titles take its place.
        Staticvaribles.imageView9.setVisibility(View.GONE);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView3.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);
        Staticvaribles.imageView5.setOnClickListener(this);
        Staticvaribles.imageView6.setOnClickListener(this);
        Staticvaribles.imageView7.setOnClickListener(this);
        Staticvaribles.imageView8.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.action_icon2:
                // The home, program and videos tiles are disabled before navigating, which stops
                // repeat taps; the connect and wellness tiles stay enabled.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
            case R.id.fitness_program:
                Staticvaribles.imageView3.setEnabled(false);
                fragment = Fitnessprogarm_fragment.newIntance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.fitness_videos:
                Staticvaribles.imageView5.setEnabled(false);
                fragment = Fitness_list_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.connect_device:
                fragment = Connectdevice_frgamenrt.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.wellness_wednesdays:
                fragment = Welnesswednesday_frgamnet.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.olath_question:
                // A null default means a missing "health_class" entry leads to the no-address
                // dialog, while any stored string, even an empty one, goes to openbrowser.
                String health_class_url = Staticfuntions.readPreferences(mainfrag_activity, "health_class", null);
                if (health_class_url != null) {
                    Staticfuntions.openbrowser(mainfrag_activity, health_class_url);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }
                break;
            case R.id.pelmemex_classes:
                // Follows the same rule as the tile above, but reads the "olatherhealth_url"
                // entry.
                String olatherhealth_url = Staticfuntions.readPreferences(mainfrag_activity, "olatherhealth_url", null);
                if (olatherhealth_url != null) {
                    Staticfuntions.openbrowser(mainfrag_activity, olatherhealth_url);
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.noaddressfound);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Replaces tabcontent without a back stack entry. commitAllowingStateLoss does not throw after
     * state is saved, but the change can be lost if the activity is restored.
     */
    public void pushFragments(Fragment fragment, boolean shouldAdd, int animationIn, int animationOut) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAdd)
            ft.setCustomAnimations(animationIn, animationOut);
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commitAllowingStateLoss();
    }


}
