/*
 * Holds typed references to the views of the fragment_more layout: a child binding for the
 * included moreMenuHeader layout, a NavigationView and a ShimmerFrameLayout. inflate inflates the
 * layout unattached, optionally adds it to a parent and then calls bind. bind finds each id
 * beneath the root in field order and throws a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, because bind casts it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import nl.vallelix.libema.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child binding built from the view found under moreMenuHeader; the included header's views are
   * reached through it.
   */
  @NonNull
  public final ViewMoreMenuHeaderBinding moreMenuHeader;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ShimmerFrameLayout shimmerSkeletonLayout;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull ViewMoreMenuHeaderBinding moreMenuHeader, @NonNull NavigationView navigationView, @NonNull ShimmerFrameLayout shimmerSkeletonLayout) {
    this.rootView = rootView;
    this.moreMenuHeader = moreMenuHeader;
    this.navigationView = navigationView;
    this.shimmerSkeletonLayout = shimmerSkeletonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it directly.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; when attaching, the
    // root is added to the parent separately just below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.moreMenuHeader;
      // Looked up as a plain View, because its children are bound by
      // ViewMoreMenuHeaderBinding.bind once the null check passes.
      View moreMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuHeader == null) {
        break missingId;
      }
      ViewMoreMenuHeaderBinding binding_moreMenuHeader = ViewMoreMenuHeaderBinding.bind(moreMenuHeader);

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.shimmerSkeletonLayout;
      ShimmerFrameLayout shimmerSkeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSkeletonLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentMoreBinding((LinearLayout) rootView, binding_moreMenuHeader, navigationView, shimmerSkeletonLayout);
    }
    // id holds the first id that was not found. For example, it is R.id.navigationView when the
    // header was found but the navigation view was not, and in that case shimmerSkeletonLayout is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
