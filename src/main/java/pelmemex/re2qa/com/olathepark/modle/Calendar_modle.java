/*
 * Holds one calendar entry: a label in am, an int image id, and many string fields for an item's
 * dates, times, ages, fees, location, contact, images and description. Every string field starts
 * as the empty string, and any field a constructor does not take keeps that default until a setter
 * changes it. The long constructor fills the detailed item fields, while the three-argument one
 * fills only am, rec_name and image_id. Values are kept exactly as given, with no parsing or
 * checking.
 */
package pelmemex.re2qa.com.olathepark.modle;

public class Calendar_modle {
    /**
     * Holds the day number or hour label passed as am by both constructors.
     */
    String am = "";
    /**
     * Neither constructor writes this field. The three-argument one puts its event_name argument
     * into rec_name, so getEvent_name returns an empty string unless setEvent_name was called.
     */
    String event_name = "";
    /**
     * Defaults to 0 when it is set by neither a constructor nor setImage_id.
     */
    int image_id;

    private String keywords = "";
    private String rec_color = "";
    /**
     * The dates, registration date and link, and start and end times are plain strings; nothing
     * here parses them or checks that the end comes after the start.
     */
    private String rec_date = "";
    private String rec_end_date = "";
    private String rec_reg_date = "";
    private String rec_reg_link = "";
    private String rec_starttime = "";
    private String rec_endtime = "";
    /**
     * This field is set only through its setter. The same holds for max_occupancy through type and
     * for rec_city, rec_state, rec_zip and rec_tablet_image: none is a constructor parameter, so
     * each reads as an empty string until it is set.
     */
    private String rec_gender = "";
    /**
     * Ages are strings too, so nothing here enforces that they are numbers or that age_min is not
     * above age_max.
     */
    private String age_min = "";
    private String age_max = "";
    private String max_occupancy = "";
    /**
     * Member and non-member fees are kept as separate strings, with no numeric format enforced.
     */
    private String memer_fee = "";
    private String non_member_fee = "";
    private String navigationbar_phone_image = "";
    private String navigationbar_tablet_image = "";
    private String rec_location_type = "";
    private String month_rec = "";
    private String rec_location_name = "";
    private String rec_id = "";
    private String rec_category_id = "";
    private String type = "";
    private String rec_name = "";
    private String rec_subheader = "";
    private String rec_contact = "";
    private String rec_location = "";
    private String rec_address = "";
    private String rec_city = "";
    private String rec_state = "";
    private String rec_zip = "";
    /**
     * The long constructor takes only the phone image; the tablet image below has to be set
     * separately.
     */
    private String rec_phone_image = "";
    private String rec_tablet_image = "";
    private String rec_description = "";


    public String getAm() {
        return am;
    }

