/*
 * Holds a key and a value string; with no setters, both start null.
 */
package pelmemex.re2qa.com.olathepark.modle;

public class Title_model {

    private String key;

    public String getKey() {
        return key;
    }
    private String value;

    public String getValue() {
        return value;
    }
}
