/*
 * Shows the about tab of a user profile: birthday, languages, phone numbers, email addresses and a
 * postal address, hiding every row and section with no data. The host builds it with getInstance,
 * then pushes data through updateUserProfile and loading state through setProgressViewVisibility.
 * Both of those need initViews to have run first. The last profile given is kept in userProfile,
 * saved as JSON when state is saved, and reapplied in onViewCreated. Tapping the birthday starts a
 * new calendar event, and tapping the address opens a geo query.
 */
package com.vallelix.feature.user.profile;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.util.LinkifyCompat;

import com.google.gson.Gson;
import com.vallelix.extensions.ContextExtensionsKt;
import com.vallelix.module.data.model.api.response.UserResponse;
import com.vallelix.util.NavigationUtils;
import com.vallelix.util.NetworkColorUtils;
import com.vallelix.util.StringUtils;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import nl.vallelix.libema.R;

public class UserProfileAboutFragment extends Hilt_UserProfileAboutFragment {
    public static final String TAG = "UserProfileAboutFragment";
    /**
     * Bundle key under which the profile is stored as a JSON string across state saves.
     */
    private static final String USER_PROFILE = "user_profile";

    /**
     * Created in onCreateView and used only by formatTelephoneNumbers to parse and format numbers
     * that carry an IDD code.
     */
    private PhoneNumberUtil phoneNumberUtil;

    private View contentLayout;
    private View emptyLayout;
    private TextView aboutText;
    private TextView contactInfoText;
    private View addressContainer;
    private View phoneContainer;
    private View emailContainer;

    private TextView birthdayText;
    private TextView languagesText;
    private TextView phoneText;
    private ImageView phoneIcon;
    private TextView emailText;
    private ImageView emailIcon;
    private TextView addressText;
    private ImageView addressIcon;
    private View contactSectionSeparator;

    private ProgressBar loadingTopProgressView;

    /**
     * The last profile passed to updateUserProfile, possibly null. It is read by the click
     * listeners and written out in onSaveInstanceState.
     */
    private UserResponse userProfile;

    @Inject
    Gson gson;

    /**
     * An activity that implements this reports whether loading is under way, so initViews can show
     * the progress bar straight away. For any other activity the bar starts hidden.
     */
    public interface LoadingState {
        boolean isLoading();
    }

    /**
     * Stores both eids in the arguments bundle. onCreateView reads them back and logs an error if
     * either is empty; nothing else in this class uses them.
     */
    public static UserProfileAboutFragment getInstance(String networkEid, String userEid) {
        Bundle args = new Bundle();
        args.putString("NETWORK_EID", networkEid);
        args.putString("USER_EID", userEid);

        UserProfileAboutFragment fragment = new UserProfileAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_profile_about, container, false);
        rootView.setTag(TAG);

        Bundle args = getArguments();
        String networkEid = args.getString("NETWORK_EID");
        String userEid = args.getString("USER_EID");

        // Built before any updateUserProfile call can run, since phone formatting needs it.
        phoneNumberUtil = PhoneNumberUtil.createInstance(container.getContext());

