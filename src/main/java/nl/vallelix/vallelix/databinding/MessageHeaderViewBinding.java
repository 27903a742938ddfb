/*
 * Gives typed access to the eight ID-bound children of the message_header_view layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind, and callers holding an existing root
 * can call bind directly. bind looks up every child by ID and builds the binding only when all of
 * them are found. The fields are final and set once in the private constructor, so a binding stays
 * tied to the view tree it was built from.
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
import com.vallelix.ui.view.imageView.AvatarImageView;

import nl.vallelix.libema.R;

public final class MessageHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isEditedDividerTextView;

  @NonNull
  public final TextView isEditedTextView;

  @NonNull
  public final TextView isEndedDividerTextView;

  @NonNull
  public final TextView isEndedTextView;

  /**
   * Declared with the custom AvatarImageView type, so bind's generic lookup casts the found view
   * to that class; any other view type under this ID fails with a ClassCastException inside bind.
   */
  @NonNull
  public final AvatarImageView messageAvatarImageView;

  @NonNull
  public final TextView messageHeaderTextView;

  @NonNull
  public final ImageView messageTimestampImageView;

  @NonNull
  public final TextView messageTimestampTextView;

  private MessageHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView isEditedDividerTextView, @NonNull TextView isEditedTextView, @NonNull TextView isEndedDividerTextView, @NonNull TextView isEndedTextView, @NonNull AvatarImageView messageAvatarImageView, @NonNull TextView messageHeaderTextView, @NonNull ImageView messageTimestampImageView, @NonNull TextView messageTimestampTextView) {
    this.rootView = rootView;
    this.isEditedDividerTextView = isEditedDividerTextView;
    this.isEditedTextView = isEditedTextView;
    this.isEndedDividerTextView = isEndedDividerTextView;
    this.isEndedTextView = isEndedTextView;
    this.messageAvatarImageView = messageAvatarImageView;
    this.messageHeaderTextView = messageHeaderTextView;
    this.messageTimestampImageView = messageTimestampImageView;
    this.messageTimestampTextView = messageTimestampTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters written on the root element are not applied and
    // the root is left detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, and the parent only supplies layout parameters;
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search, so after a break it still holds the ID of the first
    // missing view. The checks run in a fixed order and stop at the first failure: if
    // isEditedTextView and messageHeaderTextView are both absent, only isEditedTextView is
    // reported.
    missingId: {
      id = R.id.isEditedDividerTextView;
      TextView isEditedDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (isEditedDividerTextView == null) {
        break missingId;
      }

      id = R.id.isEditedTextView;
      TextView isEditedTextView = ViewBindings.findChildViewById(rootView, id);
      if (isEditedTextView == null) {
        break missingId;
      }

      id = R.id.isEndedDividerTextView;
      TextView isEndedDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (isEndedDividerTextView == null) {
        break missingId;
      }

      id = R.id.isEndedTextView;
      TextView isEndedTextView = ViewBindings.findChildViewById(rootView, id);
      if (isEndedTextView == null) {
        break missingId;
      }

      id = R.id.messageAvatarImageView;
      AvatarImageView messageAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatarImageView == null) {
        break missingId;
      }

      id = R.id.messageHeaderTextView;
      TextView messageHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageHeaderTextView == null) {
        break missingId;
      }

      id = R.id.messageTimestampImageView;
      ImageView messageTimestampImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestampImageView == null) {
        break missingId;
      }

      id = R.id.messageTimestampTextView;
      TextView messageTimestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestampTextView == null) {
        break missingId;
      }

      return new MessageHeaderViewBinding((LinearLayout) rootView, isEditedDividerTextView, isEditedTextView, isEndedDividerTextView, isEndedTextView, messageAvatarImageView, messageHeaderTextView, messageTimestampImageView, messageTimestampTextView);
    }
    // Resolves the numeric ID to its resource name, in the package:type/entry form, so the
    // exception message is readable; getResourceName itself throws if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
