/*
 * Gives typed access to the user list screen: a swipe-to-refresh container, a recycler view, a
 * horizontal progress bar, an empty-state scroll view, and an included empty view held as a nested
 * binding. The inflate overloads inflate the layout and pass the root to bind, which resolves five
 * ids in order. bind builds the binding only if all five are present, and otherwise throws with
 * the first missing id.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView emptyStateNestedScrollView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding, not a view. The included empty view's children are reached through it.
   */
  @NonNull
  public final AlertsListEmptyViewBinding userListEmptyView;

  @NonNull
  public final RecyclerView userListRecyclerView;

  /**
   * Private; bind supplies the nested binding already built from the included root.
   */
  private FragmentUserListBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView emptyStateNestedScrollView, @NonNull ProgressBar horizontalProgressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AlertsListEmptyViewBinding userListEmptyView, @NonNull RecyclerView userListRecyclerView) {
    this.rootView = rootView;
    this.emptyStateNestedScrollView = emptyStateNestedScrollView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userListEmptyView = userListEmptyView;
    this.userListRecyclerView = userListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from the layout file get no LayoutParams
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root for bind. Attaching, when wanted,
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block leaves id set to the lookup that failed, which the code after the
    // block reports.
    missingId: {
      id = R.id.emptyStateNestedScrollView;
      NestedScrollView emptyStateNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateNestedScrollView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.userListEmptyView;
      // The include's root is found as a plain View and passed to the nested binding, which works
      // with its inner views.
      View userListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (userListEmptyView == null) {
        break missingId;
      }
      // This runs before userListRecyclerView is checked, so a failure here stops the pass before
      // the last lookup.
      AlertsListEmptyViewBinding binding_userListEmptyView = AlertsListEmptyViewBinding.bind(userListEmptyView);

      id = R.id.userListRecyclerView;
      RecyclerView userListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userListRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentUserListBinding((LinearLayout) rootView, emptyStateNestedScrollView, horizontalProgressBar, swipeRefreshLayout, binding_userListEmptyView, userListRecyclerView);
    }
    // For example, if userListRecyclerView is the only absent view, the first four steps succeed
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
