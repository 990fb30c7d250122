/*
 * TextView whose constructors all chain into the three-argument one, which applies a font loaded
 * from the asset path in the default_font string resource.
 */
package pelmemex.re2qa.com.olathepark.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import pelmemex.re2qa.com.olathepark.R;

@SuppressLint("AppCompatCustomView")
public class MTextView extends TextView{
    private static Typeface mTypeface;
    public MTextView(Context context) {
        this(context, null);
    }

    public MTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Loaded once and kept in a static field, so later views share it without rereading the
        // asset.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(R.string.default_font));
        }
        setTypeface(mTypeface);
    }
}
