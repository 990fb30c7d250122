/*
 * Holds the "mychallenges" list and defines Challenge, the shared row type that Mychallenges here,
 * and the element types of Activechallenge_modle and Completechallegne_modle, all extend. Because
 * every list uses the same row, a field added to Challenge appears in all three lists at once.
 * Each row exposes its values only through getters.
 */
package pelmemex.re2qa.com.olathepark.modle;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Mychallenges_modle {

    // The challenge lists share one "value" object, each under its own key.
    @SerializedName("mychallenges")
    private ArrayList<Mychallenges> value = new ArrayList<Mychallenges>();

    /**
     * Starts empty, so a holder made by its constructor returns an empty list rather than null.
     */
    public ArrayList<Mychallenges> getValue() {
        return value;
    }

    /**
     * Adds no fields, so each element holds exactly Challenge's fields.
     */
    public class Mychallenges extends Challenge {
    }

    /** One challenge row; the active and completed lists hold the same fields. */
    public static class Challenge {

        /**
         * Every value, including ids, status and dates, is kept as a string; nothing here parses
         * or compares them.
         */
        private String id = "";
        private String user_id = "";
        private String challenge_name = "";
        private String how_to_win = "";
        private String description = "";
        private String challenge_image = "";
        /**
         * The start and end dates are held as received text, with no format enforced here.
         */
        private String start_date = "";
        private String end_date = "";
        private String challenge_status = "";
        private String category = "";
        private String team_name = "";

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getChallenge_name() {
            return challenge_name;
        }

        public String getHow_to_win() {
            return how_to_win;
        }

        public String getDescription() {
            return description;
        }

        public String getChallenge_image() {
            return challenge_image;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getChallenge_status() {
            return challenge_status;
        }

        public String getCategory() {
            return category;
        }

        public String getTeam_name() {
            return team_name;
        }
    }
}
