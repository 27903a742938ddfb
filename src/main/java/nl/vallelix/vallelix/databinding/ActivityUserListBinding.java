/*
 * Binds the activity_user_list layout: a CoordinatorLayout root with an app bar, a toolbar, a
 * TabLayout and a ViewPager. inflate builds the views and calls bind. bind resolves the four
 * children in order and throws a NullPointerException naming the first missing id. Callers take
 * getRoot as the screen's view and use the public fields to wire up the pager and tabs.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import nl.vallelix.libema.R;

public final class ActivityUserListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Tab strip; linking it to usersViewPager is left to the caller.
   */
  @NonNull
  public final TabLayout usersTabLayout;

  @NonNull
  public final ViewPager usersViewPager;

  private ActivityUserListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar,
      @NonNull TabLayout usersTabLayout, @NonNull ViewPager usersViewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.usersTabLayout = usersTabLayout;
    this.usersViewPager = usersViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form. The root's XML layout params are not applied because there is no parent to
    // generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; the optional attach below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is appBarLayout, toolbar, usersTabLayout, then usersViewPager. On a break, id
    // keeps the id that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usersTabLayout;
      TabLayout usersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (usersTabLayout == null) {
        break missingId;
      }

      id = R.id.usersViewPager;
      ViewPager usersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (usersViewPager == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityUserListBinding((CoordinatorLayout) rootView, appBarLayout, toolbar,
          usersTabLayout, usersViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
