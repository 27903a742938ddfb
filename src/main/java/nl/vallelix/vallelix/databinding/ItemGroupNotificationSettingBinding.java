/*
 * Binds one row of the group notification settings list: an avatar image, a name text, a progress
 * bar and a SwitchCompat under a LinearLayout root. inflate builds the row, attaches it only on
 * request and hands the root to bind. bind resolves the four children strictly in the order
 * avatar, name, progress, switch, and returns a binding only when every one is found. All fields
 * are final and set once in the private constructor, so a binding always points at the same views
 * for its whole life.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ItemGroupNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupNotificationAvatar;

  @NonNull
  public final TextView groupNotificationName;

  @NonNull
  public final ProgressBar groupNotificationProgress;

  @NonNull
  public final SwitchCompat groupNotificationSwitch;

  private ItemGroupNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupNotificationAvatar, @NonNull TextView groupNotificationName,
      @NonNull ProgressBar groupNotificationProgress, @NonNull SwitchCompat groupNotificationSwitch) {
    this.rootView = rootView;
    this.groupNotificationAvatar = groupNotificationAvatar;
    this.groupNotificationName = groupNotificationName;
    this.groupNotificationProgress = groupNotificationProgress;
    this.groupNotificationSwitch = groupNotificationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument here is the literal false, so the inflated root comes back unattached
    // even when parent is given; the addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.item_group_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNotificationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With four lookups, a layout that lacks, say, both the progress bar and the switch fails at
    // the third step, and the message names only the progress bar's id.
    missingId: {
      id = R.id.groupNotificationAvatar;
      ImageView groupNotificationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationAvatar == null) {
        break missingId;
      }

      id = R.id.groupNotificationName;
      TextView groupNotificationName = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationName == null) {
        break missingId;
      }

      id = R.id.groupNotificationProgress;
      ProgressBar groupNotificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationProgress == null) {
        break missingId;
      }

      id = R.id.groupNotificationSwitch;
      SwitchCompat groupNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationSwitch == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout succeeds only when the layout's top element is a
      // LinearLayout or a subclass of it.
      return new ItemGroupNotificationSettingBinding((LinearLayout) rootView, groupNotificationAvatar,
          groupNotificationName, groupNotificationProgress, groupNotificationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
