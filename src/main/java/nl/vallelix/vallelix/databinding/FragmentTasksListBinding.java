/*
 * Gives typed access to the tasks list screen's views: seven filter and sort chips in a horizontal
 * scroll view, a progress bar, a swipe-to-refresh container, a recycler view, and an included
 * empty-state layout exposed as its own binding. Inflating goes through the inflate overloads into
 * bind, and bind can also be given an existing root. bind checks twelve ids one after another and
 * stops at the first that is missing. The included layout gets its own nested binding during that
 * pass.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import nl.vallelix.libema.R;

public final class FragmentTasksListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip allFiltersChip;

  @NonNull
  public final Chip assigneeChip;

  @NonNull
  public final Chip authorChip;

  @NonNull
  public final Chip dueDateChip;

  /**
   * Unlike the other fields this is a nested binding, not a view. Children of the included
   * empty-state layout are reached through it, and its root view comes from that binding's
   * getRoot.
   */
  @NonNull
  public final TasksListEmptyViewBinding emptyViewLayout;

  @NonNull
  public final HorizontalScrollView filtersHorizontalScrollView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  @NonNull
  public final Chip sortAndOrderChip;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final Chip tagsChip;

  @NonNull
  public final RecyclerView tasksRecyclerView;

  /**
   * Private; bind is the only caller, and it supplies the nested empty-view binding ready built.
   */
  private FragmentTasksListBinding(@NonNull LinearLayout rootView, @NonNull Chip allFiltersChip, @NonNull Chip assigneeChip, @NonNull Chip authorChip, @NonNull Chip dueDateChip, @NonNull TasksListEmptyViewBinding emptyViewLayout, @NonNull HorizontalScrollView filtersHorizontalScrollView, @NonNull ContentLoadingProgressBar progressBar, @NonNull SwipeRefreshLayout pullToRefreshLayout, @NonNull Chip sortAndOrderChip, @NonNull Chip statusChip, @NonNull Chip tagsChip, @NonNull RecyclerView tasksRecyclerView) {
    this.rootView = rootView;
    this.allFiltersChip = allFiltersChip;
    this.assigneeChip = assigneeChip;
    this.authorChip = authorChip;
    this.dueDateChip = dueDateChip;
    this.emptyViewLayout = emptyViewLayout;
    this.filtersHorizontalScrollView = filtersHorizontalScrollView;
    this.progressBar = progressBar;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.sortAndOrderChip = sortAndOrderChip;
    this.statusChip = statusChip;
    this.tagsChip = tagsChip;
    this.tasksRecyclerView = tasksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from the layout file get no LayoutParams
    // until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated, with attachToRoot false. Attaching
    // is done by hand below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_tasks_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from inside this block means a lookup failed, and id holds the failing id for the
    // message after the block.
    missingId: {
      id = R.id.allFiltersChip;
      Chip allFiltersChip = ViewBindings.findChildViewById(rootView, id);
      if (allFiltersChip == null) {
        break missingId;
      }

      id = R.id.assigneeChip;
      Chip assigneeChip = ViewBindings.findChildViewById(rootView, id);
      if (assigneeChip == null) {
        break missingId;
      }

      id = R.id.authorChip;
      Chip authorChip = ViewBindings.findChildViewById(rootView, id);
      if (authorChip == null) {
        break missingId;
      }

      id = R.id.dueDateChip;
      Chip dueDateChip = ViewBindings.findChildViewById(rootView, id);
      if (dueDateChip == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      // The included layout's root is fetched as a plain View, because its type is defined by the
      // included layout, not this one.
      View emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later ids are
      // checked. So a failure inside it stops the pass before filtersHorizontalScrollView and the
      // rest are looked up.
      TasksListEmptyViewBinding binding_emptyViewLayout = TasksListEmptyViewBinding.bind(emptyViewLayout);

      id = R.id.filtersHorizontalScrollView;
      HorizontalScrollView filtersHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filtersHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pullToRefreshLayout;
      SwipeRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sortAndOrderChip;
      Chip sortAndOrderChip = ViewBindings.findChildViewById(rootView, id);
      if (sortAndOrderChip == null) {
        break missingId;
      }

      id = R.id.statusChip;
      Chip statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.tagsChip;
      Chip tagsChip = ViewBindings.findChildViewById(rootView, id);
      if (tagsChip == null) {
        break missingId;
      }

      id = R.id.tasksRecyclerView;
      RecyclerView tasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root is cast to LinearLayout, so a
      // different top element fails with ClassCastException.
      return new FragmentTasksListBinding((LinearLayout) rootView, allFiltersChip, assigneeChip, authorChip, dueDateChip, binding_emptyViewLayout, filtersHorizontalScrollView, progressBar, pullToRefreshLayout, sortAndOrderChip, statusChip, tagsChip, tasksRecyclerView);
    }
    // For example, if tagsChip is absent after ten earlier lookups succeed, id is R.id.tagsChip
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
