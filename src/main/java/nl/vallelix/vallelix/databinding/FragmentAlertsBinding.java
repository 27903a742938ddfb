/*
 * Wraps the fragment_alerts layout, whose root is a LinearLayout, exposing a RecyclerView, a
 * SwipeRefreshLayout, a horizontal ProgressBar and an empty-view section held as its own
 * AlertsListEmptyViewBinding. inflate creates the tree and passes its root to bind. bind finds
 * each child by id in order and throws naming the first one missing. The included empty view is
 * found as a plain view and then bound through its nested binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertsListRecyclerView;

  /**
   * A nested binding rather than a view; AlertsListEmptyViewBinding.bind supplies its root and
   * children.
   */
  @NonNull
  public final AlertsListEmptyViewBinding emptyViewLayout;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  private FragmentAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alertsListRecyclerView,
      @NonNull AlertsListEmptyViewBinding emptyViewLayout,
      @NonNull ProgressBar horizontalProgressBar,
      @NonNull SwipeRefreshLayout pullToRefreshLayout) {
    this.rootView = rootView;
    this.alertsListRecyclerView = alertsListRecyclerView;
    this.emptyViewLayout = emptyViewLayout;
    this.horizontalProgressBar = horizontalProgressBar;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters; callers
    // place getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root; addView below attaches it only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      // The field name differs from this id's name; only the id matters for the lookup.
      id = R.id.alerts_list_recycler_view;
      RecyclerView alertsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      View emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }
      // Runs before the progress bar and refresh layout are checked, so any exception from the
      // nested bind surfaces before a later missing view in this layout would be reported.
      AlertsListEmptyViewBinding bindingEmptyViewLayout = AlertsListEmptyViewBinding.bind(emptyViewLayout);

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.pullToRefreshLayout;
      SwipeRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentAlertsBinding((LinearLayout) rootView, alertsListRecyclerView,
          bindingEmptyViewLayout, horizontalProgressBar, pullToRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
