/*
 * Gives typed access to the activity_media_settings layout, whose root is a LinearLayout holding
 * an app bar, a toolbar, a container LinearLayout and a SwitchCompat. bind looks up the four
 * children by id and returns a binding only when all are present; otherwise it throws naming the
 * first missing id. The inflate overloads build the tree and delegate to bind.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import nl.vallelix.libema.R;

public final class ActivityMediaSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwitchCompat enableLowDataModeSwitch;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMediaSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout container,
      @NonNull SwitchCompat enableLowDataModeSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.enableLowDataModeSwitch = enableLowDataModeSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is detached and its root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that attaching happens only through the flag; when the flag is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_media_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run appBarLayout, container, enableLowDataModeSwitch, toolbar. id records the
      // current one so a break reports it, e.g. R.id.container when the app bar exists but the
      // container does not.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.enableLowDataModeSwitch;
      SwitchCompat enableLowDataModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableLowDataModeSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityMediaSettingsBinding((LinearLayout) rootView, appBarLayout, container,
          enableLowDataModeSwitch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
