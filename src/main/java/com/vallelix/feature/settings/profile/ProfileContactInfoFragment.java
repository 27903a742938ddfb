/*
 * Shows and edits a user's contact details: a postal address in five text fields, plus email and
 * phone lists rendered as child views of two section views. ContactInfo states from the view model
 * fill the address fields, and each list is reconciled with its existing child views. Edits flow
 * back the other way: address focus changes and list edit-end and clear callbacks send current
 * values to the view model. Phone entries can open an IDD picker activity, and its result is
 * routed back to the requesting entry by view tag.
 */
package com.vallelix.feature.settings.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.feature.settings.profile.selection.PhoneIddSelectionActivity;
import com.vallelix.feature.settings.profile.view.EmailInputView;
import com.vallelix.feature.settings.profile.view.SettingsEntryUpdateListener;
import com.vallelix.feature.settings.profile.view.SettingsInputView;
import com.vallelix.feature.settings.profile.view.TelephoneInputView;
import com.vallelix.module.data.model.api.response.UserResponse.EmailAddress;
import com.vallelix.module.data.model.api.response.UserResponse.TelephoneNumber;
import com.vallelix.ui.state.UiState;
import com.vallelix.ui.view.SectionView;
import com.vallelix.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import nl.vallelix.libema.R;

public class ProfileContactInfoFragment extends Hilt_ProfileContactInfoFragment implements TelephoneInputView.PhoneDataRequestedListener {

    private TextInputEditText addressTextInputEditText;
    private TextInputEditText addressOptionalTextInputEditText;
    private TextInputEditText zipCodeTextInputEditText;
    private TextInputEditText cityTextInputEditText;
    private TextInputEditText countryTextInputEditText;
    private SectionView phoneSectionView;
    /**
     * One listener is shared by every phone entry view; displayPhoneNumbers attaches it again to
     * each entry on every render.
     */
    private final SettingsEntryUpdateListener<TelephoneNumber, SettingsInputView> phoneListener = new SettingsEntryUpdateListener<TelephoneNumber, SettingsInputView>() {
        @Override
        public void onEntryEditStart(SettingsInputView view, TelephoneNumber telephoneNumber) {
            // NO-OP
        }

        @Override
        public void onEntryCleared(SettingsInputView view, TelephoneNumber telephoneNumber) {
            // Clearing passes only the removed number to the view model, unlike edit-end, which
            // sends the whole list.
            profileSettingsViewModel.onPhoneClearedClicked(telephoneNumber);
        }

        @Override
        public void onEntryEditEnd(SettingsInputView view) {
            // Rebuilds the full list from all phone views in display order, so the view model
            // receives every number, not just the edited one.
            profileSettingsViewModel.setUserPhones(getTelephoneNumbers());
        }
    };

    private SectionView emailSectionView;
    private final SettingsEntryUpdateListener<EmailAddress, SettingsInputView> emailListener = new SettingsEntryUpdateListener<EmailAddress, SettingsInputView>() {
        @Override
        public void onEntryEditStart(SettingsInputView view, EmailAddress email) {
           // NO-OP
        }

        @Override
        public void onEntryCleared(SettingsInputView view, EmailAddress email) {
            profileSettingsViewModel.onEmailCleared(email);
        }

        @Override
        public void onEntryEditEnd(SettingsInputView view) {
            profileSettingsViewModel.setUserEmails(getEmailAddresses());
        }
    };

    /**
     * Builds the fragment with the eid stored under the NETWORK_EID argument key; use this instead
     * of the constructor so the argument is present.
     */
    public static ProfileContactInfoFragment getInstance(String eid) {
        Bundle args = new Bundle();
        args.putString("NETWORK_EID", eid);
        ProfileContactInfoFragment fragment = new ProfileContactInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_settings_profile_contact;
    }

