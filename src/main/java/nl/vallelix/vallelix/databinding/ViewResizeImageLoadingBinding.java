/*
 * Holds the root LinearLayout of the view_resize_image_loading layout together with its one
 * required child, a ShimmerFrameLayout. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so a binding exists only when that child was found. inflate
 * creates the tree and may add it to the parent, then hands the root to bind. bind either builds
 * the binding or throws, naming the missing id.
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
import nl.vallelix.libema.R;

public final class ViewResizeImageLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSkeletonLayout;

  private ViewResizeImageLoadingBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout shimmerSkeletonLayout) {
    this.rootView = rootView;
    this.shimmerSkeletonLayout = shimmerSkeletonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResizeImageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResizeImageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build the root's layout
    // params from it; attaching happens separately below. With attachToParent true the parent must
    // be non-null, or addView fails.
    View root = inflater.inflate(R.layout.view_resize_image_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResizeImageLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.shimmerSkeletonLayout;
      ShimmerFrameLayout shimmerSkeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSkeletonLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other view type fails here with a
      // ClassCastException.
      return new ViewResizeImageLoadingBinding((LinearLayout) rootView, shimmerSkeletonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
