/*
 * Keeps an editable copy of the active user's profile, lets the settings screen change it field by
 * field, and saves it through the update use case. Every setter swaps activeUser for a modified
 * copy; loadProfileInfo and loadProfileContact turn that copy into ProfileInfo or ContactInfo
 * states on uiState, while picker requests, messages and errors go out as one-shot Event values on
 * eventsState. A Gson snapshot taken at construction and after each successful save is the
 * baseline that hasUserInfoChanged compares against. init(networkEid) must be called before
 * updateUser, which otherwise returns without doing anything.
 */
package com.vallelix.feature.settings.profile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.vallelix.dagger.UiScheduler
import com.vallelix.feature.settings.profile.selection.pronouns.PronounItemUiModel
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsMapper
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.ui.event.Event
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.state.UiState
import com.vallelix.usecase.GetUserUseCase
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.UpdateUserProfileUseCase
import com.vallelix.util.Logger
import com.vallelix.viewmodel.ViewModelUiEvents
import com.vallelix.viewmodel.ViewModelUiState
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import nl.vallelix.libema.R

class ProfileSettingsViewModel(
    getUserUseCase: GetUserUseCase,
    private val pronounsRepository: PronounsRepository,
    private val pronounsMapper: PronounsMapper,
    private val stringProvider: StringProvider,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val emailPattern: Pattern,
    private val locale: Locale,
    private val gson: Gson,
    @UiScheduler private val uiScheduler: Scheduler
) : ViewModel(), ViewModelUiState<UiState>, ViewModelUiEvents<ProfileEvent> {

    val uiState: MutableLiveData<UiState> = MutableLiveData()
    val eventsState: MutableLiveData<Event<ProfileEvent>> = MutableLiveData()
    /**
     * Ids of inputs last reported blank by onCheckInputHasValidValue; updateUser refuses to save
     * while this set is non-empty and reports its size.
     */
    private val invalidFieldsSet: MutableSet<Int> = mutableSetOf()

    /**
     * Working copy that all edits go to; if it is null after construction, every setter's
     * safe-call copy stays null and each load and click handler does nothing.
     */
    private var activeUser: UserResponse? = null
    private var networkEid: String? = null

    /**
     * Held apart from the user because ProfileInfo shows this text, which only the constructor and
     * setUserPronoun set.
     */
    private var pronounDisplayText: String? = null

    /**
     * Birthdays are stored on the user as yyyy-MM-dd and shown in the device default locale's long
     * date style, not in the injected locale.
     */
    private val dateInputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val dateOutputFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
        .withLocale(Locale.getDefault())

    /**
     * Built on first use by getCodeForCountry; maps lowercased country display names to ISO region
     * codes.
     */
    private var countryCodeMap: MutableMap<String, String>? = null
    /**
     * Stored as JSON so the baseline shares no objects with later copies; getInitialUserState
     * parses a fresh UserResponse on every call.
     */
    private var initialUserStateJson: String? = null
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Disposing a pending update keeps its callbacks from writing to LiveData after the view
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    init {
        activeUser = getUserUseCase.getActiveUser()
        if (activeUser != null) {
            setInitialUserState(activeUser!!)
            val activeUserPronouns = activeUser!!.pronouns
            val currentPronoun = pronounsMapper.userPronounsToPronounItem(activeUserPronouns)
            pronounDisplayText = pronounsRepository.getPronounDisplayText(currentPronoun)
        } else {
            // The true flag is passed only on this path, where there is no user to edit at all.
            eventsState.value = Event(ProfileEvent.Error(Throwable("activeUser is null"), true))
        }
    }

    private fun String.optionalAddressAsList(): List<String> {
        // Splits on newlines and drops trailing empty lines, keeping blank lines in between, e.g.
        // "Apt 4\n\nFloor 2\n\n" gives ["Apt 4", "", "Floor 2"], and "" gives an empty list.
        val addressLines = this.split("\n".toRegex()).dropLastWhile(String::isEmpty).toList()
        val lastAddressLineIndex = addressLines.indexOfLast { it.isNotEmpty() }
        val lastLinesIndex = lastAddressLineIndex + 1
        return addressLines.take(lastLinesIndex)
    }

    private fun setInitialUserState(initialState: UserResponse) {
        initialUserStateJson = gson.toJson(initialState)
    }

    private fun getInitialUserState(): UserResponse {
        return gson.fromJson(initialUserStateJson, UserResponse::class.java)
    }

    fun init(networkEid: String) {
        this.networkEid = networkEid
    }

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<UiState>) {
        uiState.observe(owner) { observer.onChanged(it) }
    }

    override fun observeEvents(owner: LifecycleOwner, observer: EventObserver<ProfileEvent>) {
        eventsState.observe(owner) { observer.onChanged(it) }
    }

    fun loadProfileInfo() {
        activeUser?.let { uiState.value = it.toProfileInfo() }
    }

    fun loadProfileContact() {
        activeUser?.let { activeUser ->
            val profileContact = activeUser.toProfileContact()
            // The shown lists get an empty trailing entry for adding a new address or number;
            // activeUser itself is not changed here.
            profileContact.emailAddresses = addNextEmailAddress(profileContact.emailAddresses)
            profileContact.telephoneNumbers =
                addNextTelephoneNumber(profileContact.telephoneNumbers, activeUser.address?.country)
            uiState.value = profileContact
        }
    }

    /**
     * Checks run in order: blank required fields, then a malformed email, and only then is the
     * cleaned user sent; any failed check posts a message and stops.
     */
    fun updateUser() {
        val currentUser = activeUser ?: return
        val eid = networkEid ?: return

        if (invalidFieldsSet.isNotEmpty()) {
            eventsState.value = Event(ProfileEvent.InvalidFieldsMessage(invalidFieldsSet.size))
            return
        }

        val validEmails = currentUser.getValidEmails(emailPattern)
        if (validEmails.size != currentUser.emailAddresses?.size) {
            currentUser.emailAddresses
                ?.firstOrNull { it.value.isNotEmpty() && !validEmails.contains(it) }
                ?.let {
                    eventsState.value = Event(ProfileEvent.InvalidEmailMessage(it.value))
                    return
                }
        }

        // Numbers labelled INTERNAL are sent with no calling code; a null list stays null here and
        // getNonEmptyPhones turns it into an empty list.
        val cleanTelephoneNumbers = currentUser.telephoneNumbers?.map {
            if (it.label == UserResponse.ContactLabel.INTERNAL) {
                it.copy(iddCode = null)
            } else {
                it
            }
        }

        currentUser.copy(
            emailAddresses = validEmails,
            telephoneNumbers = cleanTelephoneNumbers.getNonEmptyPhones()
        ).apply {
            // The cleaned copy becomes the working copy before the request, so onRetryClicked
            // sends the same data again.
            activeUser = this
            uiState.value = ProfileSettingsUiState.Loading(true)
            // Results are observed on uiScheduler because both callbacks set LiveData values
            // directly.
            updateUserProfileUseCase.execute(eid, this)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        activeUser = it
                        // The server's answer becomes both the working copy and the new baseline
                        // for hasUserInfoChanged.
                        setInitialUserState(it)
                        // NoConnectionMessage(false) is posted on every outcome except a
                        // NO_CONNECTION failure, which posts true.
                        eventsState.value = Event(ProfileEvent.NoConnectionMessage(false))
                        uiState.value = ProfileSettingsUiState.Loading(false)
                        uiState.value = ProfileSettingsUiState.Updated
                    },
                    {
                        uiState.value = ProfileSettingsUiState.Loading(false)
                        // Only a NO_CONNECTION ApiError skips the generic Error event.
                        if (it is ApiError && it.code == ApiError.Code.NO_CONNECTION) {
                            eventsState.value = Event(ProfileEvent.NoConnectionMessage(true))
                        } else {
                            eventsState.value = Event(ProfileEvent.NoConnectionMessage(false))
                            eventsState.value = Event(ProfileEvent.Error(it))
                        }
                    }
                ).also { disposables.add(it) }
        }
    }

    fun onRetryClicked() {
        // Runs every validation again rather than resending a stored request.
        updateUser()
    }

    /**
     * This setter and the two below do not reload the UI state, unlike the picker-driven setters
     * further down.
     */
    fun setUserJobTitle(jobTitle: String?) {
        activeUser = activeUser?.copy(jobTitle = jobTitle)
    }

    fun setUserName(firstName: String, familyName: String) {
        activeUser = activeUser?.copy(name = UserResponse.Name(firstName, familyName))
    }

    fun setBio(bio: String) {
        activeUser = activeUser?.copy(bio = bio)
    }

    fun setUserBirthday(year: Int, month: Int, dayOfMonth: Int) {
        // LocalDate.of takes a 1-based month and throws DateTimeException for an impossible date;
        // (1990, 3, 7) is stored as "1990-03-07".
        activeUser = activeUser?.copy(birthday = LocalDate.of(year, month, dayOfMonth).format(dateInputFormat))
        loadProfileInfo()
    }

    fun onBirthdayCleared() {
        activeUser = activeUser?.copy(birthday = null)
        loadProfileInfo()
    }

    fun setUserLanguages(languages: List<String>) {
        activeUser = activeUser?.copy(languages = languages)
        loadProfileInfo()
    }

    fun setUserPronoun(pronoun: PronounItemUiModel) {
        val user = activeUser ?: return
        activeUser = user.copy(pronouns = pronounsMapper.uiModelToUserPronouns(pronoun))
        // None shows a localized string, Predefined its own text and Custom the text the user
        // typed.
        pronounDisplayText = when (pronoun) {
            is PronounItemUiModel.None -> stringProvider.getStringById(R.string.PRONOUNS_DISPLAY_NO_PRONOUN)
            is PronounItemUiModel.Predefined -> pronoun.text
            is PronounItemUiModel.Custom -> pronoun.customText
        }
        loadProfileInfo()
    }

    fun onBirthdayClicked() {
        val user = activeUser ?: return
        val birthday = user.birthday?.takeIf { it.isNotEmpty() }
        // An empty stored birthday counts as none, so the picker opens without a preset date.
        eventsState.value = when (birthday != null) {
            true -> Event(ProfileEvent.BirthdayPicker(LocalDate.parse(birthday, dateInputFormat)))
            false -> Event(ProfileEvent.BirthdayPicker())
        }
    }

    fun onLanguagesClicked() {
        val user = activeUser ?: return
        eventsState.value = Event(ProfileEvent.LanguagePicker(user.languages))
    }

    fun onPronounsClicked() {
        val user = activeUser ?: return
        eventsState.value = Event(ProfileEvent.PronounPicker(user.pronouns))
    }

    fun onCountryClicked() {
        val user = activeUser ?: return
        eventsState.value = Event(ProfileEvent.CountryPicker(user.address?.country))
    }

    fun onPhoneClearedClicked(clearedPhone: UserResponse.TelephoneNumber) {
        val phones = activeUser?.telephoneNumbers
        // List.minus removes only the first entry equal to the cleared one; loadProfileContact
        // then adds the empty trailing entry back if needed.
        activeUser = activeUser?.copy(telephoneNumbers = phones?.minus(clearedPhone))
        loadProfileContact()
    }

    fun setUserPhones(telephoneNumbers: ArrayList<UserResponse.TelephoneNumber>) {
        // Stored as given with no reload or validation; updateUser drops empty numbers when
        // saving.
        activeUser = activeUser?.copy(telephoneNumbers = telephoneNumbers)
    }

    fun onEmailCleared(emailAddress: UserResponse.EmailAddress) {
        val emails = activeUser?.emailAddresses
        activeUser = activeUser?.copy(emailAddresses = emails?.minus(emailAddress))
        loadProfileContact()
    }

    fun setUserEmails(emailAddresses: ArrayList<UserResponse.EmailAddress>) {
        activeUser = activeUser?.copy(emailAddresses = emailAddresses)
    }

    fun setUserCountry(selectedCountry: String?) {
        // A null selection changes nothing; with no address yet, a new one is made with empty city
        // and postal code and no lines.
        if (activeUser != null) {
            val address = activeUser!!.address
            selectedCountry?.let { country ->
                activeUser = activeUser?.copy(
                    address = address?.copy(country = country) ?: UserResponse.Address(
                        "",
                        country,
                        mutableListOf(),
                        ""
                    )
                )
                // This runs before loadProfileContact, so the phone list rebuilt there is shown
                // with the new calling code.
                activeUser = getUserWithUpdatedPhonePlaceholderWithCountry(activeUser!!, country)
                loadProfileContact()
            }
        }
    }

    // Puts the selected country's calling code on the last phone entry
    private fun getUserWithUpdatedPhonePlaceholderWithCountry(
        user: UserResponse,
        selectedCountry: String
    ): UserResponse {
        // libphonenumber gives the numeric calling code for a region, e.g. "NL" gives 31, and 0
        // for a region it does not know.
        val selectedCountryPhoneCode = phoneNumberUtil.getCountryCodeForRegion(selectedCountry)
        val telephoneNumbers = user.telephoneNumbers

        // Only the last entry changes, even if it already holds a number; e.g. codes [31, 31]
        // become [31, 49] after picking "DE", and an empty list stays empty.
        return user.copy(
            telephoneNumbers = telephoneNumbers?.mapIndexed { index, telephoneNumber ->
                val isLast = index == telephoneNumbers.size - 1
                if (isLast) {
                    telephoneNumber.copy(iddCode = "$selectedCountryPhoneCode")
                } else {
                    telephoneNumber
                }
            }
        )
    }

    fun setUserAddress(
        address: String,
        optionalAddress: String,
        postalCode: String,
        city: String,
        country: String
    ) {
        // The first address line is the main address, followed by the optional lines; the country
        // arrives as a display name and is turned into a code.
        activeUser?.let { user ->
            val lines = mutableListOf<String>().apply {
                add(address)
                addAll(optionalAddress.optionalAddressAsList())
            }

            activeUser = user.copy(
                address = UserResponse.Address(
                    city,
                    user.getCodeForCountry(country),
                    lines,
                    postalCode
                )
            )
        }
    }

    private fun UserResponse.getCodeForCountry(country: String): String {
        if (countryCodeMap == null) {
            createCountryCodeMap()
        }
        // Names in the map come from the default locale, so the lookup only hits names in that
        // language; on a miss the user's current country code is kept, or "" if there is none.
        val countryCode = countryCodeMap?.get(country.lowercase(Locale.US))
        return countryCode ?: address?.country ?: ""
    }

    private fun createCountryCodeMap() {
        countryCodeMap = HashMap()
        for (countryCode in Locale.getISOCountries()) {
            val countryName = Locale("", countryCode).displayCountry
            // If two codes share a display name, the later code in the ISO list wins.
            countryCodeMap!![countryName.lowercase(Locale.US)] = countryCode
        }
    }

    fun onCheckInputHasValidValue(id: Int, inputValue: String) {
        // isNotBlank treats whitespace-only input as blank, so it marks the field invalid too.
        val notBlank = inputValue.isNotBlank()
        when {
            notBlank -> invalidFieldsSet.remove(id)
            else -> invalidFieldsSet.add(id)
        }
        uiState.value = ProfileSettingsUiState.InputErrorStateChanged(id, notBlank)
    }

    /**
     * Checks profile fields, pronouns, address, then list sizes and finally list contents,
     * returning true at the first difference and false when there is no user.
     */
    fun hasUserInfoChanged(): Boolean {
        val newUser = activeUser ?: return false
        val oldUser = getInitialUserState()
        // Both ProfileInfo values carry the same pronounDisplayText, so a pronoun change is
        // detected only through the JSON comparison.
        if (newUser.toProfileInfo() != oldUser.toProfileInfo() ||
            gson.toJson(newUser.pronouns) != gson.toJson(oldUser.pronouns)
        ) {
            return true
        }
        val newContact = newUser.toProfileContact()
        val oldContact = oldUser.toProfileContact()
        if (newContact.address != oldContact.address) {
            return true
        }
        return when {
            newContact.telephoneNumbers?.size != oldContact.telephoneNumbers?.size -> true
            newContact.emailAddresses?.size != oldContact.emailAddresses?.size -> true
            gson.toJson(newContact.telephoneNumbers) != gson.toJson(oldContact.telephoneNumbers) -> true
            gson.toJson(newContact.emailAddresses) != gson.toJson(oldContact.emailAddresses) -> true
            else -> {
                false
            }
        }
    }

    /**
     * Carries the raw lists; the empty trailing entries are appended only in loadProfileContact.
     */
    private fun UserResponse.toProfileContact() = ProfileSettingsUiState.ContactInfo(
        toAddressInfo(),
        telephoneNumbers,
        emailAddresses
    )

    /**
     * A missing first name becomes "", while the family name stays null.
     */
    private fun UserResponse.toProfileInfo() = ProfileSettingsUiState.ProfileInfo(
        name?.firstName ?: "",
        name?.familyName,
        jobTitle,
        toBirthdayInfo(),
        toLanguagesInfo(),
        pronounDisplayText,
        bio
    )

    private fun UserResponse.toBirthdayInfo(): String? {
        // In an English default locale "1990-03-07" shows as "March 7, 1990"; a stored value not
        // in yyyy-MM-dd makes parse throw DateTimeParseException.
        return birthday?.takeIf { it.isNotEmpty() }?.let {
            LocalDate.parse(it, dateInputFormat).format(dateOutputFormat)
        }
    }

    private fun UserResponse.toLanguagesInfo(): String? {
        // Language codes are shown as names joined by ", ", e.g. ["en", "nl"] gives "English,
        // Dutch" in English; an empty list gives "" rather than null.
        return languages?.let { languages ->
            buildString {
                for (index in languages.indices) {
                    if (index > 0) append(", ")
                    append(Locale(languages[index]).displayLanguage)
                }
            }
        }
    }

    private fun addNextEmailAddress(
        emailAddresses: List<UserResponse.EmailAddress>?
    ): List<UserResponse.EmailAddress> {
        val emails = mutableListOf<UserResponse.EmailAddress>()
        emailAddresses?.let { emails.addAll(it) }

        // A new entry is added only when the list is empty or its last entry is filled, so at most
        // one empty entry is appended.
        if (emails.isEmpty() || emails.last().value.isNotEmpty()) {
            emails.add(UserResponse.EmailAddress(UserResponse.ContactLabel.HOME, ""))
        }

        // Collections.sort is stable, so apart from primary entries moving to the front, every
        // entry keeps its order.
        Collections.sort(
            emails
        ) { left, right ->
            if (left.isPrimary && !right.isPrimary) {
                return@sort -1
            }

            return@sort if (!left.isPrimary && right.isPrimary) {
                1
            } else 0
        }

        return emails
    }

    private fun addNextTelephoneNumber(
        inputPhones: List<UserResponse.TelephoneNumber>?,
        countryCode: String?
    ): List<UserResponse.TelephoneNumber> {
        val phones = mutableListOf<UserResponse.TelephoneNumber>()
        phones.addAll(
            inputPhones.orEmpty().map {
                when {
                    // Numbers with no calling code get the one for the address country, or for the
                    // device locale when that is missing.
                    it.iddCode == null ->
                        it.copy(iddCode = getDefaultIddCode(countryCode))
                    else -> it
                }
            }
        )

        if (phones.isEmpty() || phones.last().value.isNotEmpty()) {
            val iddCode = getDefaultIddCode(countryCode)
            phones.add(
                UserResponse.TelephoneNumber(
                    UserResponse.ContactLabel.HOME,
                    iddCode,
                    ""
                )
            )
        }
        return phones
    }

    private fun getDefaultIddCode(countryCode: String?): String {
        val countryCodeToUse = when {
            // With a null or empty country, the injected locale decides, e.g. a nl_NL locale gives
            // "NL" and so "31".
            countryCode.isNullOrEmpty() -> locale.country
            else -> countryCode
        }
        return phoneNumberUtil.getCountryCodeForRegion(countryCodeToUse).toString()
    }

    private fun UserResponse.toAddressInfo(): ProfileSettingsUiState.ContactInfo.AddressInfo {
        // An empty country code counts as none, so the injected locale's country is shown instead.
        val country = address?.country?.takeIf { it.isNotEmpty() }
        val city = address?.city
        val postcode = address?.postalCode
        val lines = address?.lines
        val streetName = if (lines != null && lines.isNotEmpty()) lines[0] else null
        // Every line after the first is joined with newlines and trimmed, e.g. ["Main St 1", "Apt
        // 4"] gives street "Main St 1" and "Apt 4".
        val houseNumber =
            if (lines != null && lines.size > 1) lines.subList(1, lines.size).joinToString("\n").trim() else null
        val countryDisplay = when {
            country != null -> Locale("", country).getDisplayCountry(Locale.getDefault()).also {
                // The warning is logged only when the display name comes out empty; the empty name
                // is still shown.
                if (it.isEmpty()) Logger.reportWarning("CONTACT_INFO", "Displaying empty country for code $country")
            }
            else -> locale.displayCountry
        }
        return ProfileSettingsUiState.ContactInfo.AddressInfo(countryDisplay, city, postcode, streetName, houseNumber)
    }

    /**
     * Only non-empty addresses that fully match emailPattern are kept; a null list gives an empty
     * one.
     */
    private fun UserResponse.getValidEmails(emailPattern: Pattern): List<UserResponse.EmailAddress> =
        emailAddresses?.filter { it.value.isNotEmpty() && emailPattern.matcher(it.value).matches() }.orEmpty()

    /**
     * A null list gives an empty list, so the saved user always has a non-null phone list.
     */
    private fun List<UserResponse.TelephoneNumber>?.getNonEmptyPhones(): List<UserResponse.TelephoneNumber> =
        this?.filter { it.value.isNotEmpty() }.orEmpty()
}
