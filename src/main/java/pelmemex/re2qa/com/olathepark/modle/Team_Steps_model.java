/*
 * Carries a list of teams with each team's name and step total, both kept as strings; the list
 * field starts as an empty list, so a fresh instance can be looped over at once.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Team_Steps_model {

    private ArrayList<Teams> value = new ArrayList<Teams>();

    public ArrayList<Teams> getValue() {
        return value;
    }

    public class Teams {

        private String team_name = "";
        private String steps = "";

        public String getTeam_name() {
            return team_name;
        }

        public String getSteps() {
            return steps;
        }
    }
}
