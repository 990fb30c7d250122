/*
 * Holds one contact's name and contact string plus an int image, an image URI, an int tag and a
 * selection flag, with accessors for each. The flag lives in box and is read and written through
 * isSelected and setSelected.
 */
package pelmemex.re2qa.com.olathepark.modle;

public class Contact_model {

    String name;
    String contact;
    int image;
    /**
     * Public, so callers can change it without going through setImag_uri.
     */
    public  String imag_uri;

    public String getImag_uri() {
        return imag_uri;
    }

    public void setImag_uri(String imag_uri) {
        this.imag_uri = imag_uri;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    int tag;

    public boolean isSelected() {
        return box;
    }

    public void setSelected(boolean selected) {
        box = selected;
    }

    /**
     * Public and defaults to false; isSelected and setSelected wrap it.
     */
    public boolean box;

    /**
     * Each assignment copies a field onto itself, so the object keeps its defaults: null name and
     * contact, tag 0, image 0 and box false.
     */
    public Contact_model() {
        this.tag = tag;
        this.name = name;
        this.contact = contact;
    }

    public Contact_model(boolean isselected, String name, String contact) {
        this.box = isselected;
        this.name = name;
        this.contact = contact;
    }
    /**
     * Leaves box false, tag 0 and both image fields unset.
     */
    public Contact_model( String name, String contact) {

        this.name = name;
        this.contact = contact;
    }

}
