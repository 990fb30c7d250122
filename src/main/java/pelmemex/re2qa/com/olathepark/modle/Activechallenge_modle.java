package pelmemex.re2qa.com.olathepark.modle;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Activechallenge_modle {

    // The challenge lists share one "value" object, each under its own key.
    @SerializedName("active")
    private ArrayList<Activechallenge> value = new ArrayList<Activechallenge>();

    public ArrayList<Activechallenge> getValue() {
        return value;
    }

    public class Activechallenge extends Mychallenges_modle.Challenge {
    }
}
