/*
 * Builds an object of typed references to the required child views of the
 * fragment_enter_email_confirmation layout. Both inflate overloads inflate that layout and pass
 * its root to bind, and callers may also call bind on a root they inflated themselves. bind looks
 * up each required view by id and wraps the included shared confirmation view in its own binding.
 * It returns a holder whose getRoot is the LinearLayout it was given. When a required view is
 * absent, no holder is built and a NullPointerException names the first missing id.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.vallelix.libema.R;

public final class FragmentEnterEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmEmailButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final LayoutSharedEmailConfirmationBinding layoutSharedEmailConfirmation;

  @NonNull
  public final Button skipForNowButton;

  private FragmentEnterEmailConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmEmailButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextInputLayout,
      @NonNull LayoutSharedEmailConfirmationBinding layoutSharedEmailConfirmation,
      @NonNull Button skipForNowButton) {
    this.rootView = rootView;
    this.confirmEmailButton = confirmEmailButton;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.layoutSharedEmailConfirmation = layoutSharedEmailConfirmation;
    this.skipForNowButton = skipForNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested: a non-null parent then only
    // supplies layout params, and the root is added by hand below, so bind always gets this
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_enter_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterEmailConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw, with id still
    // holding the id just searched for; lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.confirmEmailButton;
      Button confirmEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_shared_email_confirmation;
      View layoutSharedEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharedEmailConfirmation == null) {
        break missingId;
      }
      LayoutSharedEmailConfirmationBinding binding_layoutSharedEmailConfirmation = LayoutSharedEmailConfirmationBinding.bind(layoutSharedEmailConfirmation);

      id = R.id.skipForNowButton;
      Button skipForNowButton = ViewBindings.findChildViewById(rootView, id);
      if (skipForNowButton == null) {
        break missingId;
      }

      return new FragmentEnterEmailConfirmationBinding((LinearLayout) rootView, confirmEmailButton,
          emailEditText, emailTextInputLayout, binding_layoutSharedEmailConfirmation,
          skipForNowButton);
    }
    // Example: with emailEditText absent, id holds R.id.emailEditText, getResourceName yields a
    // name of the form package:id/emailEditText, and the message is that name after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
