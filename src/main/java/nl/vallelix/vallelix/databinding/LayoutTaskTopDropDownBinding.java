/*
 * Wraps an inflated toolbar layout so callers get typed references to its back button and toggle
 * text view without repeated lookups. The static bind method checks each required child in turn,
 * casts the root to Toolbar and builds the holder, whose fields never change; getRoot then hands
 * back that same root.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class LayoutTaskTopDropDownBinding implements ViewBinding {
  /**
   * Both rootView and toolbar point at the same Toolbar object, since bind passes the cast root
   * for each.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView toggleButton;

  @NonNull
  public final Toolbar toolbar;

  private LayoutTaskTopDropDownBinding(@NonNull Toolbar rootView, @NonNull ImageButton backButton,
      @NonNull TextView toggleButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskTopDropDownBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to the lookup that failed, so the
    // exception names exactly that view.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      TextView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutTaskTopDropDownBinding((Toolbar) rootView, backButton, toggleButton,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
