/*
 * Runs the main screen: a navigation drawer whose header shows the stored user name and mobile
 * number, and a container into which the home or chart fragment is swapped. onCreate subscribes to
 * two push topics, then initialization looks up the views, loads the home fragment and wires the
 * click and drawer listeners. A toolbar icon toggles the drawer, a second icon opens a chat with
 * the admin number that the home fragment saves in preferences, and logout clears preferences and
 * returns to login.
 */
package com.lorvono.matkabull.ui.master;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvono.matkabull.R;
import com.lorvono.matkabull.ui.chart.FragmentChart;
import com.lorvono.matkabull.ui.login.LoginActivity;
import com.lorvono.matkabull.utils.Utility;

import java.net.URLEncoder;

public class ContainerActivityNew extends Utility implements View.OnClickListener {
    DrawerLayout drawer;
    ImageView img_menu;
    NavigationView nav_top_view;
    Toolbar toolbar;
    /**
     * Set to 1 whenever the home fragment is loaded; choosing the chart leaves it unchanged.
     */
    int flag = 0;
    Fragment fragment;
    /**
     * Prefilled chat text; it is URL-encoded before use, so it reaches the link as
     * Hello+Admin+%21.
     */
    String message = "Hello Admin !";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_new);
        // Subscribes the device to both push topics each time the activity is created.
        FirebaseMessaging.getInstance().subscribeToTopic("matkabullresult");
        FirebaseMessaging.getInstance().subscribeToTopic("matkabull");
        initialization();
    }

    private void initialization() {
        drawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        img_menu = toolbar.findViewById(R.id.img_menu);
        nav_top_view = findViewById(R.id.nav_top_view);
        // The header is a separate view inside the NavigationView, so its text views must be found
        // through it and not through the activity.
        View headerView = nav_top_view.getHeaderView(0);
        TextView tv_user_name = headerView.findViewById(R.id.tv_title_name);
        tv_user_name.setText(pref.getPrefString(this, "user_name"));
        TextView tv_user_mobile = headerView.findViewById(R.id.tv_subtitle);
        tv_user_mobile.setText(pref.getPrefString(this, "user_mobile"));
        openDefaultFragment();
        listener();
    }

    private void listener() {

        img_menu.setOnClickListener(this);
        findViewById(R.id.img_whtapp).setOnClickListener(this);
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Home and chart replace the content, and logout wipes preferences, opens login and
        // finishes this activity.
        nav_top_view.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            switch (id) {

                case R.id.navigation_home: {
                    fragment = new FragmentHomeNew();
                    loadFragment(fragment);
                    flag=1;
                    break;
                }
                case R.id.navigation_chart: {
                    fragment = new FragmentChart();
                    loadFragment(fragment);
                    break;
                }

                case R.id.navigation_logout: {
                    pref.clearAll(this);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                }
            }
            // Toggles the drawer after any item, including ids not matched above: it closes the
            // drawer if it is open and opens it otherwise.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(Gravity.LEFT);
            } else {

                drawer.openDrawer(Gravity.LEFT);
            }
            // Returning false leaves the tapped item not shown as selected in the drawer.
            return false;
        });
    }

    /**
     * Replaces whatever is in the host container and returns false only for a null fragment. An
     * IllegalStateException from commit, which is thrown once the activity state has been saved,
     * is swallowed, so the swap is skipped but true is still returned.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            try {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, fragment)
                        .commit();
            } catch (IllegalStateException ignored) {
            }
            return true;
        }

        return false;
    }

    private void openDefaultFragment() {
        img_menu.setVisibility(View.VISIBLE);
        fragment = new FragmentHomeNew();
        loadFragment(fragment);
        flag = 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_menu: {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;
            }
            case R.id.img_whtapp: {
                // The admin number is written to preferences by the home fragment after a
                // successful load.
                sendMsgToWhtapp(pref.getPrefString(this, "admin_mobile"), message);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish() closes the activity whatever that handling
        // did.
        super.onBackPressed();
        finish();

    }

    /**
     * Builds a click-to-chat link with the number as given and the message URL-encoded, then
     * limits the intent to one app package. If that app is missing, the launch throws
     * ActivityNotFoundException and a short toast is shown. An encoding failure is caught by the
     * outer handler and only logged.
     */
    private void sendMsgToWhtapp(String number, String message) {
        PackageManager pm = getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);

        try {

            String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(message, "UTF-8");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse(url));
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