    @Override
    public Observer<UiState> provideUiStateObserver() {
        // States of any other type are ignored, so this fragment reacts only to ContactInfo.
        return uiState -> {
            if (uiState instanceof ProfileSettingsUiState.ContactInfo) {
                handleContactInfoUiState((ProfileSettingsUiState.ContactInfo) uiState);
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addressTextInputEditText = view.findViewById(R.id.addressTextInputEditText);
        // The fragment itself is the focus listener for the four typed address fields; see
        // onFocusChange.
        addressTextInputEditText.setOnFocusChangeListener(this);
        addressOptionalTextInputEditText = view.findViewById(R.id.addressOptionalTextInputEditText);
        addressOptionalTextInputEditText.setOnFocusChangeListener(this);
        zipCodeTextInputEditText = view.findViewById(R.id.zipCodeTextInputEditText);
        zipCodeTextInputEditText.setOnFocusChangeListener(this);
        cityTextInputEditText = view.findViewById(R.id.cityTextInputEditText);
        cityTextInputEditText.setOnFocusChangeListener(this);
        countryTextInputEditText = view.findViewById(R.id.countryTextInputEditText);
        // Country gets a click listener instead of a focus listener, so tapping it hands off to
        // the view model rather than sending the address.
        countryTextInputEditText.setOnClickListener(this);
        phoneSectionView = view.findViewById(R.id.phoneSectionView);
        emailSectionView = view.findViewById(R.id.emailSectionView);
        initInputColor(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lifecycle runs onStart again whenever the fragment comes back to the foreground, for
        // example after the IDD picker closes, so the contact load is requested again each time.
        profileSettingsViewModel.loadProfileContact();
    }

    private void handleContactInfoUiState(ProfileSettingsUiState.ContactInfo uiState) {
        displayAddress(uiState.getAddress());
        displayEmailAddress(uiState.getEmailAddresses());
        displayPhoneNumbers(uiState.getTelephoneNumbers());
    }

    private void initInputColor(View view) {
        TextInputLayout addressTextInputLayout = view.findViewById(R.id.addressTextInputLayout);
        setInputColor(addressTextInputLayout);
        TextInputLayout addressOptionalTextInputLayout = view.findViewById(R.id.addressOptionalTextInputLayout);
        setInputColor(addressOptionalTextInputLayout);
        TextInputLayout zipCodeTextInputLayout = view.findViewById(R.id.zipCodeTextInputLayout);
        setInputColor(zipCodeTextInputLayout);
        TextInputLayout cityTextInputLayout = view.findViewById(R.id.cityTextInputLayout);
        setInputColor(cityTextInputLayout);
        TextInputLayout countryTextInputLayout = view.findViewById(R.id.countryTextInputLayout);
        setInputColor(countryTextInputLayout);
    }

    /**
     * addressInfo is dereferenced without a null check, so every ContactInfo state must carry one.
     */
    private void displayAddress(ProfileSettingsUiState.ContactInfo.AddressInfo addressInfo) {
        updateValue(addressTextInputEditText, addressInfo.getAddress());
        updateValue(addressOptionalTextInputEditText, addressInfo.getOptionalAddress());
        updateValue(zipCodeTextInputEditText, addressInfo.getPostalCode());
        updateValue(cityTextInputEditText, addressInfo.getCity());
        updateValue(countryTextInputEditText, addressInfo.getCountry());
    }

    /**
     * Reuses existing child views by index, appends views that are missing and removes surplus
     * ones; a null list clears the section. Example: with 3 views and 1 email, child 0 is updated
     * and children 2 then 1 are removed.
     */
    private void displayEmailAddress(List<EmailAddress> userEmails) {
        if (userEmails == null) {
            emailSectionView.removeAllViews();
            return;
        }
        // Captured before the loop, so appended views do not change it, and the trim step compares
        // against the count from before this render.
        int inputs = emailSectionView.getChildCount();
        for (int index = 0; index < userEmails.size(); index++) {
            EmailInputView inputView;
            if (index >= inputs) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each new entry gets a 16 dp bottom margin, converted to pixels for the current
                // display density.
                layoutParams.setMargins(0, 0, 0, UiUtils.convertDpsToPixels(getResources(), 16));
                inputView = new EmailInputView(getContext());
                inputView.setLayoutParams(layoutParams);
                emailSectionView.addView(inputView);
            } else {
                // Every child is assumed to be an EmailInputView; any other view added to this
                // section would make this cast throw.
                inputView = (EmailInputView) emailSectionView.getChildAt(index);
            }
            inputView.update(userEmails.get(index));
            // Set on reused views too, so every visible entry reports to the same emailListener.
            inputView.setUpdateListener(emailListener);
        }
        if (userEmails.size() < inputs) {
            // Remove from the end so the remaining indices stay valid
            for (int i = inputs - 1; i >= userEmails.size(); i--) {
                emailSectionView.removeViewAt(i);
            }
        }
    }

    /**
     * Same reconciliation as displayEmailAddress, but for phone entries, and each entry also gets
     * this fragment as its IDD request listener. Example: 2 views and 4 numbers update children 0
     * and 1 and append two views.
     */
    private void displayPhoneNumbers(List<TelephoneNumber> telephoneNumbers) {
        if (telephoneNumbers == null) {
            phoneSectionView.removeAllViews();
            return;
        }
        int inputs = phoneSectionView.getChildCount();
        for (int index = 0; index < telephoneNumbers.size(); index++) {
            TelephoneInputView inputView;
            if (index >= inputs) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, UiUtils.convertDpsToPixels(getResources(), 16));
                inputView = new TelephoneInputView(getContext());
                inputView.setLayoutParams(layoutParams);
                phoneSectionView.addView(inputView);
            } else {
                inputView = (TelephoneInputView) phoneSectionView.getChildAt(index);
            }
            inputView.update(telephoneNumbers.get(index));
            inputView.setUpdateListener(phoneListener);
            inputView.setPhoneDataRequestedListener(this);
        }
        // Example: 4 views before the render and 2 numbers removes children 3 then 2.
        if (telephoneNumbers.size() < inputs) {
            // Remove from the end so the remaining indices stay valid
            for (int i = inputs - 1; i >= telephoneNumbers.size(); i--) {
                phoneSectionView.removeViewAt(i);
            }
        }
    }

