/*
 * Endpoint address constants for the app's web services. Most are built by appending a path to one
 * of two base addresses, read from the parks.baseurl and parks.uabase system properties, with
 * built-in defaults when unset. All joining happens once, when the class is initialized. So the
 * properties must be set before the class is first used, and reassigning baseurl or uabase later
 * does not change the derived fields.
 */
package pelmemex.re2qa.com.olathepark.webservices;

public class Apiconfg {

    /**
     * Defaults end with a slash because every derived path is appended without one. A property
     * value lacking the trailing slash yields strings where the host runs straight into
     * apis/login.
     */
    public static String baseurl = System.getProperty("parks.baseurl", "http://parksapp.example/");
    public static String uabase = System.getProperty("parks.uabase", "https://api.ua.com/");

    public static String connect = baseurl + "apis/Connect";
    public static String rec_program = baseurl + "apis/rec_list_bymonth";
    /**
     * Ends with an open query parameter, and callers append the keyword text to it.
     */
    public static String search = baseurl + "apis/search?keyword=";

    public static String recipe = baseurl + "apis/recipe";
    public static String park = baseurl + "apis/parks_list";
    public static String trail_list = baseurl + "apis/trails_list";
    public static String my_challenges = baseurl + "apis/challenges_app";
    public static String notification = baseurl + "apis/notification_list";
    public static String events = baseurl + "apis/event_list_bymonth";
    public static String search_url = "https://www.google.com/maps/search/" ;

    public static String fitness_program = baseurl + "apis/fitness_program";
    public static String fitness_video = baseurl + "apis/fitness_video";
    public static String community_center = baseurl + "apis/community_center";
    public static String calenderEventsData = baseurl + "apis/eventdate";
    public static String user_challenge_registration = baseurl + "apis/user_challenge_registration";
    public static String user_challenges = baseurl + "apis/user_challenges";

    public static String weather_url = "https://rainoutline.com/search?k=OPRD";
    public static String employment_url = "http://www.city.example/services/employment";
    public static String PelmemexCaless_url = "http://www.olathehealth.org/CourseCatalog#.WmBuRiOB3zt";
    /**
     * Built on uabase rather than baseurl, as is device_detail, so the two bases can point at
     * different hosts independently.
     */
    public static String armour_token = uabase + "v7.1/oauth2/uacf/access_token/";
    public static String ids_compare = baseurl + "apis/challenge_exists";
    public static String challenge_activity = baseurl + "apis/challenge_activity";
    /**
     * Like search, ends with an open query parameter for the manufacturer value.
     */
    public static String device_detail = uabase + "v7.1/device/?manufacturer=";
    public static String armour_data = baseurl + "apis/armour_data";
    public static String wellness_wednesdays = baseurl + "apis/wellness_wednesdays";
    public static String user_store_info = baseurl + "apis/armour_user1";

    public static String register_url = "https://apm.activecommunities.com/olatheparksrec/Home";
    public static String regiter_token = baseurl + "apis/menu_list";

    public static String rec_by_date = baseurl + "apis/rec_by_date";
    public static String team_challenge = baseurl + "apis/team_challenge";
    public static String login = baseurl + "apis/login";
    public static String register = baseurl + "apis/register";
    public static String saveworkout = baseurl + "apis/challenge_activity_new";
    public static String forgot_password = baseurl + "apis/forget_password";

}
