/*
 * Holds typed references to the views of the sort-by layout: a group that picks the sort field
 * (creation date, due date or task name) and a group that picks ascending or descending order,
 * inside a scroll view under a ConstraintLayout root. Both inflate overloads inflate the layout
 * and hand its root to bind, and callers can also call bind directly on a root that is already
 * inflated. bind looks up each required view in turn. It then either builds the instance or throws
 * an exception naming the first view it could not find, so every field of a built instance is
 * non-null.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentTaskSortByFilterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGrpSortBy;

  @NonNull
  public final RadioGroup radioGrpSortOrder;

  @NonNull
  public final RadioButton radioSortAscending;

  @NonNull
  public final RadioButton radioSortByCreationDate;

  @NonNull
  public final RadioButton radioSortByDueDate;

  @NonNull
  public final RadioButton radioSortByTaskName;

  @NonNull
  public final RadioButton radioSortDescending;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtSortingOrder;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentTaskSortByFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGrpSortBy, @NonNull RadioGroup radioGrpSortOrder,
      @NonNull RadioButton radioSortAscending, @NonNull RadioButton radioSortByCreationDate,
      @NonNull RadioButton radioSortByDueDate, @NonNull RadioButton radioSortByTaskName,
      @NonNull RadioButton radioSortDescending, @NonNull ScrollView scrollView,
      @NonNull TextView txtSortingOrder) {
    this.rootView = rootView;
    this.radioGrpSortBy = radioGrpSortBy;
    this.radioGrpSortOrder = radioGrpSortOrder;
    this.radioSortAscending = radioSortAscending;
    this.radioSortByCreationDate = radioSortByCreationDate;
    this.radioSortByDueDate = radioSortByDueDate;
    this.radioSortByTaskName = radioSortByTaskName;
    this.radioSortDescending = radioSortDescending;
    this.scrollView = scrollView;
    this.txtSortingOrder = txtSortingOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskSortByFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskSortByFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // are resolved against it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_task_sort_by_filter, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSortByFilterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its ID can be reported.
    int id;
    // id always holds the ID of the lookup last attempted, so after a break it names the first
    // missing view; for example, if radioGrpSortBy is found but radioGrpSortOrder is not, the
    // error names radioGrpSortOrder and no later view is checked.
    missingId: {
      id = R.id.radioGrpSortBy;
      RadioGroup radioGrpSortBy = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpSortBy == null) {
        break missingId;
      }

      id = R.id.radioGrpSortOrder;
      RadioGroup radioGrpSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpSortOrder == null) {
        break missingId;
      }

      id = R.id.radioSortAscending;
      RadioButton radioSortAscending = ViewBindings.findChildViewById(rootView, id);
      if (radioSortAscending == null) {
        break missingId;
      }

      id = R.id.radioSortByCreationDate;
      RadioButton radioSortByCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (radioSortByCreationDate == null) {
        break missingId;
      }

      id = R.id.radioSortByDueDate;
      RadioButton radioSortByDueDate = ViewBindings.findChildViewById(rootView, id);
      if (radioSortByDueDate == null) {
        break missingId;
      }

      id = R.id.radioSortByTaskName;
      RadioButton radioSortByTaskName = ViewBindings.findChildViewById(rootView, id);
      if (radioSortByTaskName == null) {
        break missingId;
      }

      id = R.id.radioSortDescending;
      RadioButton radioSortDescending = ViewBindings.findChildViewById(rootView, id);
      if (radioSortDescending == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtSortingOrder;
      TextView txtSortingOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSortingOrder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentTaskSortByFilterBinding((ConstraintLayout) rootView, radioGrpSortBy,
          radioGrpSortOrder, radioSortAscending, radioSortByCreationDate, radioSortByDueDate,
          radioSortByTaskName, radioSortDescending, scrollView, txtSortingOrder);
    }
    // getResourceName returns the qualified package:type/entry form, so the message carries the
    // full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
