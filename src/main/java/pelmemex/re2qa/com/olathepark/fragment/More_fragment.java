/*
 * Shows a vertical menu list and opens the screen for whichever entry is chosen. intiatlist fills
 * the RecyclerView through More_adapter from Staticfuntions.more_modelArrayList() and passes this
 * fragment as the Fragment_communication callback. communicate maps positions 0 to 11 to
 * destination fragments and hands each to pushFragments or pushFragments_web. Those replace the
 * content of android.R.id.tabcontent and add the step to the back stack, so Back returns to this
 * menu. The host must be Mainfrag_activity, because onAttach casts to it and onCreate and the
 * preference calls use it.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.More_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Fragment_communication;
import pelmemex.re2qa.com.olathepark.modle.More_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

/**
 * Implements Fragment_communication so that the More_adapter built in intiatlist, which receives
 * this as its callback, can route selections back into communicate.
 */
public class More_fragment extends Fragment implements Fragment_communication {

    protected RecyclerView recyclerView;
    protected ArrayList<More_model> arrayList;
    protected More_adapter more_adapter;
    /**
     * Holds the destination built by the latest communicate call and is overwritten on each
     * selection.
     */
    protected Fragment fragment;
    /**
     * Set in onAttach; onCreate and the preference reads and writes in communicate and
     * pushFragments_web rely on it.
     */
    Mainfrag_activity mainfrag_activity;
    /**
     * Only pushFragments_web fills this, with a fresh Bundle on each call.
     */
    Bundle bundle;


    public static More_fragment newInstance() {
        return new More_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting context is not a Mainfrag_activity.
        mainfrag_activity = (Mainfrag_activity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so mainfrag_activity is already set when the bottom
        // navigation is shown.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        intiatlist();

        return view;
    }

    /**
     * Must run after recyclerView is found in onCreateView, because it sets the adapter on it
     * straight away.
     */
    public void intiatlist() {
        arrayList = new ArrayList<>();
        more_adapter = new More_adapter(getContext(), Staticfuntions.more_modelArrayList(), this);
        recyclerView.setAdapter(more_adapter);
    }


    /**
     * position is the index of the chosen menu row; any value outside 0 to 11 matches no case and
     * does nothing. activity_fragment and data are not read.
     */
    @Override
    public void communicate(int position, boolean activity_fragment, String data) {
        switch (position) {
            case 0:
                fragment = Recprogram_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);

                break;
            case 1://parks
                fragment = Park_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);

                break;
            case 2://events
                fragment = Event_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);

                break;
            case 3://fitnee class
                fragment = Fitness_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);

                break;
            case 4://Community center
                fragment = Community_fragment.newIntance();
                pushFragments(fragment, true, R.anim.right_in, 0);

                break;
            case 5://trails
                fragment = Trail_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case 6://weather
                // Position 6 reuses Map_fragment and passes Apiconfg.weather_url to it through
                // pushFragments_web as its "map_url" argument.
                fragment = Map_fragment.newInstance();
                pushFragments_web(fragment, true, R.anim.right_in, 0, Apiconfg.weather_url);
                break;
            case 7://armor

                    // With no stored access token (null default), Armor_webview_fragment opens
                    // for the first-time sign-in; otherwise Mychallenges_main_fragment opens.
                    // "armor_back" is saved in both cases.
                    String access_token = Staticfuntions.readPreferences(mainfrag_activity, "access_token", null);
                    Staticfuntions.savePreferences(mainfrag_activity, "armor_back", "home");
                    if (access_token == null) {
                        fragment = Armor_webview_fragment.newInstance();
                        pushFragments(fragment, true, R.anim.right_in, 0);
                    } else {
                        fragment = Mychallenges_main_fragment.newIntance();
                        pushFragments(fragment, true, R.anim.right_in, 0);
                    }


                break;
            case 8://connect
                fragment = Connect_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);

                break;
            case 9://recipe
                fragment = Recipe_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case 10://calender
                fragment = Calendardate_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case 11://job and employment
                // Position 11 opens the same Map_fragment type as position 6, but with
                // Apiconfg.employment_url as its argument.
                fragment = Map_fragment.newInstance();
                pushFragments_web(fragment, true, R.anim.right_in, 0, Apiconfg.employment_url);
                break;
        }
    }

    /**
     * When animation is true the enter animation is R.anim.right_in with no exit animation,
     * whatever the last two arguments hold.
     */
    public void pushFragments(Fragment fragment, boolean animation, int enterAnimation, int exitAnimation) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (animation) {
            fragmentTransaction.setCustomAnimations(R.anim.right_in, 0);
        }
        // Recording the step under a null name lets Back pop to this menu rather than leave the
        // tab.
        fragmentTransaction.addToBackStack(null);
        // Asks the system to keep the destination instance across configuration changes of the
        // host activity.
        fragment.setRetainInstance(true);
        fragmentTransaction.replace(android.R.id.tabcontent, fragment);
        // commit only schedules the replacement; it runs later on the main thread, not before this
        // method returns.
        fragmentTransaction.commit();
    }

    /**
     * Works like pushFragments, but also attaches url as an argument and applies the
     * enterAnimation and exitAnimation passed in.
     */
    public void pushFragments_web(Fragment fragment, boolean animation, int enterAnimation, int exitAnimation, String url) {
        if (!url.equals("") || url!=null) {
            // The url travels under "map_url". fragment_call is set to home_frament before the
            // transaction is built.
            bundle = new Bundle();
            bundle.putString("map_url", url);
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.home_frament);
            fragment.setArguments(bundle);
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (animation) {
            fragmentTransaction.setCustomAnimations(enterAnimation, exitAnimation);
        }
        fragmentTransaction.addToBackStack(null);
        fragment.setRetainInstance(true);
        fragmentTransaction.replace(android.R.id.tabcontent, fragment);
        fragmentTransaction.commit();
    }


}
