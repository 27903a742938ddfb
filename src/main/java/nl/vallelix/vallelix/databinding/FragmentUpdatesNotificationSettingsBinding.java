/*
 * Gives typed access to the notification settings layout, whose only tracked child is a recycler
 * view under a LinearLayout root. Both inflate overloads end in bind, which looks up that one id
 * and throws if it is absent.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentUpdatesNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView notificationSettingsList;

  /**
   * Private; instances come only from bind after the list view is found.
   */
  private FragmentUpdatesNotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView notificationSettingsList) {
    this.rootView = rootView;
    this.notificationSettingsList = notificationSettingsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatesNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes from the layout file without generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatesNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, not the parent. Any attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_updates_notification_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatesNotificationSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the labelled block only separates the success return from the
    // missing-view throw.
    missingId: {
      id = R.id.notificationSettingsList;
      RecyclerView notificationSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // has another type.
      return new FragmentUpdatesNotificationSettingsBinding((LinearLayout) rootView, notificationSettingsList);
    }
    // Reaching here means notificationSettingsList was absent, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
