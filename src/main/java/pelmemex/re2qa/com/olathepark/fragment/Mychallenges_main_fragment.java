/*
 * Shows a challenges landing screen inside Mainfrag_activity and routes every tap on its own views
 * and its two custom dialogs through one onClick. On attach it deletes the stored challenge type
 * preference, and on create it makes the activity's bottom navigation visible. The close icon goes
 * to Home_fragment and the button goes to ChallengeLogin_fragment, both through pushFragments.
 * showdialog1 and showdialog2 each build a fresh dialog and store it in a field, and the onClick
 * cases for their buttons dismiss the dialog held in that field. Closing or registering in the
 * first dialog opens the second.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;

public class Mychallenges_main_fragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned by showdialog1; the close and register cases in onClick dismiss it.
     */
    public Dialog dialog;
    /**
     * Assigned by showdialog2; the close1 and register2 cases dismiss it.
     */
    public Dialog dialog1;
    ImageView dialog_button1;
    Button dialog_button2;
    ImageView dialog_button3;
    Button dialog_button4;
    ImageView app_store;
    ImageView app_store1;
    MTextView info;
    Fragment fragment;
    Button gotoaramor;
    /**
     * Host activity, set in onAttach by a cast, so hosting this fragment in another activity
     * throws ClassCastException.
     */
    public Mainfrag_activity mainfrag_activity;



    public static Mychallenges_main_fragment newIntance() {
        return new Mychallenges_main_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainfrag_activity = (Mainfrag_activity) context;
        Staticfuntions.delete(mainfrag_activity, Keys.challlengetype);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after onAttach, so mainfrag_activity is already set here.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mychllengsmain_fragment, container, false);
        // The icon is kept in a static shared with other screens; the steps fragment also assigns
        // imageView3, so the most recently created view holds it.
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.close2);
        gotoaramor = (Button) view.findViewById(R.id.gotoaramo);
        gotoaramor.setOnClickListener(this);
        Staticvaribles.imageView3.setOnClickListener(this);

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close2:
                // Disabling the icon keeps further taps from queuing more Home transactions before
                // the replace completes.
                Staticvaribles.imageView3.setEnabled(false);
                fragment = Home_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0);
                break;
            case R.id.register2:
                dialog1.dismiss();
                break;
            // Both buttons of the first dialog lead on to the second dialog.
            case R.id.register:
                dialog.dismiss();
                showdialog2();
                break;
            case R.id.close:
                dialog.dismiss();
                showdialog2();
                break;
            case R.id.gotoaramo:
                fragment = ChallengeLogin_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0);
                break;
            case R.id.close1:
                dialog1.dismiss();
                break;
            case R.id.app_store:
               Staticfuntions.app_storelink(mainfrag_activity);
                break;
            case R.id.app_store1:
                Staticfuntions.app_storelink(mainfrag_activity);
                break;

        }

    }

    /**
     * Replaces whatever fills android.R.id.tabcontent and records a back-stack entry, so Back
     * returns to this screen; an out value of 0 plays no exit animation.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int in, int out) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(in, out);
        }
        fragment.setRetainInstance(true);
        ft.addToBackStack(null);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }


    public void showdialog1() {
        // Each call creates a new dialog and overwrites the field.
        dialog = new Dialog(getContext(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.mychallengealert_one);

        dialog_button1 = dialog.findViewById(R.id.close);
        app_store = dialog.findViewById(R.id.app_store);
        app_store1 = dialog.findViewById(R.id.app_store1);
        dialog_button2 = dialog.findViewById(R.id.register);
        dialog_button1.setOnClickListener(this);
        dialog_button2.setOnClickListener(this);
        app_store1.setOnClickListener(this);
        app_store.setOnClickListener(this);

        // Not cancelable, so Back or an outside tap does not close it; only the button handlers
        // dismiss it.
        dialog.setCancelable(false);
        dialog.show();

    }


    public void showdialog2() {
        dialog1 = new Dialog(getContext(), R.style.DialogSlideAnim);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.getWindow().setGravity(Gravity.CENTER);
        dialog1.setContentView(R.layout.mychallengsalert_two);

        dialog_button3 = dialog1.findViewById(R.id.close1);
        dialog_button4 = dialog1.findViewById(R.id.register2);
        info = (MTextView) dialog1.findViewById(R.id.text2);
        // The body text comes from the shared static Strings.info.
        info.setText(Strings.info);
        dialog_button3.setOnClickListener(this);
        dialog_button4.setOnClickListener(this);

        dialog1.setCancelable(false);
        dialog1.show();

    }
}
