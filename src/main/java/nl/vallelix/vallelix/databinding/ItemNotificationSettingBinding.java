/*
 * Binds the item_notification_setting layout, a LinearLayout root with one required
 * SettingsItemView child, and exposes that child as a typed field. inflate creates the tree and
 * defers to bind, which performs the single lookup and either returns the binding or throws naming
 * the missing id.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.SettingsItemView;
import nl.vallelix.libema.R;

public final class ItemNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required child; bind throws if it is absent, so a constructed binding never holds
   * null here.
   */
  @NonNull
  public final SettingsItemView notificationSettingItemView;

  private ItemNotificationSettingBinding(@NonNull LinearLayout rootView, @NonNull SettingsItemView notificationSettingItemView) {
    this.rootView = rootView;
    this.notificationSettingItemView = notificationSettingItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, the only id a failure can report is notificationSettingItemView.
    missingId: {
      id = R.id.notificationSettingItemView;
      // The result is cast to the declared type at this assignment, so a view with this id that is
      // not a SettingsItemView throws ClassCastException here rather than producing null.
      SettingsItemView notificationSettingItemView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingItemView == null) {
        break missingId;
      }

      // The root is kept as the binding's root after a cast, so getRoot returns the very view
      // passed in.
      return new ItemNotificationSettingBinding((LinearLayout) rootView, notificationSettingItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
