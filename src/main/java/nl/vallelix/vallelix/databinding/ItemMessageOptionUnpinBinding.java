/*
 * Holds typed references to the four views of the item_message_option_unpin layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and builds the instance only after every lookup succeeds, so a returned binding never has
 * a null field.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

/**
 * Binding of the unpin option row: like a message option row, plus a button that configures the pin.
 */
public final class ItemMessageOptionUnpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView settingsButton;

  /**
   * Private, so the only way to get an instance is through bind, after all four views have been
   * found.
   */
  private ItemMessageOptionUnpinBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView settingsButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOptionUnpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment, so the root's
    // layout_ attributes get no container to become layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOptionUnpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent, so layout params are built, but it is told not to attach;
    // attachment happens below only when requested. Passing true with a null parent reaches
    // parent.addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_option_unpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOptionUnpinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break the variable names the first missing
    // view in the order icon, title, subtitle, settingsButton.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-id exception.
      return new ItemMessageOptionUnpinBinding((LinearLayout) rootView, icon, title, subtitle, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
