/*
 * Binds a LinearLayout root holding a nested LinearLayout, exposed as messageEmbedLayout. inflate
 * builds the view tree and passes its root to bind, which requires that nested layout and throws
 * if it is absent.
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

import nl.vallelix.libema.R;

public final class MessageEmbedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageEmbedLayout;

  /**
   * rootView and messageEmbedLayout are distinct views; the nested one is found below the root.
   */
  private MessageEmbedViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout messageEmbedLayout) {
    this.rootView = rootView;
    this.messageEmbedLayout = messageEmbedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEmbedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEmbedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_embed_view, parent, false);
    // If attachToParent is true, parent must be non-null; addView adds the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEmbedViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.messageEmbedLayout;
      LinearLayout messageEmbedLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEmbedLayout == null) {
        break missingId;
      }

      // getRoot later returns this same cast root.
      return new MessageEmbedViewBinding((LinearLayout) rootView, messageEmbedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
