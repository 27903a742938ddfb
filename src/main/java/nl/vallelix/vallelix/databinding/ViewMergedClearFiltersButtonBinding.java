package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ViewMergedClearFiltersButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearFilters;

  @NonNull
  public final LinearLayout layoutClearFilters;

  private ViewMergedClearFiltersButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnClearFilters, @NonNull LinearLayout layoutClearFilters) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.layoutClearFilters = layoutClearFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergedClearFiltersButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergedClearFiltersButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent is used only for the root's layout params; the explicit addView
    // below is what attaches it, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.view_merged_clear_filters_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergedClearFiltersButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnClearFilters;
      // The result is assigned to a Button, so a view with this id that is not a Button makes bind
      // throw ClassCastException rather than reach the missing-id path.
      Button btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.layoutClearFilters;
      // Checked only after btnClearFilters is found; if both are missing, id still holds
      // R.id.btnClearFilters and the exception names that one.
      LinearLayout layoutClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearFilters == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind requires the outer view to be one.
      return new ViewMergedClearFiltersButtonBinding((LinearLayout) rootView, btnClearFilters, layoutClearFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
