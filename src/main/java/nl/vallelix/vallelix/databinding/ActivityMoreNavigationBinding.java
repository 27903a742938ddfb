/*
 * Gives typed access to the activity_more_navigation layout: a CoordinatorLayout root with an
 * ExpandableFab, an app bar, a FragmentContainerView, a SpeedDialOverlayLayout and an included
 * toolbar. The include is exposed as its own MainToolbarBinding, built by passing the included
 * view to MainToolbarBinding.bind. bind checks each child by id in order and throws naming the
 * first one absent.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.vallelix.ui.view.ExpandableFab;

import nl.vallelix.libema.R;

public final class ActivityMoreNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExpandableFab fabMain;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final SpeedDialOverlayLayout speedDialOverlayLayout;

  /**
   * A nested binding rather than a view, built from the view found under R.id.toolbarInclude; the
   * included views are reached through it.
   */
  @NonNull
  public final MainToolbarBinding toolbarInclude;

  private ActivityMoreNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpandableFab fabMain, @NonNull AppBarLayout mainAppbar,
      @NonNull FragmentContainerView navHostFragmentContainer,
      @NonNull SpeedDialOverlayLayout speedDialOverlayLayout,
      @NonNull MainToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.fabMain = fabMain;
    this.mainAppbar = mainAppbar;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.speedDialOverlayLayout = speedDialOverlayLayout;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is invoked on it.
    View root = inflater.inflate(R.layout.activity_more_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it naming the view that came back
      // null.
      id = R.id.fabMain;
      ExpandableFab fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.navHostFragmentContainer;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.speedDialOverlayLayout;
      SpeedDialOverlayLayout speedDialOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedDialOverlayLayout == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // Taken as a plain View because the included layout is bound separately by
      // MainToolbarBinding.bind.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates out directly and does not go through the
      // missing-id message below.
      MainToolbarBinding binding_toolbarInclude = MainToolbarBinding.bind(toolbarInclude);

      return new ActivityMoreNavigationBinding((CoordinatorLayout) rootView, fabMain, mainAppbar,
          navHostFragmentContainer, speedDialOverlayLayout, binding_toolbarInclude);
    }
    // Reached only by a break; e.g. if fabMain is found but main_appbar is not, id is
    // R.id.main_appbar and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
