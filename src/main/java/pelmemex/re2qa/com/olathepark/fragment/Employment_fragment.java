/*
 * Shows two image buttons, for employment and for volunteering, together with the shared header
 * back and search icons. The back icon returns to the home screen and the search icon opens the
 * search screen. The employment button opens the URL stored under "employment_url" in a
 * Map_fragment through pushFragments_web. The volunteer button opens the URL stored under
 * "volunteer_url" in a browser. Both buttons first save Keys.volunteer_fragment under
 * Keys.fragment_call in preferences.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;

public class Employment_fragment extends Fragment {
    Fragment fragment;
    protected Mainfrag_activity mainfrag_activity;
    ImageView volunteer_btn, employment_btn;
    protected Bundle bundle;

    public static Employment_fragment newInstance() {
        return new Employment_fragment();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // This uses the Activity overload of onAttach; onCreate and the click handlers depend on
        // the cast activity, which must be a Mainfrag_activity.
        mainfrag_activity = (Mainfrag_activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainfrag_activity.bottomNavigationView
                .setVisibility(View.VISIBLE);

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.employment_fragment, container, false);
        // The static header slots are overwritten so they point at this layout's views, and the
        // listeners below act on this screen.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so that repeated taps cannot push the home screen twice.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Home_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
            }
        });
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = Search_fragment.newInstance();
                // Search slides up here rather than in from the left as the back icon does.
                pushFragments(fragment, true, R.anim.slideup, 0);

            }
        });
        employment_btn = (ImageView) view.findViewById(R.id.employment_btn);
        employment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default is null: with no stored URL, pushFragments_web gives Map_fragment no
                // arguments, but the screen still switches.
                String employment_url = Staticfuntions.readPreferences(mainfrag_activity, "employment_url", null);
                Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.volunteer_fragment);
                fragment = Map_fragment.newInstance();
                pushFragments_web(fragment, false, 0, 0, employment_url);

            }
        });

        volunteer_btn = (ImageView) view.findViewById(R.id.volunteer_btn);
        volunteer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.volunteer_fragment);
                String volunter_url = Staticfuntions.readPreferences(mainfrag_activity, "volunteer_url", null);
                // volunter_url is null when the preference is unset, and it is passed to
                // openbrowser as it is.
                Staticfuntions.openbrowser(mainfrag_activity, volunter_url);
            }
        });
        return view;
    }

    /**
     * *************** Method for  replace the  fragments******************
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animIn, int animOut) {
        // No back stack entry is added, so Back does not return to this screen through the
        // transaction.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animIn, animOut);

        }
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }
    public void pushFragments_web(Fragment fragment, boolean shouldAnimate, int animIn, int animOut, final String url) {
        // A null URL skips the arguments entirely while the replace still happens; the URL travels
        // under the key "map_url".
        if (url != null) {
            bundle = new Bundle();
            bundle.putString("map_url", url);
            // Repeats the preference write the employment button has already made.
            Staticfuntions.savePreferences(mainfrag_activity, Keys.fragment_call, Keys.volunteer_fragment);
            fragment.setArguments(bundle);
        }

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animIn, animOut);
        }
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }
}
