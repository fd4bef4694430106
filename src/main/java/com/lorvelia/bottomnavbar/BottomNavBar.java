package com.lorvelia.bottomnavbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvelia.bottomnavbar.databinding.BottomNavBarBinding;

/**
 * Bottom bar of the main screen: a BottomNavigationView (menu bottom_nav_menu) and a
 * FloatingActionButton, inflated from bottom_nav_bar.xml. Its item views carry the menu item
 * ids, so findViewById(R.id.navigation_home).performClick() selects a tab.
 */
public class BottomNavBar extends FrameLayout {

    private final BottomNavBarBinding binding;

    public BottomNavBar(@NonNull Context context) {
        // Code-only construction with no attributes; inflates the same layout as the XML
        // constructor.
        this(context, null);
    }

    public BottomNavBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated bar becomes a child of this FrameLayout without a
        // separate addView.
        binding = BottomNavBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public interface OnBottomNavigationListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    // Hands the selection of a tab to the listener; its result says whether the tab is selected
    @SuppressWarnings("deprecation")
    public void setBottomNavigationListener(OnBottomNavigationListener listener) {
        // Replaces any earlier listener; the boolean it returns decides whether the tapped tab is
        // shown as selected.
        binding.navView.setOnNavigationItemSelectedListener(listener::onNavigationItemSelected);
    }
}
