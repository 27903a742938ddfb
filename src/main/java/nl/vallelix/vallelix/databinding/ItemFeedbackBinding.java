/*
 * Binds the feedback item layout: an outer LinearLayout root, an inner LinearLayout container and
 * an information text. bind resolves the container and then the text below the root, and wraps
 * them with the root in a new binding. Both inflate overloads delegate to bind after building the
 * view tree.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedbackContainer;

  @NonNull
  public final TextView informationTextView;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout feedbackContainer, @NonNull TextView informationTextView) {
    this.rootView = rootView;
    this.feedbackContainer = feedbackContainer;
    this.informationTextView = informationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.feedbackContainer;
      // The container has the same type as the root but is a distinct view, resolved by its own
      // id.
      LinearLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.informationTextView;
      TextView informationTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationTextView == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((LinearLayout) rootView, feedbackContainer, informationTextView);
    }
    // Reached only through a break, when id still holds the id of the first child not found; the
    // message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException, so callers that catch by type
    // must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
