/*
 * Holds a list of notification records. Their fields cover identifiers, title, description, an
 * active flag, send and remove dates, a timestamp, a sent flag, group ids and an include URL, and
 * all are plain strings. The outer object owns the list through getValue and setValue. Entries
 * come from the non-static inner class Notification, so each needs an outer instance to be
 * created. Nothing here interprets the flags or dates.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Notification_model {

    /**
     * Empty to start. getValue hands out this same list, so changes made through it are changes to
     * the model, and setValue swaps in the caller's list by reference.
     */
    private ArrayList<Notification> value = new ArrayList<Notification>();

    public ArrayList<Notification> getValue() {
        return value;
    }

    public void setValue(ArrayList<Notification> value) {
        this.value = value;
    }

    public class Notification {

        private String notification_id = "";
        private String company_id = "";
        private String notification_title = "";
        private String notification_description = "";
        /**
         * Flags such as notification_active and sent are text, not booleans, so callers must
         * compare the string values themselves.
         */
        private String notification_active = "";
        /**
         * The send date and send time are separate fields, so combining them into one point in
         * time is left to the caller.
         */
        private String send_date = "";
        private String send_time = "";
        private String remove_date = "";
        private String timestamp = "";
        private String sent = "";

        public String getNotification_id() {
            return notification_id;
        }

        public void setNotification_id(String notification_id) {
            this.notification_id = notification_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getNotification_title() {
            return notification_title;
        }

        public void setNotification_title(String notification_title) {
            this.notification_title = notification_title;
        }

        public String getNotification_description() {
            return notification_description;
        }

        public void setNotification_description(String notification_description) {
            this.notification_description = notification_description;
        }

        public String getNotification_active() {
            return notification_active;
        }

        public void setNotification_active(String notification_active) {
            this.notification_active = notification_active;
        }

        public String getSend_date() {
            return send_date;
        }

        public void setSend_date(String send_date) {
            this.send_date = send_date;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getRemove_date() {
            return remove_date;
        }

        public void setRemove_date(String remove_date) {
            this.remove_date = remove_date;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSent() {
            return sent;
        }

        public void setSent(String sent) {
            this.sent = sent;
        }

        /**
         * These accessors appear before the fields they use, which Java allows inside methods.
         * group_ids and include_url still start as "" like the other fields, because field
         * initializers run when the object is built, before any method can be called.
         */
        public String getGroup_ids() {
            return group_ids;
        }

        public void setGroup_ids(String group_ids) {
            this.group_ids = group_ids;
        }

        public String getInclude_url() {
            return include_url;
        }

        public void setInclude_url(String include_url) {
            this.include_url = include_url;
        }

        private String group_ids = "";
        private String include_url = "";
    }
}
