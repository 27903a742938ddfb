/*
 * Holds typed references to the views of the combined sort-and-filter layout: five filter rows, an
 * "assigned by me" switch with its container and label, two dividers, a clear-filters button, and
 * the same sort-field and sort-order radio groups as the sort-by layout, inside a scroll view
 * under a ConstraintLayout root. Several entries are included layouts, so their fields hold the
 * binding for that layout rather than a plain view. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds each view in field order, wraps included ones as soon as they
 * are found, and either builds the instance or throws an exception naming the first missing ID.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentTaskSortFilterOptionsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the root view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's own binding, built from the view found under btnClearFilters, so
   * callers reach its inner views through this object.
   */
  @NonNull
  public final ViewMergedClearFiltersButtonBinding btnClearFilters;

  @NonNull
  public final ConstraintLayout containerAssignedByMe;

  /**
   * Both dividers use the same included layout, so they share a binding type but are separate
   * instances found under separate IDs.
   */
  @NonNull
  public final DividerBlack10Binding dividerAssignedByMe;

  @NonNull
  public final DividerBlack10Binding dividerFilters;

  /**
   * The five filter rows reuse one included layout; each field wraps the view found under its own
   * ID, so the rows differ only by which view they were bound from.
   */
  @NonNull
  public final IncludeTaskFilterBinding filterOptionAssignee;

  @NonNull
  public final IncludeTaskFilterBinding filterOptionAuthor;

  @NonNull
  public final IncludeTaskFilterBinding filterOptionDueDate;

  @NonNull
  public final IncludeTaskFilterBinding filterOptionStatus;

  @NonNull
  public final IncludeTaskFilterBinding filterOptionTag;

  /**
   * These sort views use the same IDs as the sort-by binding, so code that reads the sort choice
   * can work with either layout.
   */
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
  public final SwitchCompat switchAssignedByMe;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final TextView txtAssignedByMe;

  @NonNull
  public final TextView txtSorting;

  @NonNull
  public final TextView txtSortingOrder;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private FragmentTaskSortFilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMergedClearFiltersButtonBinding btnClearFilters,
      @NonNull ConstraintLayout containerAssignedByMe,
      @NonNull DividerBlack10Binding dividerAssignedByMe,
      @NonNull DividerBlack10Binding dividerFilters,
      @NonNull IncludeTaskFilterBinding filterOptionAssignee,
      @NonNull IncludeTaskFilterBinding filterOptionAuthor,
      @NonNull IncludeTaskFilterBinding filterOptionDueDate,
      @NonNull IncludeTaskFilterBinding filterOptionStatus,
      @NonNull IncludeTaskFilterBinding filterOptionTag, @NonNull RadioGroup radioGrpSortBy,
      @NonNull RadioGroup radioGrpSortOrder, @NonNull RadioButton radioSortAscending,
      @NonNull RadioButton radioSortByCreationDate, @NonNull RadioButton radioSortByDueDate,
      @NonNull RadioButton radioSortByTaskName, @NonNull RadioButton radioSortDescending,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat switchAssignedByMe,
      @NonNull TextView textFilter, @NonNull TextView txtAssignedByMe,
      @NonNull TextView txtSorting, @NonNull TextView txtSortingOrder) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.containerAssignedByMe = containerAssignedByMe;
    this.dividerAssignedByMe = dividerAssignedByMe;
    this.dividerFilters = dividerFilters;
    this.filterOptionAssignee = filterOptionAssignee;
    this.filterOptionAuthor = filterOptionAuthor;
    this.filterOptionDueDate = filterOptionDueDate;
    this.filterOptionStatus = filterOptionStatus;
    this.filterOptionTag = filterOptionTag;
    this.radioGrpSortBy = radioGrpSortBy;
    this.radioGrpSortOrder = radioGrpSortOrder;
    this.radioSortAscending = radioSortAscending;
    this.radioSortByCreationDate = radioSortByCreationDate;
    this.radioSortByDueDate = radioSortByDueDate;
    this.radioSortByTaskName = radioSortByTaskName;
    this.radioSortDescending = radioSortDescending;
    this.scrollView = scrollView;
    this.switchAssignedByMe = switchAssignedByMe;
    this.textFilter = textFilter;
    this.txtAssignedByMe = txtAssignedByMe;
    this.txtSorting = txtSorting;
    this.txtSortingOrder = txtSortingOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskSortFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskSortFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_task_sort_filter_options, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSortFilterOptionsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its ID can be reported.
    int id;
    // Lookups run in field order and id is reassigned before each one, so after a break it names
    // the first view that was missing; the included layouts are checked before the plain widgets.
    missingId: {
      id = R.id.btnClearFilters;
      // Looked up as a plain View because only the included layout's binding knows its concrete
      // type; the null check must pass before that view is handed on to bind.
      View btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }
      // The nested bind is not inside any try, so an exception it throws goes straight to the
      // caller and skips the message built at the end of this method.
      ViewMergedClearFiltersButtonBinding binding_btnClearFilters = ViewMergedClearFiltersButtonBinding.bind(btnClearFilters);

      id = R.id.containerAssignedByMe;
      // Unlike the entries around it, this container is not an included layout, so it is kept as
      // the ConstraintLayout itself with no wrapping binding.
      ConstraintLayout containerAssignedByMe = ViewBindings.findChildViewById(rootView, id);
      if (containerAssignedByMe == null) {
        break missingId;
      }

      id = R.id.dividerAssignedByMe;
      View dividerAssignedByMe = ViewBindings.findChildViewById(rootView, id);
      if (dividerAssignedByMe == null) {
        break missingId;
      }
      // Wrapped right after its own null check, in the same way as btnClearFilters, so each
      // included view is bound before the next lookup changes id.
      DividerBlack10Binding binding_dividerAssignedByMe = DividerBlack10Binding.bind(dividerAssignedByMe);

      id = R.id.dividerFilters;
      View dividerFilters = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilters == null) {
        break missingId;
      }
      DividerBlack10Binding binding_dividerFilters = DividerBlack10Binding.bind(dividerFilters);

      id = R.id.filterOptionAssignee;
      // Each filter row repeats the same find, null check and wrap steps; if, say,
      // filterOptionAuthor is missing, id is R.id.filterOptionAuthor and the later rows are never
      // looked up.
      View filterOptionAssignee = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionAssignee == null) {
        break missingId;
      }
      IncludeTaskFilterBinding binding_filterOptionAssignee = IncludeTaskFilterBinding.bind(filterOptionAssignee);

      id = R.id.filterOptionAuthor;
      View filterOptionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionAuthor == null) {
        break missingId;
      }
      IncludeTaskFilterBinding binding_filterOptionAuthor = IncludeTaskFilterBinding.bind(filterOptionAuthor);

      id = R.id.filterOptionDueDate;
      View filterOptionDueDate = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionDueDate == null) {
        break missingId;
      }
      IncludeTaskFilterBinding binding_filterOptionDueDate = IncludeTaskFilterBinding.bind(filterOptionDueDate);

      id = R.id.filterOptionStatus;
      View filterOptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionStatus == null) {
        break missingId;
      }
      IncludeTaskFilterBinding binding_filterOptionStatus = IncludeTaskFilterBinding.bind(filterOptionStatus);

      id = R.id.filterOptionTag;
      View filterOptionTag = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionTag == null) {
        break missingId;
      }
      IncludeTaskFilterBinding binding_filterOptionTag = IncludeTaskFilterBinding.bind(filterOptionTag);

      // From here on every entry is a plain widget, used as found with no wrapping binding.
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

      id = R.id.switchAssignedByMe;
      // findChildViewById is generic, so if the view under this ID is not a SwitchCompat, the
      // implicit cast on assignment throws ClassCastException instead of taking the missing-view
      // path.
      SwitchCompat switchAssignedByMe = ViewBindings.findChildViewById(rootView, id);
      if (switchAssignedByMe == null) {
        break missingId;
      }

      id = R.id.textFilter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.txtAssignedByMe;
      TextView txtAssignedByMe = ViewBindings.findChildViewById(rootView, id);
      if (txtAssignedByMe == null) {
        break missingId;
      }

      id = R.id.txtSorting;
      TextView txtSorting = ViewBindings.findChildViewById(rootView, id);
      if (txtSorting == null) {
        break missingId;
      }

      id = R.id.txtSortingOrder;
      TextView txtSortingOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSortingOrder == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException
      // even when all children were found.
      return new FragmentTaskSortFilterOptionsBinding((ConstraintLayout) rootView,
          binding_btnClearFilters, containerAssignedByMe, binding_dividerAssignedByMe,
          binding_dividerFilters, binding_filterOptionAssignee, binding_filterOptionAuthor,
          binding_filterOptionDueDate, binding_filterOptionStatus, binding_filterOptionTag,
          radioGrpSortBy, radioGrpSortOrder, radioSortAscending, radioSortByCreationDate,
          radioSortByDueDate, radioSortByTaskName, radioSortDescending, scrollView,
          switchAssignedByMe, textFilter, txtAssignedByMe, txtSorting, txtSortingOrder);
    }
    // getResourceName gives the package:type/entry form, so the message shows the full name of the
    // first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
