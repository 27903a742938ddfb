/*
 * Gives typed access to the four child views of the activity_launcher layout, which has a
 * FrameLayout root: two buttons, a logo image and a TextView. The inflate overloads build the tree
 * and hand it to bind. bind finds each child by id and throws naming the first one missing, so a
 * returned binding never has a null field.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button launcherLoginButton;

  @NonNull
  public final ImageView launcherLogo;

  @NonNull
  public final Button launcherRegisterButton;

  @NonNull
  public final TextView regularLoginButton;

  private ActivityLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull Button launcherLoginButton, @NonNull ImageView launcherLogo,
      @NonNull Button launcherRegisterButton, @NonNull TextView regularLoginButton) {
    this.rootView = rootView;
    this.launcherLoginButton = launcherLoginButton;
    this.launcherLogo = launcherLogo;
    this.launcherRegisterButton = launcherRegisterButton;
    this.regularLoginButton = regularLoginButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is detached; the caller places getRoot() in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the parent's layout
    // parameters while attachment follows attachToParent alone. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.launcher_login_button;
      // Each result is cast to the variable's declared type, so a view with this id but another
      // class fails with ClassCastException instead of the missing-view message.
      Button launcherLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (launcherLoginButton == null) {
        break missingId;
      }

      id = R.id.launcher_logo;
      ImageView launcherLogo = ViewBindings.findChildViewById(rootView, id);
      if (launcherLogo == null) {
        break missingId;
      }

      id = R.id.launcher_register_button;
      Button launcherRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (launcherRegisterButton == null) {
        break missingId;
      }

      id = R.id.regular_login_button;
      TextView regularLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (regularLoginButton == null) {
        break missingId;
      }

      return new ActivityLauncherBinding((FrameLayout) rootView, launcherLoginButton, launcherLogo,
          launcherRegisterButton, regularLoginButton);
    }
    // id still holds the lookup that returned null, e.g. R.id.launcher_logo if the login button
    // was found but the logo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
