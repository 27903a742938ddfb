/*
 * Binds the fragment_news_list layout: a child binding for the included contentNewsList layout, a
 * FilterView and a SwipeRefreshLayout. inflate inflates the layout unattached, optionally adds it
 * to a parent and calls bind. bind looks up each id beneath the root in field order and throws a
 * NullPointerException naming the first one missing. The root must be a LinearLayout.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.FilterView;
import nl.vallelix.libema.R;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child binding created from the view found under contentNewsList; the included layout's views
   * are reached through it.
   */
  @NonNull
  public final ContentNewsListBinding contentNewsList;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  private FragmentNewsListBinding(@NonNull LinearLayout rootView, @NonNull ContentNewsListBinding contentNewsList, @NonNull FilterView filterView, @NonNull SwipeRefreshLayout pullToRefreshLayout) {
    this.rootView = rootView;
    this.contentNewsList = contentNewsList;
    this.filterView = filterView;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root after inflation.
   */
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the result, which bind casts; attaching inside
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.contentNewsList;
      // A plain View is enough here, because ContentNewsListBinding.bind wraps it right after the
      // null check.
      View contentNewsList = ViewBindings.findChildViewById(rootView, id);
      if (contentNewsList == null) {
        break missingId;
      }
      ContentNewsListBinding binding_contentNewsList = ContentNewsListBinding.bind(contentNewsList);

      id = R.id.filterView;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.pullToRefreshLayout;
      SwipeRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type fails with ClassCastException.
      return new FragmentNewsListBinding((LinearLayout) rootView, binding_contentNewsList, filterView, pullToRefreshLayout);
    }
    // Example: if the content view is found but filterView is not, id is R.id.filterView, and
    // pullToRefreshLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
