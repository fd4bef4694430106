/*
 * Main screen after login: a drawer, a bottom bar and a toolbar around a single fragment host.
 * onCreate subscribes to two messaging topics, binds the views, shows the home fragment and, on
 * Android 13 or later, asks for notification permission. Bottom-bar taps swap the hosted fragment
 * through loadFragment and record the chosen tab in flag. Drawer items either start a game
 * activity with slug and title extras or route back to the home tab. The menu icon toggles the
 * drawer, and a second icon opens a WhatsApp chat with the admin number stored in preferences.
 */
package com.lorvono.matkabull.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvono.matkabull.R;
import com.lorvono.matkabull.ui.chart.FragmentChart;
import com.lorvono.matkabull.ui.expert_forum.ExpertForumActivity;
import com.lorvono.matkabull.ui.home.FragmentHome;
import com.lorvono.matkabull.ui.play.FragmentPlay;
import com.lorvono.matkabull.ui.play_double_patti.DoublePattiActivity;
import com.lorvono.matkabull.ui.play_jodi.JodiActivity;
import com.lorvono.matkabull.ui.play_single.SingleActivity;
import com.lorvono.matkabull.ui.play_single_patti.SinglePattiActivity;
import com.lorvono.matkabull.ui.play_triple_patti.TriplePattiActivity;
import com.lorvono.matkabull.ui.profile.FragmentProfile;
import com.lorvono.matkabull.utils.Utility;
import com.lorvelia.bottomnavbar.BottomNavBar;

import java.net.URLEncoder;

