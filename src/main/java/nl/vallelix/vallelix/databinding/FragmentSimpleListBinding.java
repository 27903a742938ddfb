/*
 * Gives typed access to the fragment_simple_list layout: the list, its pull-to-refresh wrapper, a
 * horizontal progress bar, an empty-state scroll view and a nested binding for the empty-state
 * view group. inflate creates the layout and passes its root to bind. bind takes the root itself
 * as the content container, looks up the other children by id, and binds the empty-state view
 * through GroupListEmptyViewBinding. A NullPointerException naming the first absent id is thrown
 * if a lookup fails.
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

public final class FragmentSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NestedScrollView emptyLayout;

  /**
   * Not a view but a binding over the view with id groupListEmptyView, so its own child views are
   * reached through it.
   */
  @NonNull
  public final GroupListEmptyViewBinding groupListEmptyView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Reached only from bind, which supplies rootView and content as the same object.
   */
  private FragmentSimpleListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull NestedScrollView emptyLayout, @NonNull GroupListEmptyViewBinding groupListEmptyView,
      @NonNull ProgressBar horizontalProgressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.content = content;
    this.emptyLayout = emptyLayout;
    this.groupListEmptyView = groupListEmptyView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // content is not looked up by id: it is the root itself, so it and getRoot return the same
      // LinearLayout and it cannot cause the missing-view error.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.emptyLayout;
      NestedScrollView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.groupListEmptyView;
      View groupListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (groupListEmptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so an exception from that call
      // leaves this method before the progress bar, list and refresh layout are checked.
      GroupListEmptyViewBinding binding_groupListEmptyView = GroupListEmptyViewBinding.bind(groupListEmptyView);

      // If the progress bar is absent, the nested binding already made above is dropped and the
      // error names horizontalProgressBar.
      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast twice, once for content and once for the root, and both must succeed
      // since the layout's top element is one LinearLayout.
      return new FragmentSimpleListBinding((LinearLayout) rootView, content, emptyLayout,
          binding_groupListEmptyView, horizontalProgressBar, recyclerView, refreshLayout);
    }
    // Only reached by a break, with id set to the failed lookup, for example pkg:id/refreshLayout
    // when only the refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
