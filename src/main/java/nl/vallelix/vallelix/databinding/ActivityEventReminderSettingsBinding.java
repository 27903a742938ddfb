/*
 * Ties the event-reminder-settings layout to a typed binding with three required views: an app
 * bar, a toolbar and a container frame. inflate loads the layout unattached, attaches it on
 * request and calls bind, which finds each view by id and throws if any is absent.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import nl.vallelix.libema.R;

public final class ActivityEventReminderSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEventReminderSettingsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout containerFrameLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerFrameLayout = containerFrameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns the layout's own root for bind; the parent, if any, only lends
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_event_reminder_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventReminderSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if
    // containerFrameLayout is absent, the appBarLayout lookup has succeeded, toolbar is never
    // searched, and the message names R.id.containerFrameLayout.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new ActivityEventReminderSettingsBinding((LinearLayout) rootView, appBarLayout, containerFrameLayout, toolbar);
    }
    // Turns the int id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