public class ContainerActivity extends Utility implements View.OnClickListener {
    /**
     * Last fragment built by a navigation handler; both listeners write it and loadFragment
     * receives it.
     */
    Fragment fragment;
    DrawerLayout drawer;
    NavigationView nav_top_view;
    BottomNavBar bottom_nav_view;
    Toolbar toolbar;
    ImageView img_menu, img_whtapp;
    /**
     * Tab marker set on navigation: 1 home, 2 chart, 3 play, 4 chat, 5 profile. It stays 0 until
     * openDefaultFragment sets it to 1.
     */
    int flag = 0;
    /**
     * Text prefilled in the WhatsApp chat; it is URL-encoded before being put in the link.
     */
    String message = "Hello Admin !";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // These subscriptions run on every creation of the activity, rotation included.
        FirebaseMessaging.getInstance().subscribeToTopic("matkabullresult");
        FirebaseMessaging.getInstance().subscribeToTopic("matkabull");
        // initialization loads a new FragmentHome unconditionally. After a recreation it therefore
        // replaces whatever fragment the system restored.
        initialization();
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Earlier versions
        // show notifications without asking, so the request is skipped there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU&&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later through the activity's permission-result callback, tagged
            // with request code 123.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},123);
        }
    }


    //Initialization all View
    private void initialization() {
        drawer = findViewById(R.id.drawer_layout);
        bottom_nav_view = findViewById(R.id.bottom_nav_view);
        toolbar = findViewById(R.id.toolbar);
        // Looked up inside the toolbar, so the layout must place img_menu as a child of
        // R.id.toolbar.
        img_menu = toolbar.findViewById(R.id.img_menu);
        img_whtapp = findViewById(R.id.img_whtapp);
        nav_top_view = findViewById(R.id.nav_top_view);

        // Index 0 is the drawer's first header view. Its name and mobile come from the stored
        // login preferences through pref, which this class gets from its Utility base class.
        View headerView = nav_top_view.getHeaderView(0);
        TextView tv_title_name = headerView.findViewById(R.id.tv_title_name);
        tv_title_name.setText(pref.getPrefString(this, pref.user_name));
        TextView tv_subtitle = headerView.findViewById(R.id.tv_subtitle);
        tv_subtitle.setText(pref.getPrefString(this, pref.user_mobile));
        // Must run after img_menu is bound, because openDefaultFragment sets its visibility.
        // listener() then attaches the click handlers to the views bound above.
        openDefaultFragment();
        listener();
    }

    //Listener all setOnClickListener
    private void listener() {
        img_menu.setOnClickListener(this);
        img_whtapp.setOnClickListener(this);

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            public void onDrawerOpened(View drawerView) {

            }

            public void onDrawerClosed(View drawerView) {

            }

            public void onDrawerStateChanged(int newState) {
            }
        });

        //Bottom Navigation View
        bottom_nav_view.setBottomNavigationListener(item -> {
            // Each case builds a new fragment instance, so a tab never reuses the state of an
            // earlier visit. An id not listed here leaves fragment at its previous value, and that
            // same object is loaded again.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    fragment = new FragmentHome();
                    flag = 1;
                    break;
                case R.id.navigation_chart:
                    fragment = new FragmentChart();
                    flag = 2;
                    break;
                case R.id.navigation_play:
                    fragment = new FragmentPlay();
                    flag = 3;
                    break;
                case R.id.navigation_new_chat:
                    fragment = new FragmentChat();
                    flag = 4;
                    break;
                case R.id.navigation_profile:
                    fragment = new FragmentProfile();
                    flag = 5;
                    break;
            }
            // Passes on loadFragment's result, which is true whenever fragment is non-null.
            return loadFragment(fragment);
        });

        //Top Navigation View
        nav_top_view.setNavigationItemSelectedListener(item -> {
            Intent intent;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // This assignment alone loads nothing. The home screen appears only if the
                    // simulated click on the bottom bar's home view reaches the bottom-bar
                    // listener.
                    fragment = new FragmentHome();

                    //Bottom Navigation View find view by id
                    View bottomNavigationView = bottom_nav_view.findViewById(R.id.navigation_home);

                    //perform click on bottom navigation view
                    bottomNavigationView.performClick();
                    flag = 1;
                    // GravityCompat.START and Gravity.LEFT name the same edge only in
                    // left-to-right layouts; in right-to-left layouts START means the right edge.
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawer(Gravity.LEFT);
                    } else {
                        drawer.openDrawer(Gravity.LEFT);
                    }
                    break;
                case R.id.navigation_expert_forum:
                    // The game entries below pass a slug naming the play route plus a title. Each
                    // opens its own activity and leaves the drawer and the hosted fragment as they
                    // are.
                    startActivity(new Intent(ContainerActivity.this, ExpertForumActivity.class));
                    break;
                case R.id.navigation_single:
                    intent = new Intent(ContainerActivity.this, SingleActivity.class);
                    intent.putExtra("slug", "play/single");
                    intent.putExtra("title", "single");
                    startActivity(intent);
                    break;
                case R.id.navigation_double_patti:
                    intent = new Intent(ContainerActivity.this, DoublePattiActivity.class);
                    intent.putExtra("slug", "play/double-patti");
                    intent.putExtra("title", "double-patti");
                    startActivity(intent);
                    break;
                case R.id.navigation_single_patti:
                    intent = new Intent(ContainerActivity.this, SinglePattiActivity.class);
                    intent.putExtra("slug", "play/single-patti");
                    intent.putExtra("title", "single-patti");
                    startActivity(intent);
                    break;
                case R.id.navigation_triple_patti:
                    intent = new Intent(ContainerActivity.this, TriplePattiActivity.class);
                    intent.putExtra("slug", "play/triple-patti");
                    intent.putExtra("title", "triple-patti");
                    startActivity(intent);
                    break;
                case R.id.navigation_jodi:
                    intent = new Intent(ContainerActivity.this, JodiActivity.class);
                    intent.putExtra("slug", "play/jodi");
                    intent.putExtra("title", "jodi");
                    startActivity(intent);
                    break;
            }
            // For a NavigationView listener, returning false means the tapped item is not shown as
            // selected, so no drawer entry stays highlighted.
            return false;
        });
    }

    /**
     * Replaces whatever is in nav_host_fragment without adding to the back stack, so Back does not
     * step through earlier tabs. A null fragment loads nothing and returns false.
     */
    private boolean loadFragment(Fragment fragment) {
        //switching fragment
        if (fragment != null) {
            // commit() throws IllegalStateException once the activity has saved its state. That
            // case is caught here, and the method still returns true.
            try {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.nav_host_fragment, fragment)
                        .commit();
            }catch (IllegalStateException e){

            }

            return true;
        }
        return false;
    }


    //Open Default Fragment
    private void openDefaultFragment() {
        // Forces the drawer toggle visible whatever visibility the layout gives it.
        img_menu.setVisibility(View.VISIBLE);
        fragment = new FragmentHome();
        loadFragment(fragment);
        flag = 1;
    }


    //All Click
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_menu:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.img_whtapp:
                // The admin number is read from preferences on every tap, so a changed value takes
                // effect without recreating the activity.
                sendMsgToWhtapp(pref.getPrefString(this, pref.admin_mobile), message);
                break;
        }
    }


    //Back Key
    @Override
    public void onBackPressed() {
        // Calling finish() after the superclass makes Back always end this activity, whatever the
        // superclass did with the event.
        super.onBackPressed();
        finish();
    }


    //Send Message to Whatsapp
    private void sendMsgToWhtapp(String mobile_no, String message) {
        PackageManager packageManager = getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            // The message is URL-encoded as UTF-8 so spaces and punctuation survive in the query;
            // for example, Hello Admin ! becomes Hello+Admin+%21. The phone number is inserted as
            // stored, without encoding.
            String url = "https://api.whatsapp.com/send?phone=" + mobile_no + "&text=" + URLEncoder.encode(message, "UTF-8");
            // Pinning the intent to the WhatsApp package rules out a browser fallback. Without the
            // app installed, startActivity throws ActivityNotFoundException, and the inner catch
            // answers with a short Error toast.
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // The outer catch covers URLEncoder's checked UnsupportedEncodingException, which Java
            // never raises for UTF-8, plus anything else thrown while building the intent.
            e.printStackTrace();
        }
    }
}
