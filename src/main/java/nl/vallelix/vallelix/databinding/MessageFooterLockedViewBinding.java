/*
 * Binds a locked-message footer: a LinearLayout root with one text view inside. bind reuses the
 * root as messageFooterLockedLayout, finds the text by id, and returns the holder or throws with
 * the missing view's resource name.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class MessageFooterLockedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout messageFooterLockedLayout;

  @NonNull
  public final TextView messageFooterLockedText;

  private MessageFooterLockedViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageFooterLockedLayout, @NonNull TextView messageFooterLockedText) {
    this.rootView = rootView;
    this.messageFooterLockedLayout = messageFooterLockedLayout;
    this.messageFooterLockedText = messageFooterLockedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFooterLockedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so the root must be a LinearLayout; only the text view is looked up, since
      // findChildViewById does not match the root.
      LinearLayout messageFooterLockedLayout = (LinearLayout) rootView;

      id = R.id.message_footer_locked_text;
      TextView messageFooterLockedText = ViewBindings.findChildViewById(rootView, id);
      if (messageFooterLockedText == null) {
        break missingId;
      }

      return new MessageFooterLockedViewBinding((LinearLayout) rootView, messageFooterLockedLayout,
          messageFooterLockedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
