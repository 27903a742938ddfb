/*
 * Inflates or binds a layout whose LinearLayout root contains one text view for a message body.
 * inflate builds the view tree and passes it to bind, which finds the text view by id and throws
 * if it is absent; the resulting holder keeps the root and that child for later use.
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

public final class MarkdownBodyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageBodyText;

  private MarkdownBodyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageBodyText) {
    this.rootView = rootView;
    this.messageBodyText = messageBodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkdownBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the root take layout params from the
    // parent, while the add below happens only on request; passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.markdown_body_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkdownBodyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_body_text;
      TextView messageBodyText = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyText == null) {
        break missingId;
      }

      return new MarkdownBodyViewBinding((LinearLayout) rootView, messageBodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
