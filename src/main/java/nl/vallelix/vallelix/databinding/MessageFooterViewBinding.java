/*
 * Gives typed access to a footer layout: a ReactionButton, a LinearLayout container, an inner
 * LinearLayout and a TextView, all below a LinearLayout root. bind resolves the four ids in the
 * order btnReaction, containerCommentButton, messageFooterLinearLayout, txtCommentCount and throws
 * at the first miss; only when all four exist is the private constructor called.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.reactions.ReactionButton;
import nl.vallelix.libema.R;

public final class MessageFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReactionButton btnReaction;

  @NonNull
  public final LinearLayout containerCommentButton;

  @NonNull
  public final LinearLayout messageFooterLinearLayout;

  @NonNull
  public final TextView txtCommentCount;

  /**
   * Stores the references unchanged; each is non-null because bind checked it.
   */
  private MessageFooterViewBinding(@NonNull LinearLayout rootView, @NonNull ReactionButton btnReaction, @NonNull LinearLayout containerCommentButton, @NonNull LinearLayout messageFooterLinearLayout, @NonNull TextView txtCommentCount) {
    this.rootView = rootView;
    this.btnReaction = btnReaction;
    this.containerCommentButton = containerCommentButton;
    this.messageFooterLinearLayout = messageFooterLinearLayout;
    this.txtCommentCount = txtCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the inflated root, not the parent, comes back; the
    // optional attach is done by addView afterwards.
    View root = inflater.inflate(R.layout.message_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFooterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnReaction;
      ReactionButton btnReaction = ViewBindings.findChildViewById(rootView, id);
      if (btnReaction == null) {
        break missingId;
      }

      id = R.id.containerCommentButton;
      LinearLayout containerCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (containerCommentButton == null) {
        break missingId;
      }

      id = R.id.messageFooterLinearLayout;
      LinearLayout messageFooterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageFooterLinearLayout == null) {
        break missingId;
      }

      // Checked last: a layout lacking both messageFooterLinearLayout and txtCommentCount reports
      // only messageFooterLinearLayout, since the earlier miss breaks out first.
      id = R.id.txtCommentCount;
      TextView txtCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCount == null) {
        break missingId;
      }

      return new MessageFooterViewBinding((LinearLayout) rootView, btnReaction, containerCommentButton, messageFooterLinearLayout, txtCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
