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

public final class ViewGroupMembershipTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupTypeLabel;

  @NonNull
  public final TextView membershipActionButton;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * neither view is missing.
   */
  private ViewGroupMembershipTileBinding(@NonNull LinearLayout rootView, @NonNull TextView groupTypeLabel, @NonNull TextView membershipActionButton) {
    this.rootView = rootView;
    this.groupTypeLabel = groupTypeLabel;
    this.membershipActionButton = membershipActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupMembershipTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupMembershipTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent; the root is
    // then added explicitly, so attaching with a null parent cannot work.
    View root = inflater.inflate(R.layout.view_group_membership_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupMembershipTileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup overwrites id before searching; a null result breaks out with that id still
      // set, so the message names the first missing view.
      id = R.id.groupTypeLabel;
      TextView groupTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeLabel == null) {
        break missingId;
      }

      id = R.id.membershipActionButton;
      TextView membershipActionButton = ViewBindings.findChildViewById(rootView, id);
      if (membershipActionButton == null) {
        break missingId;
      }

      // membershipActionButton is held as a TextView, so a view with that id of any other class
      // fails the typed assignment above with ClassCastException.
      return new ViewGroupMembershipTileBinding((LinearLayout) rootView, groupTypeLabel, membershipActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