        if (TextUtils.isEmpty(networkEid) || TextUtils.isEmpty(userEid)) {
            Log.e(TAG, "UserProfileAboutFragment.onCreateView() - empty networkEid/userEid");
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run before the restore below, because updateUserProfile writes into the
        // views it looks up.
        initViews(view);

        if (savedInstanceState != null && savedInstanceState.containsKey(USER_PROFILE)) {
            userProfile = gson.fromJson(savedInstanceState.getString(USER_PROFILE), UserResponse.class);
            updateUserProfile(userProfile);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Gson writes a null profile as the string "null". On restore that parses back to null,
        // and updateUserProfile then returns early, leaving the content hidden.
        outState.putString(USER_PROFILE, gson.toJson(userProfile));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private void initViews(View rootView) {
        contentLayout = rootView.findViewById(R.id.contentContainer);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);

        aboutText = rootView.findViewById(R.id.aboutText);
        contactInfoText = rootView.findViewById(R.id.contactInfoText);
        addressContainer = rootView.findViewById(R.id.addressContainer);
        phoneContainer = rootView.findViewById(R.id.phoneContainer);
        emailContainer = rootView.findViewById(R.id.emailContainer);

        birthdayText = rootView.findViewById(R.id.birthdayText);
        languagesText = rootView.findViewById(R.id.languagesText);
        phoneText = rootView.findViewById(R.id.phoneText);
        phoneIcon = rootView.findViewById(R.id.phoneIcon);
        emailText = rootView.findViewById(R.id.emailText);
        emailIcon = rootView.findViewById(R.id.emailIcon);
        addressText = rootView.findViewById(R.id.addressText);
        addressIcon = rootView.findViewById(R.id.addressIcon);
        contactSectionSeparator = rootView.findViewById(R.id.contactSectionSeparator);

        // A 1.5x line-spacing multiplier spaces out the one-per-line lists of phone numbers and
        // emails.
        phoneText.setLineSpacing(0, 1.5f);
        emailText.setLineSpacing(0, 1.5f);

        birthdayText.setOnClickListener(v -> {
            if (userProfile != null) {
                String eventName = String.format(getString(R.string.USER_PROFILE_THEIR_BIRTHDAY), userProfile.getFullName());
                // Assumes an ISO yyyy-MM-dd birthday; a missing one throws here, and another
                // format makes the tap do nothing, while the display path shows the raw text.
                LocalDate birthdayDate;
                try {
                    birthdayDate = LocalDate.parse(userProfile.getBirthday());
                } catch (DateTimeParseException e) {
                    return;
                }

                // The event starts at local midnight of the birthday in the device's time zone.
                // The event name carries the user's full name, and the birth-date string resource
                // is passed as the next text argument.
                NavigationUtils.launchExternalNewEvent(
                        requireActivity(),
                        ZonedDateTime.of(birthdayDate.atTime(0, 0), ZoneId.systemDefault()),
                        null,
                        eventName,
                        getString(R.string.PROFILE_EDIT_BIRTH_DATE),
                        true,
                        false,
                        true
                );
            }
        });

        // Builds a geo URI with a free-text query from the map form of the address. For lines
        // ["Main St 1"], postal code "1234AB" and city "Town", the query is "Main St 1,\n1234 AB
        // Town," before it is encoded.
        addressText.setOnClickListener(v -> {
            String addressUriFormat = formatAddress(userProfile.getAddress(), true);
            String addressUri = "geo:0,0?q=" + Uri.encode(addressUriFormat);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(addressUri));
            // Starts the map app in its own task, separate from this app's back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextExtensionsKt.startActivityOrInform(requireContext(), intent);
        });

        loadingTopProgressView = rootView.findViewById(R.id.horizontalProgressBar);
        NetworkColorUtils.setDefaultProgressBarColor(loadingTopProgressView);
        // Picks up a load that may already be running before this fragment's views existed.
        setProgressViewVisibility(getActivity() instanceof LoadingState && ((LoadingState) getActivity()).isLoading());
        // Content stays hidden until updateUserProfile decides which sections have data.
        contentLayout.setVisibility(GONE);
    }

    /**
     * loadingTopProgressView is set only in initViews, so this must not be called before the view
     * is created.
     */
    public void setProgressViewVisibility(boolean isVisible) {
        int visibility = isVisible ? VISIBLE : GONE;
        loadingTopProgressView.setVisibility(visibility);
    }

    /**
     * Stores the profile before the early return, so a profile that arrives while detached is
     * still saved and restored later. It returns early with no activity because getString needs an
     * attached context.
     */
    public void updateUserProfile(UserResponse user) {
        userProfile = user;

        if (getActivity() == null || user == null) {
            return;
        }

        // A missing name gives an empty first name in the section title rather than the text
        // "null".
        String modifyUserName = "";
        if (userProfile.getName() != null) {
            modifyUserName = userProfile.getName().getFirstName();
        }

        aboutText.setText(String.format(getString(R.string.ACCOUNT_ABOUT_SECTION_TITLE), modifyUserName));

        // An ISO date such as "1990-03-15" is parsed and shown in the default locale's LONG style,
        // for example "March 15, 1990" in US English. Text that fails to parse is shown unchanged.
        String birthday = userProfile.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            try {
                java.time.LocalDate localDate = java.time.LocalDate.parse(birthday);
                Locale locale = Locale.getDefault();
                DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                        .withLocale(locale);
                birthday = localDate.format(formatter);
            } catch (DateTimeParseException ignored) {}
        }
        setTextToView(birthday, birthdayText);

        setTextToView(formatLanguages(userProfile.getLanguages()), languagesText);

        // The About header is shown only when at least one of its two rows is visible.
        if (birthdayText.getVisibility() == VISIBLE || languagesText.getVisibility() == VISIBLE) {
            aboutText.setVisibility(VISIBLE);
        } else {
            aboutText.setVisibility(GONE);
        }

