/*
 * Static, mutable values shared across screens: detail fields for programs, events, parks,
 * recipes, fitness items, challenges and shelters, font asset paths, and a help text whose five
 * steps are joined by newline characters. Fields set to an empty string can be read before any
 * assignment without a null check. The strings with no initial value, and every raw ArrayList, are
 * null until assigned. Each field holds one value at a time, so storing a second detail item
 * overwrites the first item's values for every reader.
 */
package pelmemex.re2qa.com.olathepark.utils;

import java.util.ArrayList;

public class Strings {
    //Information
    public static String info="First time only, authorize the Pelmemex app to use your UA Record account.\n" +
            "Next, please choose one or more challenges to participate in, register, and invite friends.\n" +
            "The Active Challenges you registered for will now appear in the My Challenges dropdown. Select each one to view the leaderboard stats.\n" +
            "The workouts that you track and save through UA Record will be used for My Challenges. Press the three circle icon (top right icon) and select Sync from Under Armour to add your workouts.\n" +
            "Add the workouts to the challenge that fits best and it will increase points on your leaderboard.";



    public static String age_max="";
    public static String age_min="";
    public static String non_member_fee = "";
    public static String memer_fee="";
    public static String month_rec="";
    public static String max_occupancy="";
    public static String rec_location_name="";
    public static String rec_gender="";
    public static String rec_color="";
    public static String string3="";
    public static String rec_name="";
    public static String keywords="";
    public static String rec_subheader = "";
    public static String rec_description="";
    public static String rec_contact="";
    public static String rec_category_id="";
    public static String rec_reg_info="";
    public static String rec_reg_link="";
    public static String rec_reg_date="";
    public static String rec_location_type="";
    public static String rec_location="";
    public static String rec_date="";
    public static String rec_starttime = "";
    /**
     * Unlike rec_starttime, this one starts as null, so readers must check for null before calling
     * string methods on it.
     */
    public static String rec_starttime1;
    public static String rec_endtime="";
    public static String rec_end_date="";
    public static String rec_phone_image="";
    public static String rec_tablet_image="";

    public static String rec_address="";
    public static String rec_city="";
    public static String rec_state="";
    public static String rec_zip="";
    public static String navigationbar_phone_image="";
    public static String navigationbar_tablet_image="";
    /**
     * From here the challenge fields start as null rather than as an empty string.
     */
    public static String challenge_name;
    public static String challenge_duration;
    public static String challenge_status;
    public static String how_to_win;
    public static String challenge_image;
    public static String challengge_description;
    public static String challenge_sub_name;
    public static String history;
    public static String team;

    /**
     * Raw ArrayList fields carry no element type, so readers must cast each element; all start as
     * null.
     */
    public static ArrayList images;
    public static ArrayList arrayList1;
    public static ArrayList arrayList2;
    public static ArrayList arrayList3;
    public static ArrayList arrayList4;
    public static ArrayList animitis;
    public static ArrayList shalter;

    /**
     * string1 starts empty, while the id, location and date fields below start null.
     */
    public static String string1="";

    public static String id,user_id;
    public static String category,type,end_date,addrres_detail,detail,addrress,contact;
    public static String month,start_date;

    /**
     * Event detail fields, all null until assigned; event_title further down is the one event
     * field that starts empty.
     */
    public static String event_description;
    public static String event_heading;
    public static String event_date;
    public static String event_address;
    public static String event_id;
    public static String event_name;
    public static String event_contact;
    public static String event_condition;
    public static String event_keywords;
    public static String event_endtime;
    public static String event_startme;
    public static String event_zip;
    public static String event_phone_image;
    public static String event_subheader;
    public static String event_reg_link;
    public static String event_enddate;

    public static String event_location;
    public static String event_whole_detail;
    public static String park_name;
    public static String park_description1;
    public static String park_description2;

    /**
     * Recipe ingredient list, raw type, null until assigned.
     */
    public static ArrayList recip_ingridiants;
    /**
     * rec_id and the numbered strings below start empty, except string12, which starts null.
     */
    public static String rec_id="";
    public static String string2="";
    public static String string4="";
    public static String string5="";
    public static String string6="";
    public static String string7="";
    public static String string8="";
    public static String string9="";
    public static String string10="";
    public static String event_title="";
    public static String string12;

    /**
     * Fitness fields, null until assigned.
     */
    public static String fitness_title;
    public static String fitness_decription;
    public static String fitness_url_typ;
    public static String fitness_video_url;

    //RECIPE
    public static String recip_title;
    /**
     * Recipe fields, null until assigned.
     */
    public static String recip_des;
    public static String recip_image_url;
    public static String recip_com_image;
    public static String recip_companay_det;
    public static String recip_servive_provider;
    public static String recip_video_url;
    public static String recip_keyword;
    public static String recip_video_typ;
    public static String recip_direction;


    /**
     * These hold values in memory only. bottomsharedate writes its title and description to
     * preferences under Keys constants and does not touch these fields.
     */
    public static String bottomshare_title;
    public static String bottomshare_des;

    public static String exhibit_url;
    /**
     * Asset-relative font paths in the form Typeface.createFromAsset expects, which typase passes
     * on.
     */
    public static String title_font="fonts/Federo_Regular.ttf";
    public static String asp_bold="fonts/AsapBold.ttf";
    public static String exhibit_title;

    //SHELTER
    public static String shelter_title;
    /**
     * Shelter fields, null until assigned.
     */
    public static String shelter_detail;
    public static String shelter_link;

}
