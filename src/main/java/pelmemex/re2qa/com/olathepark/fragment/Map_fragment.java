/*
 * Web page screen that shows the URL it was given in its arguments and offers search and a back
 * icon. onAttach reads "map_url" from the arguments before any view exists, and onCreateView loads
 * that URL into a JavaScript-enabled WebView that keeps link navigation inside itself. The back
 * icon reads the Keys.fragment_call preference, which the opening screen saves, to choose which
 * fragment to rebuild. Transitions from here are added to the back stack.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;

public class Map_fragment extends Fragment implements View.OnClickListener {
    public Mainfrag_activity mainfrag_activity;
    Fragment fragment;
    protected WebView webView;
    protected String url;

    public static Map_fragment newInstance() {
        return new Map_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainfrag_activity = (Mainfrag_activity) context;
        // Arguments must be set before the transaction commits, as pushFragments_web does. A
        // bundle without "map_url" yields "", and with no bundle at all url stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("map_url", "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.map_fragment, container, false);
        // Reassigns the shared static image fields to this layout's views, replacing the
        // references Home_fragment stored, so any code using Staticvaribles afterwards acts on
        // these views.
        Staticvaribles.imageView1 = (ImageView) rootview.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) rootview.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) rootview.findViewById(R.id.title_image);
        webView = (WebView) rootview.findViewById(R.id.webview);
        // MyBrowser loads each clicked link into this same view instead of handing it to another
        // app.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);

        return rootview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0);
                break;
            case R.id.action_icon2:
                Staticvaribles.imageView1.setEnabled(false);
                // The saved caller key picks the fragment to go back to. For example,
                // Keys.home_frament, saved by pushFragments_web, rebuilds Home_fragment. A value
                // that matches no branch, including the "" default, only disables the icon.
                String caller = Staticfuntions.readPreferences(mainfrag_activity, Keys.fragment_call, "");
                if (caller.equals(Keys.event_detail_fragment)) {
                    fragment = Event_detail_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                } else if (caller.equals(Keys.trail_fragment)) {
                    fragment = Trail_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                } else if (caller.equals(Keys.park_detail_fragment)) {
                    fragment = Park_detail_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                } else if (caller.equals(Keys.connect_fragment)) {
                    fragment = Connect_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                } else if (caller.equals(Keys.recprogram_detail_fragment)) {
                    fragment = Recprogram_detail_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                } else if (caller.equals(Keys.home_frament)) {
                    fragment = Home_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                } else if (caller.equals(Keys.fitness_fragment)) {
                    fragment = Fitness_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                } else if (caller.equals(Keys.fitnesspool)) {
                    // Keys.fitnesspool leads to Community_fragment, and Keys.volunteer_fragment
                    // below leads to Employment_fragment.
                    fragment = Community_fragment.newIntance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                } else if (caller.equals(Keys.volunteer_fragment)) {
                    fragment = Employment_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0);
                }
                break;
        }
    }


    /**
     * Unlike Home_fragment's version, this applies the given in and out animations and adds the
     * transaction to the back stack, so system Back restores this web page.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int in, int out) {
        FragmentManager manager = getFragmentManager();
        android.support.v4.app.FragmentTransaction ft = manager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(in, out);
        }
        fragment.setRetainInstance(true);
        ft.addToBackStack(null);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }

    static class MyBrowser extends WebViewClient {
        Context context;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        }
    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }
    }

}
