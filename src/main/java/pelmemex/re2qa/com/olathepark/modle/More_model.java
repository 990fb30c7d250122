/*
 * An immutable pair of two int values, name and image, fixed in the constructor and read through
 * getters.
 */
package pelmemex.re2qa.com.olathepark.modle;

public class More_model {

    private int name;
    private int image;

    public More_model(int name, int image) {
        this.name = name;
        this.image = image;
    }

    public int getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
