/*
 * Holds shared static constants: three int codes and many string keys, and for most string fields
 * the value is the field's own name. Code that writes and reads through the same field gets the
 * same text, so a key only needs changing here. None of the string fields is final, so any class
 * can reassign one at runtime and every later use sees the new value.
 */
package pelmemex.re2qa.com.olathepark.utils;

public class Keys {

    /**
     * Unlike the two int fields below, this one is not final, so it is not a compile-time
     * constant: callers read its current value at runtime, and any assignment to it changes the
     * code for every later reader.
     */
    public static int read_calendar = 123;

    /**
     * As a static final int with a constant initializer, this value is copied into calling classes
     * when they are compiled, so changing it means recompiling them.
     */
    public static final int read_contact = 121;
    public static final int RequestPermissionCode = 1;
    /**
     * This field and devicename hold the same text, so anything stored under one in a shared
     * bundle or map is found, and overwritten, through the other.
     */
    public static String connected_devicename = "devicename";
    public static String devicename = "devicename";
    public static String connect_fragment = "connect_fragment";
    public static String type = "type";
    public static String complete = "complete";
    public static String active = "active";
    public static String challlengetype = "challlengetype";
    public static String trail_fragment = "trail_fragment";
    public static String park_fragment = "park_fragment";
    public static String home_frament = "home_frament";
    public static String user_id = "user_id";
    public static String my_challenge_main = "my_challenge_main";
    public static String id = "id";
    public static String my_challenge_frgament = "my_challenge_frgament";
    public static String my_challenge_data = "my_challenge_data";
    public static String my_challenge_detail_frament = "my_challenge_detail_frament";
    public static String data_bundle = "data_bundle";
    public static String image_array = "image_array";
    public static String image_url = "image_url";
    public static String detail = "detail";
    public static String comlete_challeged = "comlete_challeged";
    public static String eventstrat_time = "eventstrat_time";
    public static String eventend_time = "eventend_time";
    public static String event_reg_link = "event_reg_link";
    public static String event_phone_image = "event_phone_image";
    public static String event_name = "event_name";
    public static String challenge_duratrion = "challenge_duratrion";
    public static String aminities_array = "aminities_array";
    public static String include_url = "include_url";
    public static String event_heading = "event_heading";
    public static String event_description = "event_description";
    public static String event_location = "event_location";
    public static String event_address = "event_address";
    public static String park_description1 = "park_description1";
    public static String park_description2 = "park_description2";
    /**
     * Its value ends in arry rather than the field name's array, so only lookups made through this
     * field, not a literal copied from the name, will match it.
     */
    public static String park_whole_detal_array = "park_whole_detal_arry";
    public static String park_whole_detal = "park_whole_detal";
    public static String park_name = "park_name";
    public static String exhibit_title = "exhibit_title";
    public static String exhibit_url = "exhibit_url";
    public static String park_detail_fragment = "park_detail_fragment";
    public static String event_fragment = "event_fragment";
    public static String event_detail_fragment = "event_detail_fragment";
    public static String challenge_image = "challenge_image";
    public static String challenge_name = "challenge_name";
    public static String challenge_sub_name = "challenge_sub_name";
    public static String challengge_description = "challengge_description";
    public static String challenge_status = "challenge_status";
    public static String fitness_title = "fitness_title";
    public static String fitness_decription = "fitness_decription";
    public static String fitness_video_url = "fitness_video_url";
    public static String fitnesspool = "fitnesspool";
    public static String fitness_url_typ = "fitness_url_typ";
    public static String fitness_fragment = "fitness_fragment";
    public static String my_challenge_step_frament ="my_challenge_step_frament";
    public static String bottomshare = "bottomshare";
    public static String bottomshare_title = "bottomshare_title";
    public static String bottomshare_des = "bottomshare_des";
    public static String shalter_array = "shalter_array";
    public static String shelter_detail = "shelter_detail";
    public static String shelter_link = "shelter_link";
    public static String shelter_title = "shelter_title";
    public static String category = "category";
    public static String recprogram_fragment = "recprogram_fragment";
    public static String recprogram_detail_fragment = "recprogram_detail_fragment";
    public static String how_to_win = "how_to_win";
    public static String notification_id = "notification_id";
    public static String notification_active = "notification_active";
    public static String notification_title = "notification_title";
    public static String notification_description = "notification_description";
    /**
     * Both this key and the next are stored as frament text rather than fragment, so anything
     * matching on the string must go through these fields.
     */
    public static String fragment_call = "frament_call";
    public static String fragment_call_search = "frament_call_search";

//recapi
public static String recip_whole_detail_array = "recip_whole_detail_array";
/**
 * The recip keys here follow the same rule as most of the class: each value repeats its field name
 * exactly.
 */
public static String recip_whole_detail = "recip_whole_detail";
public static String recip_image_url = "recip_image_url";
public static String recip_video_typ = "recip_video_typ";
public static String recip_video_url = "recip_video_url";
public static String recip_des = "recip_des";
public static String recip_ingridiants = "recip_ingridiants";
public static String recip_direction = "recip_direction";
public static String recip_com_image = "recip_com_image";
public static String recip_companay_det = "recip_companay_det";
public static String recip_keyword = "recip_keyword";
    public static String recip_servive_provider = "recip_servive_provider";
    public static String recip_title = "recip_title";

    //event api
public static String event_contact = "event_contact";
    public static String event_subheader = "event_subheader";
    public static String event_date = "event_date";
    public static String event_condition = "event_condition";

    public static String mychallenges = "mychallenges";
    public static String searcg_fragment = "searcg_fragment";
    public static String event_keywords = "event_keywords";
    public static String event_zip = "event_zip";

    /**
     * A key separate from data_bundle, so two bundle entries can sit side by side under different
     * names.
     */
    public static String data_bundle1 = "data_bundle1";
    ///parklist
    public static String park_prefersces = "park_prefersces";
    /**
     * Here the field name and the value differ: the text is just value, which would collide with
     * any other key named value in the same map.
     */
    public static String json_value = "value";

    public static String contact = "contact";
    public static String volunteer_fragment = "volunteer_fragment";
    public static String team = "team";

    /**
     * These date keys are plain names with no prefix, so they stay distinct from the
     * event-prefixed keys such as eventstrat_time.
     */
    public static String remove_date = "remove_date";
public static String start_date = "start_date";
public static String end_date = "end_date";

    public static String send_date = "send_date";
    public static String month = "month";

    /**
     * Like send_date, these keys hold only their own names; nothing here ties a value type to a
     * key, so the writer and the reader must agree on it.
     */
    public static String send_time = "send_time";
    public static String addrres_detail = "addrres_detail";
    public static String addrress = "addrress";
    public static String history = "history";


}
