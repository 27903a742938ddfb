/*
 * Binds the fragment_journey_overview layout to typed fields for its seven required views. They
 * are an empty container with its text, an included error layout, a FilterView, a FrameLayout
 * container, a progress bar and a SwipeRefreshLayout. inflate produces the layout and calls bind,
 * which resolves each view by id under the root, wraps the error include in
 * LayoutJourneyErrorBinding and returns the holder. The first view not found ends binding with a
 * NullPointerException that names it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.FilterView;
import nl.vallelix.libema.R;

public final class FragmentJourneyOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final LayoutJourneyErrorBinding containerError;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final FrameLayout fragmentJourneyList;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textEmpty;

  private FragmentJourneyOverviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerEmpty, @NonNull LayoutJourneyErrorBinding containerError, @NonNull FilterView filterView, @NonNull FrameLayout fragmentJourneyList, @NonNull ContentLoadingProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.containerError = containerError;
    this.filterView = filterView;
    this.fragmentJourneyList = fragmentJourneyList;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is this layout's root; a given parent
    // only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.fragment_journey_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the seven lookups, so a break out of this block leaves the
    // id of the missing view for the throw after it.
    missingId: {
      id = R.id.containerEmpty;
      LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = R.id.containerError;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      // containerError becomes a LayoutJourneyErrorBinding over the included view; if that bind
      // throws, the exception leaves this method as is and skips the message below.
      LayoutJourneyErrorBinding binding_containerError = LayoutJourneyErrorBinding.bind(containerError);

      id = R.id.filterView;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.fragmentJourneyList;
      FrameLayout fragmentJourneyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentJourneyList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new FragmentJourneyOverviewBinding((LinearLayout) rootView, containerEmpty, binding_containerError, filterView, fragmentJourneyList, progressBar, swipeRefreshLayout, textEmpty);
    }
    // Example: if containerEmpty is found but containerError is not, id holds R.id.containerError,
    // the nested bind never runs, and the message names package:id/containerError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
