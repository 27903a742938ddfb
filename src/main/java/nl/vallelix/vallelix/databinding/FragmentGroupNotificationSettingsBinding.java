/*
 * Maps the fragment_group_notification_settings layout onto typed fields: a RecyclerView list plus
 * three LinearLayouts for the empty state, the loading state and a progress bar container. inflate
 * creates the layout and passes its root to bind. bind looks up the four required views by id and
 * either returns the holder or throws a NullPointerException naming the first one missing.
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

public final class FragmentGroupNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupNotificationSettingsEmptyLayout;

  @NonNull
  public final RecyclerView groupNotificationSettingsList;

  @NonNull
  public final LinearLayout groupNotificationSettingsLoadingLayout;

  @NonNull
  public final LinearLayout horizontalProgressBarLayout;

  private FragmentGroupNotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupNotificationSettingsEmptyLayout, @NonNull RecyclerView groupNotificationSettingsList, @NonNull LinearLayout groupNotificationSettingsLoadingLayout, @NonNull LinearLayout horizontalProgressBarLayout) {
    this.rootView = rootView;
    this.groupNotificationSettingsEmptyLayout = groupNotificationSettingsEmptyLayout;
    this.groupNotificationSettingsList = groupNotificationSettingsList;
    this.groupNotificationSettingsLoadingLayout = groupNotificationSettingsLoadingLayout;
    this.horizontalProgressBarLayout = horizontalProgressBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, is used only for layout params; when attachToParent is true the root is
    // added to it afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_group_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupNotificationSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are assigned to the shared id variable before each lookup, so a break from this block
    // leaves the missing view's id for the error message; the order of the four checks decides
    // which view is reported when more than one is absent.
    missingId: {
      id = R.id.groupNotificationSettingsEmptyLayout;
      LinearLayout groupNotificationSettingsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationSettingsEmptyLayout == null) {
        break missingId;
      }

      id = R.id.groupNotificationSettingsList;
      RecyclerView groupNotificationSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationSettingsList == null) {
        break missingId;
      }

      id = R.id.groupNotificationSettingsLoadingLayout;
      LinearLayout groupNotificationSettingsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationSettingsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBarLayout;
      LinearLayout horizontalProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBarLayout == null) {
        break missingId;
      }

      // All four views were found; the root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentGroupNotificationSettingsBinding((LinearLayout) rootView, groupNotificationSettingsEmptyLayout, groupNotificationSettingsList, groupNotificationSettingsLoadingLayout, horizontalProgressBarLayout);
    }
    // Example: with only groupNotificationSettingsList absent, id holds
    // R.id.groupNotificationSettingsList and the message ends in a name of the form
    // package:id/groupNotificationSettingsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
