/*
 * Binds the fragment_notifications_diagnostics layout, exposing one Button, one
 * ContentLoadingProgressBar and five TextViews. inflate inflates the layout unattached, adds the
 * root to the parent only when asked, then calls bind. bind finds each id beneath the root in
 * field order and throws a NullPointerException naming the first id missing, so every field of a
 * returned instance is non-null. The root must be a LinearLayout, because bind casts it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentNotificationsDiagnosticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRunTests;

  /**
   * ContentLoadingProgressBar, so show and hide calls on it are delayed to avoid a brief flash
   * rather than taking effect at once.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView textDnd;

  @NonNull
  public final TextView textPermissions;

  @NonNull
  public final TextView textReceivePush;

  @NonNull
  public final TextView textSettings;

  @NonNull
  public final TextView textTriggerPush;

  /**
   * Private; bind creates the instance only after all seven lookups succeed.
   */
  private FragmentNotificationsDiagnosticsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRunTests, @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView textDnd, @NonNull TextView textPermissions, @NonNull TextView textReceivePush, @NonNull TextView textSettings, @NonNull TextView textTriggerPush) {
    this.rootView = rootView;
    this.buttonRunTests = buttonRunTests;
    this.progressBar = progressBar;
    this.textDnd = textDnd;
    this.textPermissions = textPermissions;
    this.textReceivePush = textReceivePush;
    this.textSettings = textSettings;
    this.textTriggerPush = textTriggerPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; false lets parent be null.
   */
  @NonNull
  public static FragmentNotificationsDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root that bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_notifications_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsDiagnosticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. Example: if only textSettings and textTriggerPush are missing,
    // the break happens at textSettings and the message names it.
    missingId: {
      id = R.id.buttonRunTests;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view has the id.
      Button buttonRunTests = ViewBindings.findChildViewById(rootView, id);
      if (buttonRunTests == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textDnd;
      TextView textDnd = ViewBindings.findChildViewById(rootView, id);
      if (textDnd == null) {
        break missingId;
      }

      id = R.id.textPermissions;
      TextView textPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textPermissions == null) {
        break missingId;
      }

      id = R.id.textReceivePush;
      TextView textReceivePush = ViewBindings.findChildViewById(rootView, id);
      if (textReceivePush == null) {
        break missingId;
      }

      id = R.id.textSettings;
      TextView textSettings = ViewBindings.findChildViewById(rootView, id);
      if (textSettings == null) {
        break missingId;
      }

      id = R.id.textTriggerPush;
      TextView textTriggerPush = ViewBindings.findChildViewById(rootView, id);
      if (textTriggerPush == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentNotificationsDiagnosticsBinding((LinearLayout) rootView, buttonRunTests, progressBar, textDnd, textPermissions, textReceivePush, textSettings, textTriggerPush);
    }
    // id still holds the failed id here, so the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
