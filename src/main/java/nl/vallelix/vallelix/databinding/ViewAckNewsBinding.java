/*
 * Binds the view_ack_news layout, a LinearLayout root with one required TextView, to a typed
 * field. inflate builds the layout, optionally adds it to a parent and calls bind, which throws,
 * naming the id, if the text view is missing.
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

public final class ViewAckNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ackNewsTextView;

  private ViewAckNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView ackNewsTextView) {
    this.rootView = rootView;
    this.ackNewsTextView = ackNewsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAckNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAckNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the attach is a separate step.
    View root = inflater.inflate(R.layout.view_ack_news, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAckNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id at ackNewsTextView, the single lookup.
    missingId: {
      id = R.id.ackNewsTextView;
      TextView ackNewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ackNewsTextView == null) {
        break missingId;
      }

      // Runs only when the text view was found; the root must be a LinearLayout for the cast.
      return new ViewAckNewsBinding((LinearLayout) rootView, ackNewsTextView);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
