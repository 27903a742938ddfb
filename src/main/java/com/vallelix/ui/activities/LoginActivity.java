/*
 * Runs the sign-in screen. It checks the username and password fields, hides the form behind a
 * progress view, and passes the credentials to LoginUseCase with a listener. Success opens the
 * next screen and logs a login event; failure becomes a field error, a toast, or a countdown
 * dialog during which login is blocked. An app link for joining a network can fill both fields and
 * log in at once. The dialog and timer fields are shared by showLoginDisabledDialog, its timer
 * callbacks and onStop, which clears both.
 */
package com.vallelix.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.VallelixApplication;
import com.vallelix.controller.externalnavigation.AppLink;
import com.vallelix.controller.externalnavigation.ExternalNavigator;
import com.vallelix.extensions.FrameworkExtensionsKt;
import com.vallelix.module.data.model.domain.UrlType;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.module.data.model.error.AuthenticationError;
import com.vallelix.usecase.LoginUseCase;
import com.vallelix.usecase.ParseUrlForNavigationUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.kvi.Event;
import com.vallelix.util.KeyboardUtilKt;
import com.vallelix.util.NavigationUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.ValidationUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import nl.vallelix.libema.R;

@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity {
    /**
     * Assigned directly by LoginActivity_MembersInjector, like loginUseCase and
     * sharedStorageUtils, so these three fields cannot be private.
     */
    AnalyticsWrapper analyticsWrapper;
    /**
     * Holds the login-disabled dialog while it shows; the timer's onTick dereferences it, so it
     * must stay set as long as the timer runs.
     */
    private AlertDialog dialog;
    private Button loginButton;
    private View loginFormView;
    LoginUseCase loginUseCase;
    private TextInputLayout passwordInputLayout;
    private EditText passwordView;
    private View progressView;
    SharedStorageUtils sharedStorageUtils;
    /**
     * At most one countdown runs: creating a new one cancels the old, and onStop cancels it.
     */
    private CountDownTimer timer;
    private TextInputLayout usernameInputLayout;
    private AutoCompleteTextView usernameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameworkExtensionsKt.makeStatusBarTransparent(this);
        setContentView(R.layout.activity_login);
        this.usernameInputLayout = findViewById(R.id.login_username_textinputlayout);
        this.usernameInputLayout.setErrorEnabled(true);
        this.usernameView = findViewById(R.id.login_username);
        this.passwordInputLayout = findViewById(R.id.login_password_textinputlayout);
        this.passwordInputLayout.setErrorEnabled(true);
        this.passwordView = findViewById(R.id.login_password);
        // Only Go or Enter starts a login; other actions return false so the editor handles them
        // as usual.
        this.passwordView.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (!KeyboardUtilKt.isKeyboardActionGoOrEnter(actionId, keyEvent)) {
                return false;
            }
            attemptLogin(false);
            return true;
        });
        // passwordView must be found before this call, since a prefilled username moves focus to
        // the password field; a null extra takes the same path as an empty one.
        initUsernameView(getIntent().getStringExtra("USERNAME"));
        // Clears any error and resets both field tints.
        setUsernameError(null);
        setPasswordError(null);
        this.loginButton = findViewById(R.id.login_button);
        this.loginButton.setOnClickListener(view -> attemptLogin(false));
        // The form and progress views are found before autoLoginIfJoinNetwork because an automatic
        // login calls showProgress, which animates both.
        this.loginFormView = findViewById(R.id.login_form_scrall);
        this.progressView = findViewById(R.id.login_progress);
        findViewById(R.id.login_forgot_password_view).setOnClickListener(view -> openForgetPassword());
        autoLoginIfJoinNetwork(getIntent());
    }

    private void autoLoginIfJoinNetwork(Intent intent) {
        ExternalNavigator externalNavigator = ExternalNavigator.Companion.getExternalNavigator(intent);
        if (externalNavigator instanceof AppLink) {
            AppLink appLink = (AppLink) externalNavigator;
            // Other app links and other navigators are ignored, leaving the fields for manual
            // entry; a link whose credentials come back null is ignored too.
            if (appLink.isJoinNetworkLink()) {
                String url = appLink.getUrl();
                UrlType.Join extractActivateAccountCredentials = ParseUrlForNavigationUseCase.Companion.extractActivateAccountCredentials(url);
                if (extractActivateAccountCredentials != null) {
                    // The second and third components of the Join value become the username and
                    // password.
                    this.usernameView.setText(extractActivateAccountCredentials.component2());
                    this.passwordView.setText(extractActivateAccountCredentials.component3());
                    // With the extra removed, navigateUserToNextScreen reads null for
                    // NAVIGATION_DATA after this login.
                    getIntent().removeExtra("NAVIGATION_DATA");
                    // Passing true makes the activity finish once the login succeeds.
                    attemptLogin(true);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A cancelled countdown never reaches onFinish, so login is re-enabled here instead. The
        // timer is stopped before dialog is nulled because onTick uses dialog.
        if (this.timer != null) {
            this.timer.cancel();
            setLoginEnabled(true);
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = null;
    }

    private void initUsernameView(String username) {
        // With no given username, the field offers usernames stored by SharedStorageUtils as
        // suggestions and gets the keyboard.
        if (TextUtils.isEmpty(username)) {
            List<String> usernamesForLoginAutocomplete = this.sharedStorageUtils.getUsernamesForLoginAutocomplete();
            this.usernameView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, usernamesForLoginAutocomplete));
            KeyboardUtilKt.showSoftKeyboard(this.usernameView);
            return;
        }
        this.usernameView.setText(username);
        // A given username is locked and shown in the hint color, and input starts at the
        // password.
        this.usernameView.setEnabled(false);
        this.usernameView.setTextColor(ContextCompat.getColor(this, R.color.loginTextViewColorHint));
        this.passwordView.requestFocus();
        // Opens the keyboard for the password field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * finishAfterLogin is passed through to navigateUserToNextScreen, where true finishes this activity.
     */
    public void attemptLogin(boolean finishAfterLogin) {
        KeyboardUtilKt.hideSoftKeyboard(this);
        String username = this.usernameView.getText().toString();
        String password = this.passwordView.getText().toString();
        // Only the username is trimmed, and the trimmed text is written back into the field; the
        // password is checked exactly as typed.
        String trimmedUsername = username.trim();
        this.usernameView.setText(trimmedUsername);
        EditText editText = null;
        boolean hasError = false;
        // Password is checked before username, so when both fail the focus ends on usernameView.
        // For example, an empty username with a short password shows both errors and focuses the
        // username.
        if (TextUtils.isEmpty(password)) {
            setPasswordError(getString(R.string.ERROR_FIELD_REQUIRED));
            editText = this.passwordView;
            hasError = true;
        } else if (!ValidationUtils.INSTANCE.isValidPasswordInput(password)) {
            setPasswordError(getString(R.string.ERROR_SHORT_PASSWORD));
            editText = this.passwordView;
            hasError = true;
        } else {
            setPasswordError(null);
        }
        if (TextUtils.isEmpty(trimmedUsername)) {
            setUsernameError(getString(R.string.ERROR_FIELD_REQUIRED));
            editText = this.usernameView;
            hasError = true;
        } else {
            setUsernameError(null);
        }
        // editText is non-null here, since every branch that sets hasError also sets it.
        if (hasError) {
            editText.requestFocus();
            return;
        }
        // The form stays hidden until a listener callback calls showProgress(false).
        showProgress(true);
        performLogin(trimmedUsername, password, finishAfterLogin);
    }

    private void performLogin(String username, String password, final boolean finishAfterLogin) {
        this.loginUseCase.login(username, password, new LoginUseCase.Listener() {
            // Progress is hidden before navigating, and the login event is logged after navigation
            // has been started.
            public void onSuccess() {
                LoginActivity.this.showProgress(false);
                LoginActivity.this.navigateUserToNextScreen(finishAfterLogin);
                LoginActivity.this.analyticsWrapper.logEvent(Event.Login.INSTANCE, true);
            }

            public void onFailure(Throwable throwable) {
                LoginActivity.this.showProgress(false);
                LoginActivity.this.onLoginFailed(throwable);
            }
        });
    }

    private void onLoginFailed(Throwable throwable) {
        if (throwable instanceof AuthenticationError) {
            AuthenticationError authenticationError = (AuthenticationError) throwable;
            int backoffTime = authenticationError.getBackoffTime();
            // A RATE_LIMITED error with no backoff time shows nothing. INVALID_GRANT with a
            // backoff counts down like a rate limit, and without one marks the password wrong.
            switch (authenticationError.getError()) {
                case RATE_LIMITED:
                    if (backoffTime > 0) {
                        showTooManyAttemptsError(backoffTime);
                    }
                    break;
                case INVALID_GRANT:
                    if (backoffTime > 0) {
                        showTooManyAttemptsError(backoffTime);
                    } else {
                        showCredentialError();
                    }
                    break;
                case UNKNOWN:
                    showGenericErrorMessage(R.string.ERROR_LOGGING_IN);
                    break;
                // Other AuthenticationError values end here with no message, as do ApiError codes
                // other than NO_CONNECTION and any other Throwable; the caller has already hidden
                // the progress view.
                default:
                    break;
            }
        } else if (throwable instanceof ApiError) {
            switch (((ApiError) throwable).getCode()) {
                case NO_CONNECTION:
                    showGenericErrorMessage(R.string.ERROR_NO_CONNECTION);
                    break;
                default:
                    break;
            }
        }
    }

    private void showGenericErrorMessage(int messageResId) {
        // Uses the application context so the toast can outlive this activity.
        Toast.makeText(VallelixApplication.getApplication(), getString(messageResId), Toast.LENGTH_LONG).show();
    }

    private void showTooManyAttemptsError(int backoffSeconds) {
        // Login is disabled first; the dialog's timer re-enables it in onFinish.
        setLoginEnabled(false);
        showLoginDisabledDialog(backoffSeconds);
    }

    private void showCredentialError() {
        // The password is cleared and focused so it can be typed again.
        setPasswordError(getString(R.string.LOGIN_VALIDATION_EMAIL));
        this.passwordView.setText("");
        this.passwordView.requestFocus();
    }

    private void navigateUserToNextScreen(boolean finishAfterLogin) {
        // The navigator is null when the intent never had NAVIGATION_DATA or
        // autoLoginIfJoinNetwork removed it.
        ExternalNavigator externalNavigator = getIntent().getParcelableExtra("NAVIGATION_DATA");
        NavigationUtils.openSelectNetworkOrMainActivity(this, externalNavigator);
        // Only the auto-login path passes true; the button and keyboard paths pass false.
        if (finishAfterLogin) {
            finish();
        }
    }

    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility is set at once and set again when each fade ends. With show true, the form
        // goes to GONE at alpha 0 and the progress view to VISIBLE at alpha 1; false reverses
        // both.
        this.loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        this.loginFormView.animate().setDuration(shortAnimTime).alpha(show ? 0.0f : 1.0f).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator) {
                LoginActivity.this.loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        this.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        this.progressView.animate().setDuration(shortAnimTime).alpha(show ? 1.0f : 0.0f).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator) {
                LoginActivity.this.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setLoginEnabled(boolean enabled) {
        // Guards against a call before onCreate has found the views.
        if (this.loginButton == null) {
            return;
        }
        this.usernameView.setEnabled(enabled);
        this.passwordView.setEnabled(enabled);
        if (enabled) {
            // Re-enabling restores the normal click listener that disabling replaced.
            this.loginButton.setOnClickListener(view -> attemptLogin(false));
            this.loginButton.setAlpha(1.0f);
            return;
        }
        this.loginButton.setAlpha(0.6f);
        // While disabled, the button stays clickable at 60% opacity; its listener is swapped
        // instead of the button being disabled.
        this.loginButton.setOnClickListener(view -> showLoginDisabledDialog(0));
    }

    public void showLoginDisabledDialog(final int seconds) {
        // Nothing is shown for less than one second or while the activity is finishing.
        if (seconds >= 1 && !isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(getString(R.string.LOGIN_DISABLED_DIALOG_TITLE));
            builder.setMessage(getString(R.string.LOGIN_DISABLED_MESSAGE, String.valueOf(seconds)));
            builder.setPositiveButton(R.string.FORGOR_PASSWORD_RESET_BUTTON, (dialogInterface, which) -> openForgetPassword());
            builder.setNegativeButton(getString(R.string.ALERTVIEW_BUTTON_OK), null);
            // The new dialog replaces the field; onStop and onFinish dismiss whichever dialog it
            // holds.
            this.dialog = builder.create();
            this.dialog.show();
            if (this.timer != null) {
                this.timer.cancel();
            }
            // Ticks each second; e.g. 30 gives 30000 ms and the message counts down from about 29
            // as millisUntilFinished/1000.
            this.timer = new CountDownTimer(seconds * 1000L, 1000) {
                public void onTick(long millisUntilFinished) {
                    LoginActivity.this.dialog.setMessage(LoginActivity.this.getString(R.string.LOGIN_DISABLED_MESSAGE, String.valueOf(millisUntilFinished / 1000)));
                }

                public void onFinish() {
                    // Dismisses and drops the dialog, then restores the fields and the button
                    // listener.
                    if (LoginActivity.this.dialog != null && LoginActivity.this.dialog.isShowing()) {
                        LoginActivity.this.dialog.dismiss();
                    }
                    LoginActivity.this.dialog = null;
                    LoginActivity.this.setLoginEnabled(true);
                }
            };
            this.timer.start();
        }
    }

    private void openForgetPassword() {
        setUsernameError(null);
        setPasswordError(null);
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        // Passes the current username under the same USERNAME key that onCreate reads.
        intent.putExtra("USERNAME", this.usernameView.getText().toString());
        startActivity(intent);
    }

    private void setUsernameError(String error) {
        this.usernameInputLayout.setError(error);
        if (error == null) {
            // Opaque white with MULTIPLY leaves the background unchanged, which removes the error
            // tint.
            this.usernameView.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        } else {
            // The error color is laid over the background with SRC_ATOP, tinting the field with
            // R.color.error.
            this.usernameView.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.error), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void setPasswordError(String error) {
        this.passwordInputLayout.setError(error);
        if (error == null) {
            // Same tint reset as for the username field.
            this.passwordView.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        } else {
            this.passwordView.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.error), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
