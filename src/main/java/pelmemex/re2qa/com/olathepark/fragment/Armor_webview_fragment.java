/*
 * Runs an OAuth authorization-code sign-in inside a WebView hosted by Mainfrag_activity.
 * onCreateView loads the provider's authorize URL, and the WebViewClient checks every navigation
 * for redirect_uri. A code found there goes to get_token, whose success alone calls store_info,
 * and store_info's success calls go_back. Both requests reuse the map field and this fragment's
 * own queue. A single progress dialog spans both calls, and each way out of the chain hides it.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

/**
 * Under Armour sign-in page in a WebView. The redirect to redirect_uri carries the "code", which is
 * exchanged for an access token; the token and the Under Armour user id are stored as prefs
 * "access_token" and "user_id_armour" and reported to the backend. Then the screen named by pref
 * "armor_back" opens ("home": Home_fragment, otherwise Mychallenges_main_fragment).
 */
public class Armor_webview_fragment extends Fragment {
    // The app's registration with Under Armour; none is made here.
    public static String client_id = "";
    public static String client_secret = "";
    /**
     * Built from the backend base URL, so changing Apiconfg.baseurl changes both the redirect
     * address sent to the provider and the prefix matched in shouldOverrideUrlLoading.
     */
    public static String redirect_uri = Apiconfg.baseurl + "armour_redirect";
    /**
     * Set in onAttach by a cast, so attaching to any other host throws ClassCastException.
     */
    protected Mainfrag_activity mainfrag_activity;
    protected WebView webView;
    ImageView back;
    RequestQueue requestQueue;
    Map<String, String> map;

    public static Armor_webview_fragment newInstance() {
        return new Armor_webview_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, which already needs this field for the bottom bar and the
        // queue.
        mainfrag_activity = (Mainfrag_activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any token or store request still pending when the fragment is destroyed.
        requestQueue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
        requestQueue = Volley.newRequestQueue(mainfrag_activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.armor_webview_fragment, container, false);
        back = (ImageView) rootview.findViewById(R.id.action_icon2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go_back();
            }
        });
        webView = (WebView) rootview.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A prefix match, so the redirect is caught with any query string and is not
                // loaded in the WebView.
                if (url.startsWith(redirect_uri)) {
                    String code = Uri.parse(url).getQueryParameter("code");
                    // A redirect without a code leaves the screen and makes no request.
                    if (TextUtils.isEmpty(code)) {
                        go_back();
                    } else {
                        get_token(code);
                    }
                } else {
                    // Every other URL is loaded in this same WebView; returning true below means
                    // this method handles every navigation itself.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // The redirect address is encoded as a query value, while client_id is appended as it is.
        webView.loadUrl(Apiconfg.uabase + "v7.1/oauth2/uacf/authorize/?client_id=" + client_id
                + "&response_type=code&redirect_uri=" + Uri.encode(redirect_uri));
        return rootview;
    }

    public void get_token(String code) {
        // Checked before the progress dialog opens, so no dialog is left open when offline.
        if (!Networkstatus.checkConnection(mainfrag_activity)) {
            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
            return;
        }
        // Rebuilt on each call; the listener hands back whatever the field holds when it is asked
        // for the parameters.
        map = new HashMap<>();
        map.put("grant_type", "authorization_code");
        map.put("client_id", client_id);
        map.put("client_secret", client_secret);
        map.put("code", code);
        Staticfuntions.progrss(mainfrag_activity);
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, Apiconfg.armour_token);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public Map<String, String> OnPreExecute() {
                return map;
            }

            @Override
            public void OnSuccessListener(JSONObject jsonObject) {
                try {
                    // Both values are read before either is saved, so a response missing one of
                    // them saves nothing and goes to the catch, which hides the dialog.
                    String access_token = jsonObject.getString("access_token");
                    String armour_user_id = jsonObject.getString("user_id");
                    Staticfuntions.savePreferences(mainfrag_activity, "access_token", access_token);
                    Staticfuntions.savePreferences(mainfrag_activity, "user_id_armour", armour_user_id);
                    // The dialog stays open here; store_info's callbacks close it.
                    store_info(access_token, armour_user_id);
                } catch (JSONException e) {
                    Staticfuntions.hidedialoge();
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                }
            }

            @Override
            public void OnErrorListener(String error) {
                show_error(error);
            }
        });
        volleyStringRequest.Execute(requestQueue);
    }

    /**
     * Tells the backend which Under Armour account and token belong to the app user. The progress
     * dialog opened by get_token stays up until this answers.
     */
    public void store_info(String access_token, String armour_user_id) {
        // A fresh map, so the token request's client_secret and code are not sent in this call.
        map = new HashMap<>();
        // The app's own user id from the "user_id_app" preference, or an empty string when it is
        // not set.
        map.put("user_id", Staticfuntions.readPreferences(mainfrag_activity, "user_id_app", ""));
        map.put("armour_user_id", armour_user_id);
        map.put("access_token", access_token);
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, Apiconfg.user_store_info);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public Map<String, String> OnPreExecute() {
                return map;
            }

            @Override
            public void OnSuccessListener(JSONObject jsonObject) {
                Staticfuntions.hidedialoge();
                // optString yields an empty string for a missing code, which leads to the error
                // dialog without an exception.
                if (jsonObject.optString("code").equals("success")) {
                    go_back();
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
                }
            }

            @Override
            public void OnErrorListener(String error) {
                show_error(error);
            }
        });
        volleyStringRequest.Execute(requestQueue);
    }

    /**
     * The shared failure path for both requests: it hides the dialog, shows any error text, then
     * always shows weekinternt.
     */
    void show_error(String error) {
        Staticfuntions.hidedialoge();
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
        }
        Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
    }

    public void go_back() {
        // Any value other than "home", including the empty default, returns to the challenges
        // screen.
        if (Staticfuntions.readPreferences(mainfrag_activity, "armor_back", "").equals("home")) {
            pushFragments(Home_fragment.newInstance(), true, R.anim.left_in, 0);
        } else {
            pushFragments(Mychallenges_main_fragment.newIntance(), true, R.anim.left_in, 0);
        }
    }

    public void pushFragments(Fragment fragment, boolean shouldAnimate, int in, int out) {
        // For a support Fragment this is the manager that holds this fragment, so the replace
        // swaps it out of the shared container.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shouldAnimate) {
            // Both callers pass 0 for the exit animation, so only the entering fragment animates.
            ft.setCustomAnimations(in, out);
        }
        // The new fragment is retained across configuration changes.
        fragment.setRetainInstance(true);
        // Added to the back stack, so Back undoes the replace and shows this WebView fragment
        // again.
        ft.addToBackStack(null);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }
}
