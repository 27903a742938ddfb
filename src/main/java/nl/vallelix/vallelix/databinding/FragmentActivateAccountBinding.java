/*
 * Holds typed references to the views of the fragment_activate_account layout, whose root is a
 * NestedScrollView. These include first name, last name, email, password and password-confirmation
 * fields, each with its TextInputLayout, plus two checkboxes, a password strength view, a progress
 * bar, a container, two buttons and a nested email-confirmation binding. Both inflate overloads
 * build the tree from the layout resource and pass the root to bind, which can also wrap a root
 * that already exists. bind looks up each child in field order and wraps the included confirmation
 * view in its own binding. It either returns a binding with every field set or throws on the first
 * missing id.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.ui.view.customView.PasswordStrengthView;

import nl.vallelix.libema.R;

public final class FragmentActivateAccountBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot as a NestedScrollView, so callers get the
   * scroll container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button activateAccountButton;

  /**
   * Each edit text and its TextInputLayout are separate fields, each found by its own id, so
   * either can be missing independently and is reported by its own name.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameTextInputLayout;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameTextInputLayout;

  /**
   * A binding, not a raw view: LayoutSharedEmailConfirmationBinding.bind builds it from the
   * included view, and its children are reached through this object.
   */
  @NonNull
  public final LayoutSharedEmailConfirmationBinding layoutSharedEmailConfirmation;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final PasswordStrengthView passwordStrengthView;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final CheckBox termsConditionCheckbox;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private FragmentActivateAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull Button activateAccountButton, @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordTextInputLayout, @NonNull FrameLayout container,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameTextInputLayout, @NonNull ProgressBar horizontalProgressBar,
      @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameTextInputLayout,
      @NonNull LayoutSharedEmailConfirmationBinding layoutSharedEmailConfirmation,
      @NonNull Button logout, @NonNull TextInputEditText passwordEditText,
      @NonNull PasswordStrengthView passwordStrengthView,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull CheckBox privacyCheckbox,
      @NonNull CheckBox termsConditionCheckbox) {
    this.rootView = rootView;
    this.activateAccountButton = activateAccountButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.container = container;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.horizontalProgressBar = horizontalProgressBar;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.layoutSharedEmailConfirmation = layoutSharedEmailConfirmation;
    this.logout = logout;
    this.passwordEditText = passwordEditText;
    this.passwordStrengthView = passwordStrengthView;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.privacyCheckbox = privacyCheckbox;
    this.termsConditionCheckbox = termsConditionCheckbox;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent; the parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_activate_account, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a child is missing and bind throws, the
    // inflated view stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentActivateAccountBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // Example: if the first ten lookups succeed but lastNameTextInputLayout is absent, the block
    // exits with id holding R.id.lastNameTextInputLayout. The remaining views, including the
    // nested binding, are then never looked up.
    missingId: {
      id = R.id.activateAccountButton;
      // findChildViewById searches below rootView; a view of a different class under this id fails
      // with a ClassCastException on assignment instead of breaking out.
      Button activateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (activateAccountButton == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInputLayout;
      TextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputLayout;
      TextInputLayout firstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameTextInputLayout;
      TextInputLayout lastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_shared_email_confirmation;
      // The included view is first looked up as a plain View, so a missing include is reported
      // with this id like any other child.
      View layoutSharedEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharedEmailConfirmation == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, which runs before logout and the later views are
      // checked. Any exception it throws for its own missing children is not caught here and
      // propagates out of this bind unchanged.
      LayoutSharedEmailConfirmationBinding bindingLayoutSharedEmailConfirmation = LayoutSharedEmailConfirmationBinding.bind(layoutSharedEmailConfirmation);

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordStrengthView;
      PasswordStrengthView passwordStrengthView = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthView == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.privacyCheckbox;
      CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.termsConditionCheckbox;
      CheckBox termsConditionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionCheckbox == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; a different root fails with a
      // ClassCastException only after all eighteen lookups succeed.
      return new FragmentActivateAccountBinding((NestedScrollView) rootView, activateAccountButton,
          confirmPasswordEditText, confirmPasswordTextInputLayout, container, emailEditText,
          emailTextInputLayout, firstNameEditText, firstNameTextInputLayout, horizontalProgressBar,
          lastNameEditText, lastNameTextInputLayout, bindingLayoutSharedEmailConfirmation, logout,
          passwordEditText, passwordStrengthView, passwordTextInputLayout, privacyCheckbox,
          termsConditionCheckbox);
    }
    // Only a break reaches here; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
