/*
 * Wraps the root LinearLayout of layout_message_composer_recipient, with no typed child fields;
 * inflate always delegates to bind.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.libema.R;

public final class LayoutMessageComposerRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMessageComposerRecipientBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageComposerRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageComposerRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_composer_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageComposerRecipientBinding bind(@NonNull View rootView) {
    // Only casts; the view's children are not checked, so any LinearLayout passes.
    return new LayoutMessageComposerRecipientBinding((LinearLayout) rootView);
  }
}
