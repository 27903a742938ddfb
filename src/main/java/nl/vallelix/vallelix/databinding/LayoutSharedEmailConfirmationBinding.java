/*
 * Gives typed access to an AvatarImageView and two TextViews laid out inside a LinearLayout root.
 * Inflating or binding both go through bind, which looks up the avatar first, then the
 * description, then the heading, and throws at the first absent view; only a full set produces an
 * instance.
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

import com.vallelix.ui.view.imageView.AvatarImageView;

import nl.vallelix.libema.R;

public final class LayoutSharedEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView imageViewAvatar;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewHeading;

  private LayoutSharedEmailConfirmationBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView imageViewAvatar, @NonNull TextView textViewDescription, @NonNull TextView textViewHeading) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewDescription = textViewDescription;
    this.textViewHeading = textViewHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharedEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; it must be added to a hierarchy before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharedEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shared_email_confirmation, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the value handed to bind the new root and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharedEmailConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      AvatarImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      // Reached only when the avatar was found; if the description is missing, id now holds
      // R.id.textViewDescription and the thrown message names it.
      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      return new LayoutSharedEmailConfirmationBinding((LinearLayout) rootView, imageViewAvatar, textViewDescription, textViewHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
