/*
 * Binds the bottom_nav_bar layout's views to typed fields. Both inflate overloads create the view
 * tree and pass it to bind, which finds the fab and nav_view children and throws if either is
 * absent. The root view must be a CoordinatorLayout because bind casts it to one.
 */
package com.lorvelia.bottomnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvelia.bottomnavbar.R;

public final class BottomNavBarBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final BottomNavigationView navView;

    private BottomNavBarBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fab, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.fab = fab;
        this.navView = navView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_nav_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return so control
        // reaches the error path with id still set.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.nav_view;
            BottomNavigationView navView = (BottomNavigationView) rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            // A root of any other type fails here with a ClassCastException.
            return new BottomNavBarBinding((CoordinatorLayout) rootView, fab, navView);
        }
        // Converts the numeric id into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
