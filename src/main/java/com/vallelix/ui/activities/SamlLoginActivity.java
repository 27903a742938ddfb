/*
 * First step of a login that may go through an external identity provider. The user enters a
 * username, AuthRepository.loginInfoForUsername looks it up, and the returned identity provider
 * type picks the next screen. attemptLogin validates the input, shows the progress view and starts
 * the lookup. Both callbacks hide the progress, then route to the SAML web view or the password
 * login screen, or report an error through handleError. Any NAVIGATION_DATA parcelable this
 * activity was started with is passed on to whichever screen comes next.
 */
package com.vallelix.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.VallelixApplication;
import com.vallelix.extensions.FrameworkExtensionsKt;
import com.vallelix.module.data.model.api.response.LoginInfoResponse;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.module.data.model.error.AuthenticationError;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.util.KeyboardUtilKt;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import nl.vallelix.libema.R;

public class SamlLoginActivity extends Hilt_SamlLoginActivity {

    private static final String TAG = SamlLoginActivity.class.getSimpleName();

    @Inject AuthRepository authRepository;

    @Inject SharedStorageUtils sharedStorageUtils;

    //UI elements
    private TextInputLayout usernameInputLayout;
    private AutoCompleteTextView usernameTextView;
    private Button nextButton;
    private View progressView;
    private View loginFormView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameworkExtensionsKt.makeStatusBarTransparent(this);
        setContentView(R.layout.activity_saml_login);

        usernameInputLayout = findViewById(R.id.saml_login_username_textinputlayout);
        usernameInputLayout.setErrorEnabled(true);
        usernameTextView = findViewById(R.id.saml_login_username);
        // The keyboard's go or enter action submits like the next button; other actions return
        // false and get default handling.
        usernameTextView.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (KeyboardUtilKt.isKeyboardActionGoOrEnter(id, keyEvent)) {
                attemptLogin();
                return true;
            }
            return false;
        });
        // Previously used usernames from SharedStorageUtils become the dropdown suggestions.
        addEmailsToAutoComplete(sharedStorageUtils.getUsernamesForLoginAutocomplete());
        KeyboardUtilKt.showSoftKeyboard(usernameTextView);
        // Applies the neutral white tint at start; setUsernameError(null) is also what clears an
        // error later.
        setUsernameError(null);

        nextButton = findViewById(R.id.saml_next_button);
        nextButton.setOnClickListener(view -> attemptLogin());

        loginFormView = findViewById(R.id.saml_login_form_scrall);
        progressView = findViewById(R.id.saml_login_progress);
    }

    private void addEmailsToAutoComplete(List<String> emailAddressCollection) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(SamlLoginActivity.this,
                        android.R.layout.simple_dropdown_item_1line, emailAddressCollection);

        // The one-line dropdown adapter lets the field filter the suggestions as the user types.
        usernameTextView.setAdapter(adapter);
    }

    public void attemptLogin() {
        // Hide soft keyboard
        KeyboardUtilKt.hideSoftKeyboard(this);

        String username = usernameTextView.getText().toString();

        // Only an empty field is rejected, so a username of spaces still goes to the server. On
        // rejection, focus returns to the field and no request or progress view starts.
        if (TextUtils.isEmpty(username)) {
            setUsernameError(getString(R.string.ERROR_FIELD_REQUIRED));
            usernameTextView.requestFocus();
            return;
        } else {
            setUsernameError(null);
        }

        //get login information
        showProgress(true);
        getLoginInfo(username);
    }

    /**
     * Swaps the form and the progress view by fading one out and the other in over the platform's
     * short animation time. Visibility is set before the fade and again in onAnimationEnd, so the
     * end state matches show. Each call replaces the animators' listeners.
     */
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        loginFormView.animate()
                .setDuration(shortAnimTime)
                .alpha(show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });

        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressView.animate()
                .setDuration(shortAnimTime)
                .alpha(show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Null clears the error text and gives a white multiply tint. Any other string shows as the
     * error, with the error colour painted over the field's background.
     */
    private void setUsernameError(String errorMessage) {
        usernameInputLayout.setError(errorMessage);
        if (errorMessage == null) {
            usernameTextView.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        } else {
            usernameTextView.getBackground()
                    .setColorFilter(ContextCompat.getColor(this, R.color.error),
                            PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Both callbacks hide the progress first, so the form is usable again whatever follows,
     * including the UNKNOWN provider case, which only shows an error.
     */
    private void getLoginInfo(final String username) {
        authRepository.loginInfoForUsername(username,
                loginInfoResponse -> {
                    showProgress(false);

                    onLoginInfo(username, loginInfoResponse);
                },
                (t) -> {
                    showProgress(false);
                    handleError(t);
                }
        );
    }

    /**
     * Handles login flow for login info and determines next steps for user
     *
     * @param username          Username entered by user.
     * @param loginInfoResponse Received {@link LoginInfoResponse} object
     */
    private void onLoginInfo(final String username, LoginInfoResponse loginInfoResponse) {
        // SAML2 opens the provider page in a web view and DEFAULT goes on to password login.
        // UNKNOWN is logged and then reported as an authentication error.
        switch (loginInfoResponse.getIdentityProvider()) {
            case SAML2:
                navigateToSamlWebViewActivity(username, loginInfoResponse);
                break;
            case DEFAULT:
                navigateToLoginActivity(username);
                break;
            case UNKNOWN:
                Logger.reportWarning(TAG, "Unknown identity provider");
                handleError(new AuthenticationError(AuthenticationError.Type.UNKNOWN, null));
                break;
        }
    }

    /**
     * Puts the extras that SamlWebViewActivity reads in onCreate: the username, the provider URL,
     * and the form as a Serializable, which is read back there as a HashMap.
     */
    private void navigateToSamlWebViewActivity(@NonNull String username,
                                               @NonNull LoginInfoResponse loginInfoResponse) {
        Intent intent = new Intent(this, SamlWebViewActivity.class);
        intent.putExtra("USERNAME", username);
        intent.putExtra("IPD_URL", loginInfoResponse.getIdpUrl());
        intent.putExtra("FORM_JSON", (Serializable) loginInfoResponse.getForm());

        Parcelable externalNavigator =
                getIntent().getParcelableExtra("NAVIGATION_DATA");
        // NAVIGATION_DATA is forwarded only when present, so a login started without it continues
        // without it.
        if (externalNavigator != null) {
            intent.putExtra("NAVIGATION_DATA", externalNavigator);
        }
        startActivity(intent);
    }

    /**
     * Hands the username on to LoginActivity for the password step and forwards NAVIGATION_DATA
     * the same way.
     */
    private void navigateToLoginActivity(String username) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("USERNAME", username);

        Parcelable externalNavigator =
                getIntent().getParcelableExtra("NAVIGATION_DATA");
        if (externalNavigator != null) {
            intent.putExtra("NAVIGATION_DATA", externalNavigator);
        }
        startActivity(intent);
    }

    /**
     * A NO_CONNECTION ApiError shows the no-connection snackbar, whose action reruns attemptLogin
     * with the current field text. Any other throwable shows a generic login error toast using the
     * application context.
     */
    public void handleError(Throwable throwable) {
        if (throwable instanceof ApiError && ((ApiError) throwable).getCode() == ApiError.Code.NO_CONNECTION) {
            NetworkUtils.showNoConnectionSnackbar(this, view -> attemptLogin());
        } else {
            Toast.makeText(VallelixApplication.getApplication(), getString(R.string.ERROR_LOGGING_IN),
                    Toast.LENGTH_LONG).show();
        }
    }
}
