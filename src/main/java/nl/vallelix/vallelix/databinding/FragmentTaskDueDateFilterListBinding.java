/*
 * Gives typed access to the fragment_task_due_date_filter_list layout: two AppCompatCheckBox views
 * and three included sub-layouts, each wrapped in its own binding. Both inflate overloads build
 * the view tree and pass its root to bind. bind checks the ids in a fixed order and calls the
 * private constructor only when all of them are found; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

/**
 * The root must be a ConstraintLayout, which bind enforces with a cast.
 */
public final class FragmentTaskDueDateFilterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewMergedClearFiltersButtonBinding btnClearFilters;

  @NonNull
  public final AppCompatCheckBox checkBoxDueWithin24Hours;

  @NonNull
  public final AppCompatCheckBox checkBoxOverdue;

  /**
   * Both dividers share the DividerBlack10Binding type and are told apart only by the id they were
   * found under.
   */
  @NonNull
  public final DividerBlack10Binding dividerDueWithin24Hours;

  @NonNull
  public final DividerBlack10Binding dividerOverdue;

  private FragmentTaskDueDateFilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMergedClearFiltersButtonBinding btnClearFilters,
      @NonNull AppCompatCheckBox checkBoxDueWithin24Hours,
      @NonNull AppCompatCheckBox checkBoxOverdue,
      @NonNull DividerBlack10Binding dividerDueWithin24Hours,
      @NonNull DividerBlack10Binding dividerOverdue) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.checkBoxDueWithin24Hours = checkBoxDueWithin24Hours;
    this.checkBoxOverdue = checkBoxOverdue;
    this.dividerDueWithin24Hours = dividerDueWithin24Hours;
    this.dividerOverdue = dividerOverdue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDueDateFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDueDateFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind always receives the layout
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_due_date_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDueDateFilterListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view that was not found.
    int id;
    // Order decides the report: if btnClearFilters and checkBoxOverdue are both missing, only
    // btnClearFilters is named.
    missingId: {
      id = R.id.btnClearFilters;
      View btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }
      // The clear-filters button is an included layout, so the view found here is wrapped in its
      // own binding before the checkboxes are checked.
      ViewMergedClearFiltersButtonBinding binding_btnClearFilters = ViewMergedClearFiltersButtonBinding.bind(btnClearFilters);

      id = R.id.checkBoxDueWithin24Hours;
      AppCompatCheckBox checkBoxDueWithin24Hours = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDueWithin24Hours == null) {
        break missingId;
      }

      id = R.id.checkBoxOverdue;
      AppCompatCheckBox checkBoxOverdue = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOverdue == null) {
        break missingId;
      }

      id = R.id.dividerDueWithin24Hours;
      View dividerDueWithin24Hours = ViewBindings.findChildViewById(rootView, id);
      if (dividerDueWithin24Hours == null) {
        break missingId;
      }
      DividerBlack10Binding binding_dividerDueWithin24Hours = DividerBlack10Binding.bind(dividerDueWithin24Hours);

      id = R.id.dividerOverdue;
      View dividerOverdue = ViewBindings.findChildViewById(rootView, id);
      if (dividerOverdue == null) {
        break missingId;
      }
      DividerBlack10Binding binding_dividerOverdue = DividerBlack10Binding.bind(dividerOverdue);

      // Reached only after every lookup succeeded. rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentTaskDueDateFilterListBinding((ConstraintLayout) rootView,
          binding_btnClearFilters, checkBoxDueWithin24Hours, checkBoxOverdue,
          binding_dividerDueWithin24Hours, binding_dividerOverdue);
    }
    // id holds the value set just before the failed lookup, which getResourceName turns into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
