// Stand-in for the ss.com.bannerslider 1.x library (not served by any registry):
// the base type of one slide shown by BannerSlider.
package ss.com.bannerslider.banners;

public abstract class Banner {
}
