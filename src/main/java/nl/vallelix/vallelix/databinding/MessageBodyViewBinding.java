/*
 * Inflates or binds a LinearLayout whose child HtmlTextView shows a message body. inflate builds
 * the tree without attaching, optionally adds it to the parent, then lets bind find the
 * HtmlTextView by id and wrap it with the root.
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

import com.vallelix.ui.view.customView.htmlTextView.HtmlTextView;

import nl.vallelix.libema.R;

public final class MessageBodyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView messageBodyText;

  private MessageBodyViewBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView messageBodyText) {
    this.rootView = rootView;
    this.messageBodyText = messageBodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation instead of through the inflater, so bind always
    // receives the inflated root rather than the parent; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.message_body_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBodyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_body_text;
      HtmlTextView messageBodyText = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new MessageBodyViewBinding((LinearLayout) rootView, messageBodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
