/*
 * Binds the row_user layout, a LinearLayout root with four image views and two text views, to
 * typed fields. inflate builds the layout, optionally adds it to a parent and passes the root to
 * bind, which looks up all six children in a fixed order and throws at the first one missing, so a
 * built instance always holds all six.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class RowUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * chatButton and removeButton are typed as ImageView, so any view with these ids must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final ImageView userAvatarImageView;

  @NonNull
  public final TextView userDescriptionTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView userStatusIcon;

  /**
   * Private; bind supplies views it has already checked, so every field is non-null.
   */
  private RowUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatButton,
      @NonNull ImageView removeButton,
      @NonNull ImageView userAvatarImageView,
      @NonNull TextView userDescriptionTextView,
      @NonNull TextView userNameTextView,
      @NonNull ImageView userStatusIcon) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.removeButton = removeButton;
    this.userAvatarImageView = userAvatarImageView;
    this.userDescriptionTextView = userDescriptionTextView;
    this.userNameTextView = userNameTextView;
    this.userStatusIcon = userStatusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is a separate step below.
    View root = inflater.inflate(R.layout.row_user, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failure leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static RowUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return with id set to the failed lookup.
    missingId: {
      // Order matters for the error only: with removeButton and userStatusIcon both missing, the
      // message names removeButton.
      id = R.id.chatButton;
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.userAvatarImageView;
      ImageView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImageView == null) {
        break missingId;
      }

      id = R.id.userDescriptionTextView;
      TextView userDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (userDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userStatusIcon;
      ImageView userStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (userStatusIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new RowUserBinding((LinearLayout) rootView, chatButton, removeButton, userAvatarImageView, userDescriptionTextView, userNameTextView, userStatusIcon);
    }
    // id holds the first id not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
