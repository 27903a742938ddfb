package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.imageView.AvatarWithStatusImageView;
import nl.vallelix.libema.R;

public final class ViewMoreMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarWithStatusImageView avatarView;

  @NonNull
  public final CardView coverCardView;

  @NonNull
  public final CheckBox dndStatusCheckBox;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final TextView jobDescriptionLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView networkNameLabel;

  @NonNull
  public final Button settingsButton;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded; its
   * argument order must match the call at the end of bind.
   */
  private ViewMoreMenuHeaderBinding(@NonNull LinearLayout rootView, @NonNull AvatarWithStatusImageView avatarView, @NonNull CardView coverCardView, @NonNull CheckBox dndStatusCheckBox, @NonNull ImageView headerBackground, @NonNull TextView jobDescriptionLabel, @NonNull TextView nameLabel, @NonNull TextView networkNameLabel, @NonNull Button settingsButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverCardView = coverCardView;
    this.dndStatusCheckBox = dndStatusCheckBox;
    this.headerBackground = headerBackground;
    this.jobDescriptionLabel = jobDescriptionLabel;
    this.nameLabel = nameLabel;
    this.networkNameLabel = networkNameLabel;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only to build its layout params; addView
    // attaches it afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_more_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreMenuHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup and read only after a break, so it always names the
      // view whose lookup just returned null.
      id = R.id.avatarView;
      // The typed assignment needs the found view to be an AvatarWithStatusImageView; a view of
      // another class with this id throws ClassCastException instead of the missing-id exception.
      AvatarWithStatusImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.coverCardView;
      CardView coverCardView = ViewBindings.findChildViewById(rootView, id);
      if (coverCardView == null) {
        break missingId;
      }

      id = R.id.dndStatusCheckBox;
      CheckBox dndStatusCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dndStatusCheckBox == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      ImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.jobDescriptionLabel;
      TextView jobDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.networkNameLabel;
      TextView networkNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (networkNameLabel == null) {
        break missingId;
      }

      // Last of the eight checks: if nameLabel and settingsButton are both missing, the search has
      // already stopped at nameLabel, so only nameLabel is named in the exception.
      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the other arguments are already
      // typed by their lookups.
      return new ViewMoreMenuHeaderBinding((LinearLayout) rootView, avatarView, coverCardView, dndStatusCheckBox, headerBackground, jobDescriptionLabel, nameLabel, networkNameLabel, settingsButton);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
