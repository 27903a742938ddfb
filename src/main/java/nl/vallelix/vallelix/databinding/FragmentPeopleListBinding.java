/*
 * Binds fragment_people_list, a ConstraintLayout holding a FilterView and a FragmentContainerView.
 * inflate produces the view tree and optionally adds it to a parent, then bind finds both children
 * by id and throws at the first one absent, naming it. A returned instance therefore always has
 * both views.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.FilterView;

import nl.vallelix.libema.R;

public final class FragmentPeopleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterView filterView;

  /**
   * This class only finds the container view by id; it adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentPeopleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterView filterView, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root; it is added as a child only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_people_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleListBinding bind(@NonNull View rootView) {
    int id;
    // filterView is checked first, so if both views are absent the exception names filterView; if
    // only the container is absent, id is R.id.fragmentContainer when the block is left.
    missingId: {
      id = R.id.filterView;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentPeopleListBinding((ConstraintLayout) rootView, filterView,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
