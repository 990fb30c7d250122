/*
 * Hosts every fragment in a single container and handles the bottom navigation bar. onCreate runs
 * VolleySetup.init, wires up the bar, asks for permissions that are missing, and shows Home only
 * on a fresh start, because after recreation the fragment manager restores the fragment that was
 * showing. Selecting Share changes no fragment: it reads the title and description from the
 * bottomshare preferences into static fields and passes them to the share helper.
 */
package pelmemex.re2qa.com.olathepark.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.fragment.Home_fragment;
import pelmemex.re2qa.com.olathepark.fragment.More_fragment;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.VolleySetup;

/**
 * The app's one host screen: every fragment replaces android.R.id.tabcontent, and the bottom
 * navigation opens Home and More and shares what the current list stored for sharing.
 */
public class Mainfrag_activity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Public so that hosted fragments can reach the bar, for example to show it.
     */
    public BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainfrag_activity);
        VolleySetup.init(this);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);
        Staticfuntions.removeShiftMode(bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        if (!Staticfuntions.checkPermission(this)) {
            // Passes the current grant status of the contacts, calendar and phone permissions to
            // the request helper.
            Staticfuntions.requestPermission(this,
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS),
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR),
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE));
        }
        if (savedInstanceState == null) {
            show(Home_fragment.newInstance());
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.navigation_share) {
            Staticvaribles.bottomshare = getSharedPreferences(Keys.bottomshare, Context.MODE_PRIVATE);
            Strings.bottomshare_title = Staticvaribles.bottomshare.getString(Keys.bottomshare_title, "");
            Strings.bottomshare_des = Staticvaribles.bottomshare.getString(Keys.bottomshare_des, "");
            Staticfuntions.sharedata(this, Strings.bottomshare_title, Strings.bottomshare_des);
            // Returning false leaves the previously selected item highlighted, because Share opens
            // no screen of its own.
            return false;
        }
        // Any item other than Share and More, Home included, shows Home; a fresh fragment is
        // created even when the same item is picked again.
        show(item.getItemId() == R.id.navigation_more ? More_fragment.newInstance() : Home_fragment.newInstance());
        return true;
    }

    private void show(Fragment fragment) {
        // Replaces whatever is in the shared container; this transaction adds nothing to the back
        // stack.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.tabcontent, fragment).commit();
    }
}
