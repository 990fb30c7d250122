/*
 * Holds a list of entries that pair a user name and last initial with a step count, all stored as
 * strings. The inner class Mychallegessteps is non-static, so each entry is built from an outer
 * instance.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Mychallegessteps_modle {

    private ArrayList<Mychallegessteps> value = new ArrayList<Mychallegessteps>();

    public ArrayList<Mychallegessteps> getValue() {
        return value;
    }

    public void setValue(ArrayList<Mychallegessteps> value) {
        this.value = value;
    }

    public class Mychallegessteps {

        private String user_name = "";
        /**
         * The step count is text, so ordering entries by steps needs parsing first. As strings,
         * "900" sorts after "1200".
         */
        private String steps = "";
        private String last_initial = "";

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getSteps() {
            return steps;
        }

        public void setSteps(String steps) {
            this.steps = steps;
        }

        public String getLast_initial() {
            return last_initial;
        }

        public void setLast_initial(String last_initial) {
            this.last_initial = last_initial;
        }
    }
}