    public void setAm(String am) {
        this.am = am;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getRec_date() {
        return rec_date;
    }

    public void setRec_date(String rec_date) {
        this.rec_date = rec_date;
    }

    public String getRec_end_date() {
        return rec_end_date;
    }

    public void setRec_end_date(String rec_end_date) {
        this.rec_end_date = rec_end_date;
    }

    public String getRec_reg_date() {
        return rec_reg_date;
    }

    public void setRec_reg_date(String rec_reg_date) {
        this.rec_reg_date = rec_reg_date;
    }

    public String getRec_reg_link() {
        return rec_reg_link;
    }

    public void setRec_reg_link(String rec_reg_link) {
        this.rec_reg_link = rec_reg_link;
    }

    public String getRec_starttime() {
        return rec_starttime;
    }

    public void setRec_starttime(String rec_starttime) {
        this.rec_starttime = rec_starttime;
    }

    public String getRec_endtime() {
        return rec_endtime;
    }

    public void setRec_endtime(String rec_endtime) {
        this.rec_endtime = rec_endtime;
    }

    public String getRec_gender() {
        return rec_gender;
    }

    public void setRec_gender(String rec_gender) {
        this.rec_gender = rec_gender;
    }

    public String getAge_min() {
        return age_min;
    }

    public void setAge_min(String age_min) {
        this.age_min = age_min;
    }

    public String getAge_max() {
        return age_max;
    }

    public void setAge_max(String age_max) {
        this.age_max = age_max;
    }

    public String getMax_occupancy() {
        return max_occupancy;
    }

    public void setMax_occupancy(String max_occupancy) {
        this.max_occupancy = max_occupancy;
    }

    public String getMemer_fee() {
        return memer_fee;
    }

    public void setMemer_fee(String memer_fee) {
        this.memer_fee = memer_fee;
    }

    public String getNon_member_fee() {
        return non_member_fee;
    }

    public void setNon_member_fee(String non_member_fee) {
        this.non_member_fee = non_member_fee;
    }

    public String getNavigationbar_phone_image() {
        return navigationbar_phone_image;
    }

    public void setNavigationbar_phone_image(String navigationbar_phone_image) {
        this.navigationbar_phone_image = navigationbar_phone_image;
    }

    public String getNavigationbar_tablet_image() {
        return navigationbar_tablet_image;
    }

    public void setNavigationbar_tablet_image(String navigationbar_tablet_image) {
        this.navigationbar_tablet_image = navigationbar_tablet_image;
    }

    public String getRec_location_type() {
        return rec_location_type;
    }

    public void setRec_location_type(String rec_location_type) {
        this.rec_location_type = rec_location_type;
    }

    public String getMonth_rec() {
        return month_rec;
    }

    public void setMonth_rec(String month_rec) {
        this.month_rec = month_rec;
    }

    public String getRec_location_name() {
        return rec_location_name;
    }

    public void setRec_location_name(String rec_location_name) {
        this.rec_location_name = rec_location_name;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getRec_category_id() {
        return rec_category_id;
    }

    public void setRec_category_id(String rec_category_id) {
        this.rec_category_id = rec_category_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRec_name() {
        return rec_name;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public String getRec_subheader() {
        return rec_subheader;
    }

    public void setRec_subheader(String rec_subheader) {
        this.rec_subheader = rec_subheader;
    }

    public String getRec_contact() {
        return rec_contact;
    }

    public void setRec_contact(String rec_contact) {
        this.rec_contact = rec_contact;
    }

    public String getRec_location() {
        return rec_location;
    }

    public void setRec_location(String rec_location) {
        this.rec_location = rec_location;
    }

    public String getRec_address() {
        return rec_address;
    }

    public void setRec_address(String rec_address) {
        this.rec_address = rec_address;
    }

    public String getRec_city() {
        return rec_city;
    }

    public void setRec_city(String rec_city) {
        this.rec_city = rec_city;
    }

    public String getRec_state() {
        return rec_state;
    }

    public void setRec_state(String rec_state) {
        this.rec_state = rec_state;
    }

    public String getRec_zip() {
        return rec_zip;
    }

    public void setRec_zip(String rec_zip) {
        this.rec_zip = rec_zip;
    }

    public String getRec_phone_image() {
        return rec_phone_image;
    }

    public void setRec_phone_image(String rec_phone_image) {
        this.rec_phone_image = rec_phone_image;
    }

    public String getRec_tablet_image() {
        return rec_tablet_image;
    }

    public void setRec_tablet_image(String rec_tablet_image) {
        this.rec_tablet_image = rec_tablet_image;
    }

    public String getRec_description() {
        return rec_description;
    }

    public void setRec_description(String rec_description) {
        this.rec_description = rec_description;
    }

    /**
     * Returns what the long constructor stored. Because there is no setter, it returns an empty
     * string for objects built with the three-argument constructor.
     */
    public String getKeywords() {
        return keywords;
    }


    /**
     * Copies each argument into the field of the same name. Passing null stores null and replaces
     * the empty-string default, and fields not in this list, such as event_name, rec_gender and
     * the fees, stay empty.
     */
    public Calendar_modle(String am, int image_id, String keywords, String rec_date, String rec_end_date, String rec_reg_date, String rec_reg_link, String rec_starttime, String rec_endtime,
                          String age_min, String age_max, String rec_name, String rec_subheader, String rec_contact, String rec_location, String rec_address, String rec_phone_image, String rec_description) {
        this.am = am;
        this.image_id = image_id;

        this.keywords = keywords;
        this.rec_date = rec_date;
        this.rec_end_date = rec_end_date;
        this.rec_reg_date = rec_reg_date;
        this.rec_reg_link = rec_reg_link;
        this.rec_starttime = rec_starttime;
        this.rec_endtime = rec_endtime;


        this.age_min = age_min;
        this.age_max = age_max;
        this.rec_name = rec_name;
        this.rec_subheader = rec_subheader;
        this.rec_contact = rec_contact;
        this.rec_location = rec_location;
        this.rec_address = rec_address;
        this.rec_phone_image = rec_phone_image;
        this.rec_description = rec_description;

    }

    /**
     * Fills only am, rec_name and image_id. For example, new Calendar_modle("10", "Yoga", 2) gives
     * getAm() "10", getRec_name() "Yoga" and getImage_id() 2, while getEvent_name() and
     * getKeywords() still return "".
     */
    public Calendar_modle(String am, String event_name, int image_id) {
        this.am = am;
        this.rec_name = event_name;
        this.image_id = image_id;
    }
}