        Spannable telephoneNumbers = formatTelephoneNumbers(userProfile.getTelephoneNumbers());
        updateMultilineField(telephoneNumbers, phoneText, phoneIcon, phoneContainer);

        // Adds "tel:" links to the phone-pattern matches so taps dial the number, then strips the
        // link underlines. A null or empty result is skipped, as its container is already hidden.
        if (!TextUtils.isEmpty(telephoneNumbers)) {
            LinkifyCompat.addLinks(phoneText, Patterns.PHONE, "tel:");
            StringUtils.removeUnderlines(phoneText.getText());
        }

        String emails = formatEmails(userProfile.getEmailAddresses());
        updateMultilineField(emails, emailText, emailIcon, emailContainer);

        if (!TextUtils.isEmpty(emails)) {
            LinkifyCompat.addLinks(emailText, Linkify.EMAIL_ADDRESSES);
            StringUtils.removeUnderlines(emailText.getText());
        }

        // The display form uses plain line breaks and no trailing commas, unlike the map form
        // built in the click listener.
        String addressFormat = formatAddress(userProfile.getAddress(), false);
        updateMultilineField(addressFormat, addressText, addressIcon, addressContainer);

        // The containers' visibility is checked, since updateMultilineField hides the container,
        // not the text view.
        if (phoneContainer.getVisibility() == VISIBLE || emailContainer.getVisibility() == VISIBLE || addressContainer.getVisibility() == VISIBLE) {
            contactInfoText.setVisibility(VISIBLE);
            contactSectionSeparator.setVisibility(VISIBLE);
        } else {
            contactInfoText.setVisibility(GONE);
            contactSectionSeparator.setVisibility(GONE);
        }

