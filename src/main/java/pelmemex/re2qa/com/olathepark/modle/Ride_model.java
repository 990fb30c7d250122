/*
 * Holds a list of ride records read from a JSON reply, where the array sits under the key "DATA".
 * Each Rides entry exposes its id, step count and published value as strings, plus a selected flag
 * that callers toggle for a row.
 */
package pelmemex.re2qa.com.olathepark.modle;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Ride_model {

    @SerializedName("DATA")
    private ArrayList<Rides> value = new ArrayList<Rides>();

    public ArrayList<Rides> getValue() {
        return value;
    }

    public static class Rides {

        private String id = "";
        private String steps = "";
        private String published = "";
        // Selection state of the row, not part of the JSON.
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getSteps() {
            return steps;
        }

        public String getPublished() {
            return published;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
