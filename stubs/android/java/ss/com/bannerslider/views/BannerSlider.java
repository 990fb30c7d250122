// Stand-in for the ss.com.bannerslider 1.x library (not served by any registry):
// a horizontally scrolling row of full-width ImageViews, one per slide, loaded with Picasso.
package ss.com.bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.List;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.RemoteBanner;

public class BannerSlider extends HorizontalScrollView {
    private final LinearLayout row;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Replaces the shown slides with one image per banner, in list order. */
    public void setBanners(List<Banner> banners) {
        row.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        for (Banner banner : banners) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            if (banner instanceof RemoteBanner) {
                Picasso.with(getContext()).load(((RemoteBanner) banner).getUrl()).into(image);
            }
        }
    }
}
