/*
 * Binds a bubble title layout: a LinearLayout root holding a title text view. bind takes the root
 * as bubbleTitleLinearLayout, finds the text view by id, and throws with its resource name when it
 * is absent.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class MessageBubbleTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleTitleLinearLayout;

  @NonNull
  public final TextView bubbleTitleTextView;

  private MessageBubbleTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleTitleLinearLayout, @NonNull TextView bubbleTitleTextView) {
    this.rootView = rootView;
    this.bubbleTitleLinearLayout = bubbleTitleLinearLayout;
    this.bubbleTitleTextView = bubbleTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBubbleTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the text view exists; the cast root fills both rootView and
      // bubbleTitleLinearLayout.
      LinearLayout bubbleTitleLinearLayout = (LinearLayout) rootView;

      id = R.id.bubbleTitleTextView;
      TextView bubbleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTitleTextView == null) {
        break missingId;
      }

      return new MessageBubbleTitleViewBinding((LinearLayout) rootView, bubbleTitleLinearLayout, bubbleTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
