/*
 * Wraps fragment_options_group, whose root view is itself a RecyclerView, so binding needs no
 * child lookups: inflate builds the tree and bind only checks for null and casts.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.libema.R;

public final class FragmentOptionsGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, exposed under a list name for callers that fill it.
   */
  @NonNull
  public final RecyclerView groupOptionsList;

  private FragmentOptionsGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView groupOptionsList) {
    this.rootView = rootView;
    this.groupOptionsList = groupOptionsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_options_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsGroupBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and yield a binding whose root is null;
    // here it fails at once with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView groupOptionsList = (RecyclerView) rootView;

    return new FragmentOptionsGroupBinding((RecyclerView) rootView, groupOptionsList);
  }
}
