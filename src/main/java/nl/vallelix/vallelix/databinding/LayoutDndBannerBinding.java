/*
 * Gives typed access to a banner layout whose root LinearLayout contains a nested LinearLayout
 * container and a TextView. inflate hands the new root to bind, which requires both children and
 * builds the object only when both are found.
 */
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

public final class LayoutDndBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dndContainer;

  @NonNull
  public final TextView dndTurnOffButton;

  private LayoutDndBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dndContainer, @NonNull TextView dndTurnOffButton) {
    this.rootView = rootView;
    this.dndContainer = dndContainer;
    this.dndTurnOffButton = dndTurnOffButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDndBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDndBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so the parent still informs the root's
    // layout params while bind is given the root rather than the parent.
    View root = inflater.inflate(R.layout.layout_dnd_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDndBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // dndContainer is checked before dndTurnOffButton; if both are missing, the exception names
      // dndContainer only, because the first miss breaks out before the second lookup.
      id = R.id.dndContainer;
      LinearLayout dndContainer = ViewBindings.findChildViewById(rootView, id);
      if (dndContainer == null) {
        break missingId;
      }

      id = R.id.dndTurnOffButton;
      TextView dndTurnOffButton = ViewBindings.findChildViewById(rootView, id);
      if (dndTurnOffButton == null) {
        break missingId;
      }

      return new LayoutDndBannerBinding((LinearLayout) rootView, dndContainer, dndTurnOffButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
