/*
 * Binds the fragment_new_features layout and exposes its horizontal ProgressBar and its
 * RecyclerView. Instances come either from inflate, which inflates unattached, optionally adds the
 * root to a parent and calls bind, or from bind on a LinearLayout root that is already inflated.
 * bind throws a NullPointerException naming the first of the two ids that it cannot find.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentNewFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final RecyclerView newFeaturesRecyclerView;

  /**
   * Private: bind is the only caller, and it passes views only after both null checks.
   */
  private FragmentNewFeaturesBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar horizontalProgressBar, @NonNull RecyclerView newFeaturesRecyclerView) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.newFeaturesRecyclerView = newFeaturesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with false, parent may be null.
   */
  @NonNull
  public static FragmentNewFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout root even when attaching; the root is added to
    // the parent separately.
    View root = inflater.inflate(R.layout.fragment_new_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // horizontalProgressBar is checked first, so if both views are missing, the message names
    // horizontalProgressBar.
    missingId: {
      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.newFeaturesRecyclerView;
      RecyclerView newFeaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newFeaturesRecyclerView == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new FragmentNewFeaturesBinding((LinearLayout) rootView, horizontalProgressBar, newFeaturesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
