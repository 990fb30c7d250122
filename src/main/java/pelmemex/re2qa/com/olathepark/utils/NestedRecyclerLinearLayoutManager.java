package pelmemex.re2qa.com.olathepark.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

// Vertical; the support library's auto-measure sizes a wrap_content child list to all its rows.
public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {

    public NestedRecyclerLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
