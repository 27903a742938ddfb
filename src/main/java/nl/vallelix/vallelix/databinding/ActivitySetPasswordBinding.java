/*
 * Binds the set-password layout: app bar, toolbar, two TextInputEditText fields each with its own
 * TextInputLayout, a PasswordStrengthView, a ProgressBar and a Button, under a LinearLayout root.
 * Creation always goes through bind, whether from one of the inflate overloads or from a root
 * inflated elsewhere. bind resolves nine views by id, recording each id before its lookup so a
 * failure can name it. It builds the binding only when every lookup succeeds.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.ui.view.customView.PasswordStrengthView;
import nl.vallelix.libema.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The edit text and its TextInputLayout are separate fields, each with its own lookup, so the
   * layout must give both their own id.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  /**
   * Custom view type; a view with this id of another class fails with a ClassCastException when
   * bind assigns it.
   */
  @NonNull
  public final PasswordStrengthView passwordStrengthView;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button setPasswordButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind; the parameters follow the same order as the
   * lookups there, after rootView.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText confirmPasswordEditText, @NonNull TextInputLayout confirmPasswordTextInputLayout, @NonNull TextInputEditText passwordEditText, @NonNull PasswordStrengthView passwordStrengthView, @NonNull TextInputLayout passwordTextInputLayout, @NonNull ProgressBar progressBar, @NonNull Button setPasswordButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordStrengthView = passwordStrengthView;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.progressBar = progressBar;
    this.setPasswordButton = setPasswordButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the layout
   * file are not applied.
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true the view is added after
    // inflating, and a null parent then throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nine lookups in fixed order; e.g. if both progressBar and setPasswordButton are missing, six
    // lookups pass, the seventh sets id to R.id.progressBar and breaks, so only progressBar is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setPasswordButton;
      Button setPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, appBarLayout, confirmPasswordEditText, confirmPasswordTextInputLayout, passwordEditText, passwordStrengthView, passwordTextInputLayout, progressBar, setPasswordButton, toolbar);
    }
    // The failure is a NullPointerException, not an IllegalStateException, so code catching by
    // type must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
