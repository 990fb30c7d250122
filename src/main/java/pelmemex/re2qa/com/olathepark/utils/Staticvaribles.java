/*
 * Static references shared between screens and the helpers in Staticfuntions: views, a dialog and
 * preference handles. errorr_dialoge fills dialog, cancel and textView1 on each call, and the
 * cancel listener reads dialog back at click time. bottomsharedate fills bottomshare and
 * bottomshare_editor. Each field holds only its latest assignment, and every reader sees that one.
 */
package pelmemex.re2qa.com.olathepark.utils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Staticvaribles {

    public static FrameLayout video_layout;
    public static RecyclerView team_recycler;

    /**
     * Current alert dialog, rebuilt by each errorr_dialoge call.
     */
    public static Dialog dialog;
    public static Button cancel;
    public static MTextView textView1;

    public static MTextView textView2, textView3 ,textView4,textView5;
    public static Button week,month,days,team,closes;
    public static ImageView imageView1,imageView2,imageView3,imageView4;

    public static ImageView imageView5,imageView6,imageView7,imageView8,imageView9,imageView10,imageView11,imageView12,imageView13,imageView14,imageView15,imageView16,spinning_studio_image,imageView18,fitness_room_image,personal_trainer_image,fitness_call_now;
    public static MTextView textView11,textView12,textView13,textView14,textView15,textView6,textView7,textView8,textView9,textView10;

    public static ImageView item_image;
    public static MTextView rental_lnk,month_name,challenge_description,challenge_name,how_to_win,start_duration,end_duration;
    public static ImageView challenge_image;
    public static RecyclerView recyclerView;


    /**
     * Handle on the Keys.bottomshare preferences file and its editor, reassigned on every
     * bottomsharedate call.
     */
    public static SharedPreferences bottomshare;
    public static SharedPreferences.Editor bottomshare_editor;
    public static MTextView textView16,textView17,textView18,community_text,resident_membership_key,textView21,membership_link_text;
}
