/*
 * Binds the row_group_item layout, a LinearLayout root with six required children, among them an
 * AvatarImageView and a ViewFlipper. Both inflate overloads end in bind, which checks the children
 * in a fixed order and builds the binding only when all six are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. bind also accepts a root inflated elsewhere,
 * as long as that root is a LinearLayout containing these IDs.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallelix.ui.view.imageView.AvatarImageView;

import nl.vallelix.libema.R;

public final class RowGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom AvatarImageView, so the view under this ID must be that class or a
   * subclass; otherwise the generic lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final AvatarImageView groupAvatar;

  @NonNull
  public final TextView groupDescriptionTextView;

  @NonNull
  public final ImageView groupMembershipIcon;

  /**
   * The view under this ID must be a ViewFlipper or a subclass; otherwise the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final ViewFlipper groupMembershipStatus;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final ImageView nextIcon;

  private RowGroupItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView groupAvatar, @NonNull TextView groupDescriptionTextView, @NonNull ImageView groupMembershipIcon, @NonNull ViewFlipper groupMembershipStatus, @NonNull TextView groupNameTextView, @NonNull ImageView nextIcon) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupDescriptionTextView = groupDescriptionTextView;
    this.groupMembershipIcon = groupMembershipIcon;
    this.groupMembershipStatus = groupMembershipStatus;
    this.groupNameTextView = groupNameTextView;
    this.nextIcon = nextIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the layout parameters on its root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each check, so the message names the first missing child in lookup order.
    // If groupNameTextView and nextIcon are both missing, only groupNameTextView is reported,
    // since it is checked fifth and nextIcon sixth.
    missingId: {
      id = R.id.groupAvatar;
      AvatarImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.groupDescriptionTextView;
      TextView groupDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.groupMembershipIcon;
      ImageView groupMembershipIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupMembershipIcon == null) {
        break missingId;
      }

      id = R.id.groupMembershipStatus;
      ViewFlipper groupMembershipStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupMembershipStatus == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.nextIcon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a LinearLayout
      // is detected last, as a ClassCastException.
      return new RowGroupItemBinding((LinearLayout) rootView, groupAvatar, groupDescriptionTextView, groupMembershipIcon, groupMembershipStatus, groupNameTextView, nextIcon);
    }
    // Turns the failing numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
