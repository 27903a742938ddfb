/*
 * Binds the fragment_options_attachments layout, exposing five TextViews, one of them a separate
 * disabled variant of the video option. inflate inflates the layout unattached, adds the root to
 * the parent only when asked, then calls bind. bind looks up each id beneath the root in field
 * order and throws a NullPointerException naming the first missing one. The root must be a
 * LinearLayout.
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

public final class FragmentOptionsAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAttachmentOption;

  @NonNull
  public final TextView pickImageFromGalleryOption;

  @NonNull
  public final TextView pickVideoFromGalleryOption;

  /**
   * A separate view with its own id next to pickVideoFromGalleryOption; bind requires both to be
   * present, and this binding exposes both without choosing between them.
   */
  @NonNull
  public final TextView pickVideoFromGalleryOptionDisabled;

  @NonNull
  public final TextView takePhotoOption;

  /**
   * Private; only bind creates an instance, and it passes five views that have all passed the null
   * check.
   */
  private FragmentOptionsAttachmentsBinding(@NonNull LinearLayout rootView, @NonNull TextView addAttachmentOption, @NonNull TextView pickImageFromGalleryOption, @NonNull TextView pickVideoFromGalleryOption, @NonNull TextView pickVideoFromGalleryOptionDisabled, @NonNull TextView takePhotoOption) {
    this.rootView = rootView;
    this.addAttachmentOption = addAttachmentOption;
    this.pickImageFromGalleryOption = pickImageFromGalleryOption;
    this.pickVideoFromGalleryOption = pickVideoFromGalleryOption;
    this.pickVideoFromGalleryOptionDisabled = pickVideoFromGalleryOptionDisabled;
    this.takePhotoOption = takePhotoOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it.
   */
  @NonNull
  public static FragmentOptionsAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result the layout root; with true, LayoutInflater would return the parent,
    // and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.fragment_options_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsAttachmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in field order, so the first missing one in that order is the one reported.
    missingId: {
      id = R.id.addAttachmentOption;
      // The result is assigned to TextView, so a view with this id but a class that is not a
      // TextView fails with ClassCastException rather than null.
      TextView addAttachmentOption = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentOption == null) {
        break missingId;
      }

      id = R.id.pickImageFromGalleryOption;
      TextView pickImageFromGalleryOption = ViewBindings.findChildViewById(rootView, id);
      if (pickImageFromGalleryOption == null) {
        break missingId;
      }

      id = R.id.pickVideoFromGalleryOption;
      TextView pickVideoFromGalleryOption = ViewBindings.findChildViewById(rootView, id);
      if (pickVideoFromGalleryOption == null) {
        break missingId;
      }

      id = R.id.pickVideoFromGalleryOptionDisabled;
      TextView pickVideoFromGalleryOptionDisabled = ViewBindings.findChildViewById(rootView, id);
      if (pickVideoFromGalleryOptionDisabled == null) {
        break missingId;
      }

      id = R.id.takePhotoOption;
      TextView takePhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoOption == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentOptionsAttachmentsBinding((LinearLayout) rootView, addAttachmentOption, pickImageFromGalleryOption, pickVideoFromGalleryOption, pickVideoFromGalleryOptionDisabled, takePhotoOption);
    }
    // Example: if the two gallery image and video options exist but
    // pickVideoFromGalleryOptionDisabled does not, id is R.id.pickVideoFromGalleryOptionDisabled,
    // and takePhotoOption is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
