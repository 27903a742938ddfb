/*
 * Gives typed access to a retry row whose root is a LinearLayout holding an image button. bind
 * looks up the single child by id, reuses the root as retryLayout, and builds the holder; getRoot
 * returns that root.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ListRetryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView retryButton;

  @NonNull
  public final LinearLayout retryLayout;

  private ListRetryViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView retryButton,
      @NonNull LinearLayout retryLayout) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRetryViewBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below the root, not the root itself, which is why retryLayout is
    // taken by casting rootView rather than by lookup.
    missingId: {
      id = R.id.retryButton;
      ImageView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      LinearLayout retryLayout = (LinearLayout) rootView;

      return new ListRetryViewBinding((LinearLayout) rootView, retryButton, retryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
