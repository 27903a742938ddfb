/*
 * Binds the message_read_more_view layout, a LinearLayout root with one TextView,
 * messageReadMoreText. bind is the shared end point of both inflate overloads. It throws a
 * NullPointerException carrying the missing view's resource name rather than returning a binding
 * with a null field.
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

public final class MessageReadMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageReadMoreText;

  private MessageReadMoreViewBinding(@NonNull LinearLayout rootView, @NonNull TextView messageReadMoreText) {
    this.rootView = rootView;
    this.messageReadMoreText = messageReadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageReadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, without parent-supplied layout parameters; the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageReadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is added through addView below, so
    // attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.message_read_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageReadMoreViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The generic lookup returns the view typed as TextView; if the element under this ID is
      // some other view type, this assignment throws a ClassCastException.
      id = R.id.messageReadMoreText;
      TextView messageReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (messageReadMoreText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root fails here even though the child was
      // found.
      return new MessageReadMoreViewBinding((LinearLayout) rootView, messageReadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
