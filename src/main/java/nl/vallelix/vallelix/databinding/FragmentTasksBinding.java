/*
 * Holds typed references to the main task screen: an app bar with a tab layout and an included top
 * toolbar, a ConfigurableSwipeViewPager, and an ExpandableFab, all under a FrameLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each view in field
 * order, wraps the included toolbar in its own binding, and then either builds the instance or
 * throws an exception naming the first ID it could not find.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vallelix.ui.view.ConfigurableSwipeViewPager;
import com.vallelix.ui.view.ExpandableFab;

import nl.vallelix.libema.R;

public final class FragmentTasksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ExpandableFab composeTaskFab;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the included toolbar layout's binding, built from the view found under toolbarInclude,
   * rather than the view itself.
   */
  @NonNull
  public final LayoutTaskTopDropDownBinding toolbarInclude;

  @NonNull
  public final ConfigurableSwipeViewPager viewPager;

  private FragmentTasksBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ExpandableFab composeTaskFab, @NonNull TabLayout tabLayout,
      @NonNull LayoutTaskTopDropDownBinding toolbarInclude,
      @NonNull ConfigurableSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.composeTaskFab = composeTaskFab;
    this.tabLayout = tabLayout;
    this.toolbarInclude = toolbarInclude;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view; for
    // example, a missing tabLayout is reported and toolbarInclude and viewPager are never checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.composeTaskFab;
      // findChildViewById is generic, so a view under this ID that is not an ExpandableFab fails
      // with ClassCastException on assignment, not with the missing-view message.
      ExpandableFab composeTaskFab = ViewBindings.findChildViewById(rootView, id);
      if (composeTaskFab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // Looked up as a plain View because only the included layout's binding knows its concrete
      // type.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The nested bind is not guarded, so any exception it throws reaches the caller directly and
      // skips the message built below.
      LayoutTaskTopDropDownBinding binding_toolbarInclude = LayoutTaskTopDropDownBinding.bind(toolbarInclude);

      id = R.id.viewPager;
      ConfigurableSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentTasksBinding((FrameLayout) rootView, appBarLayout, composeTaskFab,
          tabLayout, binding_toolbarInclude, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