        // The empty placeholder appears only when both the About and Contact headers are hidden.
        if (aboutText.getVisibility() == VISIBLE || contactInfoText.getVisibility() == VISIBLE) {
            contentLayout.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
        } else {
            contentLayout.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Drops hidden addresses and moves each primary one to the front, so the last primary seen
     * ends up first. For example, [a, b primary, c primary] becomes "c\nb\na". A null or fully
     * hidden list gives "", which hides the row.
     */
    private String formatEmails(List<UserResponse.EmailAddress> emails) {
        if (emails == null) {
            return "";
        }

        List<String> emailStrings = new ArrayList<>();

        for (UserResponse.EmailAddress email : emails) {
            if (email.isHiddenSafe()) {
                continue;
            }

            String value = email.getValue();
            if (email.isPrimary()) {
                emailStrings.add(0, value);
            } else {
                emailStrings.add(value);
            }
        }

        return TextUtils.join("\n", emailStrings);
    }

    /**
     * When there is text, the icon is pushed down so it is centred on the first text line. For
     * example, with font top -20, bottom 5 and leading 0, the line height is 25, and a 15 px icon
     * gets a top padding of (25 - 15) / 2 = 5. The icon must already have a drawable. On empty
     * text only the container is hidden, and the old text stays in the view.
     */
    private void updateMultilineField(CharSequence text, TextView textView, ImageView imageView, View view) {
        if (!TextUtils.isEmpty(text)) {
            Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
            int firstLineHeight = (int) (fontMetrics.bottom - fontMetrics.top + fontMetrics.leading);
            int topPadding = (firstLineHeight - imageView.getDrawable().getIntrinsicHeight()) / 2;
            imageView.setPadding(0, topPadding, 0, 0);

            textView.setText(text);
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * Null or empty text hides the view. Spannable text has its link underlines removed after it
     * is set.
     */
    private void setTextToView(@Nullable CharSequence text, TextView view) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(VISIBLE);

            if (view.getText() instanceof Spannable) {
                StringUtils.removeUnderlines((Spannable) view.getText());
            }
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * Turns each language code into its name in the default locale, separated by ", ". For
     * example, ["en", "fr"] gives "English, French" in an English locale. A null list gives null
     * and an empty list gives "", and both hide the row.
     */
    @Nullable
    private String formatLanguages(List<String> languages) {
        if (languages == null) {
            return null;
        }
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < languages.size(); i++) {
            Locale locale = new Locale(languages.get(i));
            result.append(locale.getDisplayLanguage());
            if (i < languages.size() - 1) {
                result.append(", ");
            }
        }
        return result.toString();
    }

    /**
     * Puts one number per line. With an IDD code, a "+" is prepended and the number is parsed with
     * no default region, so the code itself must give the country; for example, IDD "44" and value
     * "2071234567" parse as "+442071234567". Success gives the international format, while a parse
     * error or a missing code keeps the raw value. Null input gives null, and an empty list gives
     * empty text; both hide the row.
     */
    @Nullable
    private Spannable formatTelephoneNumbers(List<UserResponse.TelephoneNumber> telephoneNumbers) {
        if (telephoneNumbers == null) {
            return null;
        }

        final SpannableStringBuilder spannedText = new SpannableStringBuilder();
        for (UserResponse.TelephoneNumber telephoneNumber : telephoneNumbers) {
            if (spannedText.length() > 0) {
                spannedText.append("\n");
            }

            String value;

            if (!TextUtils.isEmpty(telephoneNumber.getIddCode())) {
                try {
                    String phoneIdd = "+" + telephoneNumber.getIddCode() + telephoneNumber.getValue();

                    Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phoneIdd, null);
                    value = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

                } catch (NumberParseException ignored) {
                    value = telephoneNumber.getValue();
                }
            } else {
                value = telephoneNumber.getValue();
            }

            // Appends the label as " (Label)" and colours it grey. The span starts at
            // value.length() + 1, just past the space. For value "+1 555" (length 6), the labelled
            // text is "+1 555 (Home)", and the span runs from index 7 to the end, covering
            // "(Home)".
            if (telephoneNumber.getLabel() != null) {
                String labeledValue = value + " (" + getStringForLabel(telephoneNumber.getLabel()) + ")";

                SpannableString spannableString = new SpannableString(labeledValue);
                ForegroundColorSpan foregroundColorSpan =
                        new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.grey_500));

                spannableString.setSpan(foregroundColorSpan,
                        value.length() + 1,
                        labeledValue.length(),
                        SPAN_EXCLUSIVE_EXCLUSIVE);

                spannedText.append(spannableString);
            } else {
                spannedText.append(value);
            }
        }
        return spannedText;
    }

    /**
     * WORK, HOME and PRIVATE get their own strings; any other constant falls through to the
     * internal label.
     */
    private String getStringForLabel(UserResponse.ContactLabel label) {
        switch (label) {
            case WORK:
                return getString(R.string.PROFILE_EDIT_LABEL_WORK);
            case HOME:
                return getString(R.string.PROFILE_EDIT_LABEL_HOME);
            case PRIVATE:
                return getString(R.string.PROFILE_EDIT_LABEL_PRIVATE);
            default:
                return getString(R.string.PROFILE_EDIT_LABEL_INTERNAL);
        }
    }

    /**
     * Builds the address as lines, then the postal code and city on one line, then the country on
     * the next. For the map form, commas are added after each line and after the city. Lines
     * ["Main St 1"], postal code "1234AB" and city "Town" give "Main St 1\n1234 AB Town". A null
     * address returns null, which hides the row.
     */
    private String formatAddress(UserResponse.Address address, boolean isForMapUri) {
        if (address == null) {
            return null;
        }

        StringBuilder addressText = new StringBuilder();
        if (address.getLines() != null && address.getLines().size() > 0) {
            String separator = isForMapUri ? ",\n" : "\n";
            addressText.append(TextUtils.join(separator, address.getLines()));
            addressText.append(separator);
        }

        if (!TextUtils.isEmpty(address.getPostalCode())) {
            // Separate letter and digit groups of the postal code with spaces
            String[] parts = address.getPostalCode().split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)");
            if (parts.length > 0) {
                addressText.append(TextUtils.join(" ", parts));
            }
        }

        if (!TextUtils.isEmpty(address.getCity())) {
            // The space goes before the city only when a postal code was written in front of it.
            if (!TextUtils.isEmpty(address.getPostalCode())) {
                addressText.append(" ");
            }

            addressText.append(address.getCity());
            if (isForMapUri) {
                addressText.append(",");
            }
        }

        if (!TextUtils.isEmpty(address.getCountry())) {
            // The country gets its own line only after a postal code or city. Directly after
            // address lines, the separator that follows those lines already ends the line.
            if (!TextUtils.isEmpty(address.getPostalCode()) || !TextUtils.isEmpty(address.getCity())) {
                addressText.append("\n");
            }
            // The country field is treated as a region code, and its name is shown in the default
            // locale.
            addressText.append(new Locale("", address.getCountry()).getDisplayCountry());
        }

        return addressText.toString();
    }

}
