/*
 * Binds the fragment_global_search_results layout to typed fields for its nine required views.
 * These include a Lottie animation for empty searches, a chip group of filters inside a horizontal
 * scroll view, a progress bar and an initial-info container. The rest are an included error layout
 * and the results RecyclerView with its empty layout and info text. Both inflate overloads end in
 * bind, which resolves each view by id beneath the root, wraps the error include in
 * LayoutErrorBinding and returns the holder. A missing view stops binding at once with a
 * NullPointerException naming it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;
import nl.vallelix.libema.R;

public final class FragmentGlobalSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView emptySearchLottieAnimationView;

  @NonNull
  public final ChipGroup filtersChipGroup;

  @NonNull
  public final HorizontalScrollView filtersHorizontalScrollView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final FrameLayout initialInfoFrameLayout;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout searchResultsEmptyLayout;

  @NonNull
  public final TextView searchResultsInfoTextView;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  private FragmentGlobalSearchResultsBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView emptySearchLottieAnimationView, @NonNull ChipGroup filtersChipGroup, @NonNull HorizontalScrollView filtersHorizontalScrollView, @NonNull ProgressBar horizontalProgressBar, @NonNull FrameLayout initialInfoFrameLayout, @NonNull LayoutErrorBinding layoutError, @NonNull LinearLayout searchResultsEmptyLayout, @NonNull TextView searchResultsInfoTextView, @NonNull RecyclerView searchResultsRecyclerView) {
    this.rootView = rootView;
    this.emptySearchLottieAnimationView = emptySearchLottieAnimationView;
    this.filtersChipGroup = filtersChipGroup;
    this.filtersHorizontalScrollView = filtersHorizontalScrollView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.initialInfoFrameLayout = initialInfoFrameLayout;
    this.layoutError = layoutError;
    this.searchResultsEmptyLayout = searchResultsEmptyLayout;
    this.searchResultsInfoTextView = searchResultsInfoTextView;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root even when a
    // parent is given; the parent only shapes layout params, and attachment follows below.
    View root = inflater.inflate(R.layout.fragment_global_search_results, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so
    // callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup below either continues or breaks out of this labeled block to the single throw;
    // id tracks the most recent lookup, so the message names exactly the first view in this order
    // that was not found.
    missingId: {
      id = R.id.emptySearchLottieAnimationView;
      LottieAnimationView emptySearchLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.filtersChipGroup;
      ChipGroup filtersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersChipGroup == null) {
        break missingId;
      }

      id = R.id.filtersHorizontalScrollView;
      HorizontalScrollView filtersHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filtersHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.initialInfoFrameLayout;
      FrameLayout initialInfoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialInfoFrameLayout == null) {
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The included error view is re-bound through LayoutErrorBinding; an exception from that
      // bind escapes this method directly and does not go through the missingId message.
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.searchResultsEmptyLayout;
      LinearLayout searchResultsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsEmptyLayout == null) {
        break missingId;
      }

      id = R.id.searchResultsInfoTextView;
      TextView searchResultsInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsInfoTextView == null) {
        break missingId;
      }

      id = R.id.searchResultsRecyclerView;
      RecyclerView searchResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecyclerView == null) {
        break missingId;
      }

      return new FragmentGlobalSearchResultsBinding((LinearLayout) rootView, emptySearchLottieAnimationView, filtersChipGroup, filtersHorizontalScrollView, horizontalProgressBar, initialInfoFrameLayout, binding_layoutError, searchResultsEmptyLayout, searchResultsInfoTextView, searchResultsRecyclerView);
    }
    // Example: if filtersChipGroup is missing but emptySearchLottieAnimationView is present, the
    // second check breaks with id set to R.id.filtersChipGroup and the exception reads the prefix
    // plus a name of the form package:id/filtersChipGroup; later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
