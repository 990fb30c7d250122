package pelmemex.re2qa.com.olathepark.modle;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Completechallegne_modle {

    // The challenge lists share one "value" object, each under its own key.
    @SerializedName("complete")
    private ArrayList<Completechallegne> value = new ArrayList<Completechallegne>();

    public ArrayList<Completechallegne> getValue() {
        return value;
    }

    public class Completechallegne extends Mychallenges_modle.Challenge {
    }
}
