/*
 * Wraps the divider_black_10 layout, which declares no child views by ID, so the binding holds
 * only its LinearLayout root and inflate just inflates and casts.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.libema.R;

public final class DividerBlack10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividerBlack10Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBlack10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBlack10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it only after
    // inflation.
    View root = inflater.inflate(R.layout.divider_black_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBlack10Binding bind(@NonNull View rootView) {
    // No lookups happen here. The only failure is a ClassCastException when the root is not a
    // LinearLayout.
    return new DividerBlack10Binding((LinearLayout) rootView);
  }
}
