/*
 * Wraps a LinearLayout of five media-attachment image buttons with typed fields. Both inflate
 * overloads funnel into bind, which looks each button up beneath the root and throws if one is
 * absent, so a returned object always holds all five. Fields are set once in the private
 * constructor and never change.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class LayoutAttachMediaButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton attachGifImageButton;

  @NonNull
  public final ImageButton attachmentImageButton;

  @NonNull
  public final ImageButton cameraImageButton;

  @NonNull
  public final ImageButton galleryImageButton;

  @NonNull
  public final ImageButton videoImageButton;

  private LayoutAttachMediaButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton attachGifImageButton, @NonNull ImageButton attachmentImageButton, @NonNull ImageButton cameraImageButton, @NonNull ImageButton galleryImageButton, @NonNull ImageButton videoImageButton) {
    this.rootView = rootView;
    this.attachGifImageButton = attachGifImageButton;
    this.attachmentImageButton = attachmentImageButton;
    this.cameraImageButton = cameraImageButton;
    this.galleryImageButton = galleryImageButton;
    this.videoImageButton = videoImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachMediaButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachMediaButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: with attach true the inflater would return the parent, not
    // the new root, and bind needs the root. A true flag with a null parent fails at
    // parent.addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_attach_media_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachMediaButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each search so that, on break, it names the view not found. Checks
      // run in this order and stop at the first miss: with the first two buttons present and
      // cameraImageButton absent, the message names cameraImageButton.
      id = R.id.attachGifImageButton;
      ImageButton attachGifImageButton = ViewBindings.findChildViewById(rootView, id);
      if (attachGifImageButton == null) {
        break missingId;
      }

      id = R.id.attachmentImageButton;
      ImageButton attachmentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageButton == null) {
        break missingId;
      }

      id = R.id.cameraImageButton;
      ImageButton cameraImageButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageButton == null) {
        break missingId;
      }

      id = R.id.galleryImageButton;
      ImageButton galleryImageButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageButton == null) {
        break missingId;
      }

      id = R.id.videoImageButton;
      ImageButton videoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (videoImageButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // button was found.
      return new LayoutAttachMediaButtonsBinding((LinearLayout) rootView, attachGifImageButton, attachmentImageButton, cameraImageButton, galleryImageButton, videoImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