    /**
     * Starts the picker with request code 37, passing the requesting view's id and current country
     * so onActivityResult can route the result back.
     */
    @Override
    public void onIddCodeRequested(int callingViewId, String selectedCountry) {
        Intent startIntent = PhoneIddSelectionActivity.getStartIntent(getContext(), callingViewId, selectedCountry);
        startActivityForResult(startIntent, 37);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker or another request code must not touch the
        // phone entries.
        if (resultCode == Activity.RESULT_OK && requestCode == 37) {
            int callingViewId = data.getIntExtra("calling_view_id", -1);
            String iddCode = data.getStringExtra("selected_country");
            for (int index = 0; index < phoneSectionView.getChildCount(); index++) {
                View view = phoneSectionView.getChildAt(index);
                // Entries are matched by tag, not by view id: getTag must equal the boxed
                // callingViewId, which is -1 when the extra is missing. Only the first match
                // receives the code, and if nothing matches the result is dropped.
                if (view.getTag() != null && view.getTag().equals(callingViewId)) {
                    ((TelephoneInputView) view).onIddReceived(iddCode);
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the country field is registered for clicks in onViewCreated.
        if (view.getId() == R.id.countryTextInputEditText) {
            profileSettingsViewModel.onCountryClicked();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int id = view.getId();
        // Runs on both focus gain and focus loss, since hasFocus is not checked, and sends all
        // five address values together, country included, whichever field changed.
        if (id == R.id.addressTextInputEditText
                || id == R.id.addressOptionalTextInputEditText
                || id == R.id.zipCodeTextInputEditText
                || id == R.id.cityTextInputEditText) {
            profileSettingsViewModel.setUserAddress(
                    getInputLayoutText(addressTextInputEditText),
                    getInputLayoutText(addressOptionalTextInputEditText),
                    getInputLayoutText(zipCodeTextInputEditText),
                    getInputLayoutText(cityTextInputEditText),
                    getInputLayoutText(countryTextInputEditText)
            );
        }
    }

    /**
     * Collects each phone view's current entry in child order; the list is presized to the child
     * count because exactly one entry is added per view.
     */
    private ArrayList<TelephoneNumber> getTelephoneNumbers() {
        ArrayList<TelephoneNumber> phoneNumbers = new ArrayList<>(phoneSectionView.getChildCount());
        for (int i = 0; i < phoneSectionView.getChildCount(); i++) {
            phoneNumbers.add(((TelephoneInputView) phoneSectionView.getChildAt(i)).getEntry());
        }
        return phoneNumbers;
    }

    private ArrayList<EmailAddress> getEmailAddresses() {
        ArrayList<EmailAddress> emailAddresses = new ArrayList<>(emailSectionView.getChildCount());
        for (int i = 0; i < emailSectionView.getChildCount(); i++) {
            emailAddresses.add(((EmailInputView) emailSectionView.getChildAt(i)).getEntry());
        }
        return emailAddresses;
    }
}
