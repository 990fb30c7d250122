package pelmemex.re2qa.com.olathepark.modle;

public class More_model {

    private int field;
    private int image;

    public More_model(int field, int image) {
        this.field = field;
        this.image = image;
    }

    public int getField() {
        return field;
    }

    public int getImage() {
        return image;
    }
}
