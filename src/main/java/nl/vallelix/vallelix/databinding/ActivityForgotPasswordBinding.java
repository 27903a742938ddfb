/*
 * Binds the forgot-password screen: a back-to-login text, an email input layout with its
 * autocomplete field, a progress bar, a reset button and a scroll view under a LinearLayout root.
 * inflate produces the tree and delegates to bind, which resolves the six children in a fixed
 * order; the result exposes them as final fields while getRoot returns the outer layout for
 * placing in a window or parent.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import nl.vallelix.libema.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backToLoginButtonView;

  /**
   * emailTextInputLayout and emailTextView are looked up separately by id, each directly from the
   * root rather than one through the other.
   */
  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final AutoCompleteTextView emailTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final ScrollView scrollView;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView backToLoginButtonView, @NonNull TextInputLayout emailTextInputLayout, @NonNull AutoCompleteTextView emailTextView, @NonNull ProgressBar progressBar, @NonNull Button resetPasswordButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.backToLoginButtonView = backToLoginButtonView;
    this.emailTextInputLayout = emailTextInputLayout;
    this.emailTextView = emailTextView;
    this.progressBar = progressBar;
    this.resetPasswordButton = resetPasswordButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater creates no layout params for the root view, and nothing attaches
   * it; whoever adds it later supplies them.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup searches the descendants of rootView, not rootView itself, and returns the first
    // view carrying the id; a break leaves id on the id that failed.
    missingId: {
      id = R.id.backToLoginButtonView;
      TextView backToLoginButtonView = ViewBindings.findChildViewById(rootView, id);
      if (backToLoginButtonView == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      AutoCompleteTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reaching this return means all six lookups succeeded, so no field of the binding is ever
      // null.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, backToLoginButtonView, emailTextInputLayout, emailTextView, progressBar, resetPasswordButton, scrollView);
    }
    // getResourceName turns the numeric id into package:type/entry text, so the message reads as
    // the view's id name; an id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
