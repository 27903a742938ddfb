/*
 * Wraps the activity_select_users layout. inflate builds the view tree, and bind finds each
 * required child by id, wraps the two included sub-layouts in their own bindings, and passes every
 * reference to the private constructor. Callers take getRoot as the screen's view and reach
 * widgets through the public fields. Only bind creates instances, and it throws a
 * NullPointerException naming the first absent id, so every field of a returned binding is set.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import nl.vallelix.libema.R;

public final class ActivitySelectUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView allUsersRecycler;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Binding for an included layout, built by passing the found include root to that layout's own
   * bind.
   */
  @NonNull
  public final ViewMergedClearFiltersButtonBinding btnClearFilters;

  @NonNull
  public final ViewHorizontalProgressBarBinding progressInclude;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View selectedUsersDivider;

  @NonNull
  public final RecyclerView selectedUsersRecycler;

  /**
   * ConstraintLayout Group helper, which can switch the visibility of the views it references as
   * one.
   */
  @NonNull
  public final Group selectedUsersViews;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectUsersBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView allUsersRecycler, @NonNull AppBarLayout appBarLayout,
      @NonNull ViewMergedClearFiltersButtonBinding btnClearFilters,
      @NonNull ViewHorizontalProgressBarBinding progressInclude,
      @NonNull ConstraintLayout rootView, @NonNull View selectedUsersDivider,
      @NonNull RecyclerView selectedUsersRecycler, @NonNull Group selectedUsersViews,
      @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.allUsersRecycler = allUsersRecycler;
    this.appBarLayout = appBarLayout;
    this.btnClearFilters = btnClearFilters;
    this.progressInclude = progressInclude;
    this.rootView = rootView;
    this.selectedUsersDivider = selectedUsersDivider;
    this.selectedUsersRecycler = selectedUsersRecycler;
    this.selectedUsersViews = selectedUsersViews;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySelectUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only shapes the layout params and the view is
    // added by hand below. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_select_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUsersBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the id it was seeking.
    // The message after the block therefore names the first missing view in this lookup order.
    missingId: {
      id = R.id.allUsersRecycler;
      RecyclerView allUsersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allUsersRecycler == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClearFilters;
      View btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }
      ViewMergedClearFiltersButtonBinding binding_btnClearFilters = ViewMergedClearFiltersButtonBinding.bind(btnClearFilters);

      id = R.id.progressInclude;
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      ViewHorizontalProgressBarBinding binding_progressInclude = ViewHorizontalProgressBarBinding.bind(progressInclude);

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // given view. A root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining lookups run.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.selectedUsersDivider;
      View selectedUsersDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectedUsersDivider == null) {
        break missingId;
      }

      id = R.id.selectedUsersRecycler;
      RecyclerView selectedUsersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectedUsersRecycler == null) {
        break missingId;
      }

      id = R.id.selectedUsersViews;
      Group selectedUsersViews = ViewBindings.findChildViewById(rootView, id);
      if (selectedUsersViews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySelectUsersBinding((ConstraintLayout) rootView, allUsersRecycler,
          appBarLayout, binding_btnClearFilters, binding_progressInclude, rootView1,
          selectedUsersDivider, selectedUsersRecycler, selectedUsersViews, toolbar);
    }
    // getResourceName returns the qualified form package:id/entry, which puts the exact layout id
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
