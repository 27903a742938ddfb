/*
 * Gives typed access to the views of the activity_journey_filter layout: a CoordinatorLayout root
 * holding an app bar, a toolbar, a content layout and a radio group with two radio buttons. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child by
 * id and returns a binding only when all six are found; otherwise it throws.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import nl.vallelix.libema.R;

public final class ActivityJourneyFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton radioCompleted;

  @NonNull
  public final RadioGroup radioGroupJourneysFilter;

  @NonNull
  public final RadioButton radioToComplete;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, and only after each field has been found non-null.
   */
  private ActivityJourneyFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentLayout,
      @NonNull RadioButton radioCompleted, @NonNull RadioGroup radioGroupJourneysFilter,
      @NonNull RadioButton radioToComplete, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.radioCompleted = radioCompleted;
    this.radioGroupJourneysFilter = radioGroupJourneysFilter;
    this.radioToComplete = radioToComplete;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters, while
    // actually adding the view depends only on the flag below. When attachToParent is true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_journey_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it holding the id that came back null.
    // Lookups run in field order, so if radioCompleted and toolbar are both absent, only
    // radioCompleted is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.radioCompleted;
      RadioButton radioCompleted = ViewBindings.findChildViewById(rootView, id);
      if (radioCompleted == null) {
        break missingId;
      }

      id = R.id.radioGroupJourneysFilter;
      RadioGroup radioGroupJourneysFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupJourneysFilter == null) {
        break missingId;
      }

      id = R.id.radioToComplete;
      RadioButton radioToComplete = ViewBindings.findChildViewById(rootView, id);
      if (radioToComplete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view message, when the root is not a
      // CoordinatorLayout.
      return new ActivityJourneyFilterBinding((CoordinatorLayout) rootView, appBarLayout,
          contentLayout, radioCompleted, radioGroupJourneysFilter, radioToComplete, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
