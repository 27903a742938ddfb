package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.vallelix.ui.view.imageView.AvatarImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ViewNewsAuthorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorHeader;

  @NonNull
  public final TextView isEditedDividerTextView;

  @NonNull
  public final TextView isEditedTextView;

  @NonNull
  public final AvatarImageView messageAvatarImageView;

  @NonNull
  public final TextView messageTimestampTextView;

  @NonNull
  public final LinearLayout newsAuthorHeaderContainerLinearLayout;

  /**
   * Private; bind is the only caller and passes views it has already confirmed non-null, in the
   * same order as the fields.
   */
  private ViewNewsAuthorHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView authorHeader, @NonNull TextView isEditedDividerTextView, @NonNull TextView isEditedTextView, @NonNull AvatarImageView messageAvatarImageView, @NonNull TextView messageTimestampTextView, @NonNull LinearLayout newsAuthorHeaderContainerLinearLayout) {
    this.rootView = rootView;
    this.authorHeader = authorHeader;
    this.isEditedDividerTextView = isEditedDividerTextView;
    this.isEditedTextView = isEditedTextView;
    this.messageAvatarImageView = messageAvatarImageView;
    this.messageTimestampTextView = messageTimestampTextView;
    this.newsAuthorHeaderContainerLinearLayout = newsAuthorHeaderContainerLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params but does not receive the root here; the addView below
    // attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_news_author_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsAuthorHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is overwritten before every lookup, so when a null result breaks out of the block it
      // still holds the identifier of the view that was not found.
      id = R.id.authorHeader;
      TextView authorHeader = ViewBindings.findChildViewById(rootView, id);
      if (authorHeader == null) {
        break missingId;
      }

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

      id = R.id.messageAvatarImageView;
      // messageAvatarImageView must be an AvatarImageView; a view of another class with this id
      // fails the assignment with ClassCastException.
      AvatarImageView messageAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatarImageView == null) {
        break missingId;
      }

      id = R.id.messageTimestampTextView;
      TextView messageTimestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestampTextView == null) {
        break missingId;
      }

      // Found by id among the root's descendants, so newsAuthorHeaderContainerLinearLayout is a
      // second LinearLayout distinct from the cast root, not the root itself.
      id = R.id.newsAuthorHeaderContainerLinearLayout;
      LinearLayout newsAuthorHeaderContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsAuthorHeaderContainerLinearLayout == null) {
        break missingId;
      }

      // Reached only after all six checks pass; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new ViewNewsAuthorHeaderBinding((LinearLayout) rootView, authorHeader, isEditedDividerTextView, isEditedTextView, messageAvatarImageView, messageTimestampTextView, newsAuthorHeaderContainerLinearLayout);
    }
    // Only the first missing view is reported: if isEditedTextView and messageTimestampTextView
    // are both absent, id is R.id.isEditedTextView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
