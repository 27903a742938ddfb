/*
 * Binds the email confirmation screen: a ScrollView root with a shared email confirmation layout
 * included inside it, plus a separate skip button. bind resolves the include first and wraps it in
 * LayoutSharedEmailConfirmationBinding, then finds the button. The views of the shared part are
 * reached only through that nested binding.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for the included section, so its views are reached through this field rather
   * than through fields of this class.
   */
  @NonNull
  public final LayoutSharedEmailConfirmationBinding layoutSharedEmailConfirmation;

  @NonNull
  public final Button skipForNowButton;

  private FragmentEmailConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull LayoutSharedEmailConfirmationBinding layoutSharedEmailConfirmation,
      @NonNull Button skipForNowButton) {
    this.rootView = rootView;
    this.layoutSharedEmailConfirmation = layoutSharedEmailConfirmation;
    this.skipForNowButton = skipForNowButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Searched first. If R.id.layout_shared_email_confirmation is absent, the button is never
      // looked up and the message names the include's ID.
      View layoutSharedEmailConfirmation = ViewBindings.findChildViewById(rootView, R.id.layout_shared_email_confirmation);
      if (layoutSharedEmailConfirmation == null) {
        id = R.id.layout_shared_email_confirmation;
        break missingId;
      }
      LayoutSharedEmailConfirmationBinding binding_layoutSharedEmailConfirmation = LayoutSharedEmailConfirmationBinding.bind(layoutSharedEmailConfirmation);

      // Looked up only after the nested binding was built, so an absent button fails after that
      // bind has already run.
      Button skipForNowButton = ViewBindings.findChildViewById(rootView, R.id.skipForNowButton);
      if (skipForNowButton == null) {
        id = R.id.skipForNowButton;
        break missingId;
      }

      return new FragmentEmailConfirmationBinding((ScrollView) rootView,
          binding_layoutSharedEmailConfirmation, skipForNowButton);
    }
    // When both views are absent, id holds only R.id.layout_shared_email_confirmation here,
    // because the first failure ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
