/*
 * Turns a UserModel, with its online status, organizations, feature toggles and network settings,
 * into the UserProfileUiModel for a profile screen, and separately works out the next birthday for
 * a calendar. mapToUserProfileUiModel first builds the email and phone UI lists and formats the
 * birthday, location, languages and employment start. It then passes those results to
 * getDetailsOverview, whose ordered list is cut to DETAILS_OVERVIEW_COUNT entries. Address text
 * comes from a fixed chain of StringBuilder extensions (lines, postal code, city, country), each
 * choosing its separator from the fields before it or from what the builder already holds. Date
 * and phone parse failures are sent to the logger, and the method then falls back to the raw value
 * or to null.
 */
package com.vallelix.ui.models.mappers

import android.text.format.DateFormat
import com.vallelix.extensions.isToday
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.AddressModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.TelephoneNumberModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.UserProfileGroupModel
import com.vallelix.service.Status
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.models.EmailAddressesUiModel
import com.vallelix.ui.models.ProfileDetailOverviewUiModel
import com.vallelix.ui.models.StatusUiModel
import com.vallelix.ui.models.TelephoneNumberUiModel
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.ui.models.UserProfileUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import com.vallelix.util.Logger
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.time.LocalDate
import java.time.MonthDay
import java.time.Period
import java.time.Year
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

class UserProfileMappers(
    private val stringProvider: StringProvider,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val commonMappers: CommonMappers,
    private val dateUtil: DateUtil,
    private val logger: Logger
) {

    /**
     * Parses a month-day with no year, such as "3-7" for the 7th of March, as used for dayOfBirth.
     */
    private val monthDayInputFormatter = DateTimeFormatter.ofPattern("M-d")
    /**
     * Lazy, so the locale-specific "d MMMM" pattern is resolved from the default locale at first
     * use and kept for this instance afterwards.
     */
    private val monthDayOutputFormatter by lazy {
        DateTimeFormatter.ofPattern(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "d MMMM")
        )
    }

    init {
        logger.setTag(UserProfileMappers::class.java.simpleName)
    }

    companion object {
        /**
         * Maximum overview entries shown; any entry beyond this count turns on isShowSeeMore
         * instead of being displayed.
         */
        const val DETAILS_OVERVIEW_COUNT = 4

        // Splits at every boundary between digits and non-digits
        const val POSTAL_CODE_REGEX = "(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)"
    }

    fun mapToUserProfileUiModel(
        user: UserModel,
        status: Status?,
        organizations: List<UserProfileGroupModel>?,
        isDndEnabled: Boolean,
        networkResponse: NetworkResponse,
        pronounsList: List<PronounsResponse.Options>?,
        featureToggleModel: FeatureToggleModel
    ) = with(user) {
        // Hidden addresses are dropped, and sorting descending on the Boolean puts primary ones
        // first while the others keep their order, because the sort is stable. A missing label
        // becomes an empty string.
        val emailUiModels = emailAddresses.asSequence().filter { !it.isHidden }.sortedByDescending {
            it.isPrimary
        }.map {
            EmailAddressesUiModel(
                it.label?.let { label -> stringProvider.getContactLabel(label) }.orEmpty(),
                it.value
            )
        }.toList()

        // Unlike emails, every telephone number is kept, and a null label from the provider
        // becomes an empty string.
        val telUiModels = telephoneNumbers.map {
            val phoneNumberLabel = stringProvider.getContactLabel(it.label).orEmpty()
            TelephoneNumberUiModel(
                phoneNumberLabel,
                formatPhoneNumber(it)
            )
        }
        val formattedBirthday = formatBirthday(birthday, dayOfBirth, featureToggleModel)
        // Null when there is no address or when all four address fields are empty.
        val displayLocation = address?.let { it.formatLocation() }
        val languages = formatLanguages(languages)
        // A null organizations list keeps both of these null, so the joined businessUnits and
        // localDepartments strings stay null, while the overview receives empty lists.
        val businessUnits = organizations?.filter { it.groupType == GroupType.BUSINESS_UNIT }
        val departments = organizations?.filter { it.groupType == GroupType.LOCAL_DEPARTMENT }
        // Shadows the user's own property with the display text, which adds the elapsed years and
        // months.
        val employmentStartDate = employmentStartDate?.let { getEmploymentStartDateText(it) }
        // Entries come in a fixed priority order. For example, if six are produced, the first four
        // are shown and isShowSeeMore is true.
        val detailsOverview: List<ProfileDetailOverviewUiModel> = getDetailsOverview(
            formattedBirthday,
            emailUiModels,
            telUiModels,
            displayLocation,
            languages,
            businessUnits.orEmpty(),
            departments.orEmpty(),
            employmentStartDate
        )
        // For a deleted user, the avatar, thumbnail, cover image and status are all cleared, while
        // the other fields are still filled. isExternal treats null as false. The bio appears only
        // when isProfileBioEnabled is exactly true.
        val publicProfileUiModel = UserProfileUiModel(
            eid = eid,
            name = name.fullName,
            pronoun = commonMappers.pronoun(pronouns, pronounsList, networkResponse),
            avatarProfileUrl = if (userState.isDeleted()) {
                null
            } else {
                avatarUrlBig
            },
            avatarThumbnailUrl = if (userState.isDeleted()) {
                null
            } else {
                avatarUrlSmall
            },
            jobTitle = jobTitle,
            isExternal = isExternal == true,
            userState = userState,
            coverImageUrl = if (userState.isDeleted()) {
                null
            } else {
                headerBackgroundUrl
            },
            telephoneNumbers = telUiModels,
            emailAddresses = emailUiModels,
            birthday = formattedBirthday,
            location = displayLocation,
            languages = languages,
            profileDetailOverview = detailsOverview.take(DETAILS_OVERVIEW_COUNT),
            isShowSeeMore = detailsOverview.size > DETAILS_OVERVIEW_COUNT,
            status = if (userState.isDeleted() || status == null) {
                null
            } else {
                getUserOnlineStatus(status, isDndEnabled)
            },
            businessUnits = businessUnits?.joinToString { it.name },
            localDepartments = departments?.joinToString { it.name },
            lastModified = lastModified?.toLocalDate()?.let { dateUtil.formatDateLong(it) },
            employmentStartDate = employmentStartDate,
            bio = if (networkResponse.isProfileBioEnabled == true) bio else null
        )
        publicProfileUiModel
    }

    /**
     * Builds the overview in a fixed order: birthday, business units, employment start, email,
     * phone, location, languages, local departments. With all of them present, only the first four
     * survive the later take.
     */
    private fun getDetailsOverview(
        formattedBirthday: String?,
        emailAddresses: List<EmailAddressesUiModel>,
        telephoneNumbers: List<TelephoneNumberUiModel>,
        location: String?,
        languages: String?,
        businessUnits: List<UserProfileGroupModel>,
        localDepartments: List<UserProfileGroupModel>,
        employmentStartDateText: String?
    ) = mutableListOf<ProfileDetailOverviewUiModel>().apply {
        if (!formattedBirthday.isNullOrEmpty()) {
            val model = ProfileDetailOverviewUiModel.Birthday(formattedBirthday)
            add(model)
        }
        // Multi-valued sections show only their first item, with moreCount counting the rest. For
        // example, three units give moreCount 2, and a single unit gives null rather than 0.
        if (businessUnits.isNotEmpty()) {
            val firstBusinessUnit = businessUnits.first()
            add(
                ProfileDetailOverviewUiModel.BusinessUnits(
                    eid = firstBusinessUnit.eid,
                    name = firstBusinessUnit.name,
                    moreCount = (businessUnits.size - 1).takeIf { it > 0 }
                )
            )
        }
        if (!employmentStartDateText.isNullOrEmpty()) {
            add(ProfileDetailOverviewUiModel.EmploymentStartDate(employmentStartDateText))
        }
        if (emailAddresses.isNotEmpty()) {
            val firstEmail = emailAddresses.first().email
            add(
                ProfileDetailOverviewUiModel.EmailAddress(
                    email = firstEmail,
                    moreCount = (emailAddresses.size - 1).takeIf { it > 0 }
                )
            )
        }
        if (telephoneNumbers.isNotEmpty()) {
            val firstTelephoneNumber = telephoneNumbers.first()
            add(
                ProfileDetailOverviewUiModel.TelephoneNumber(
                    formattedPhoneNumber = firstTelephoneNumber.formattedPhoneNumber,
                    moreCount = (telephoneNumbers.size - 1).takeIf { it > 0 }
                )
            )
        }
        if (!location.isNullOrEmpty()) {
            add(ProfileDetailOverviewUiModel.Location(location))
        }
        if (!languages.isNullOrEmpty()) {
            add(ProfileDetailOverviewUiModel.Languages(languages))
        }
        if (localDepartments.isNotEmpty()) {
            val firstDepartment = localDepartments.first()
            add(
                ProfileDetailOverviewUiModel.LocalDepartments(
                    eid = firstDepartment.eid,
                    name = firstDepartment.name,
                    moreCount = (localDepartments.size - 1).takeIf { it > 0 }
                )
            )
        }
    }

    /**
     * Each code is read as a language tag and shown by its display name in the default locale,
     * e.g. "de" as "German" under an English locale. An empty list returns null, so no overview
     * entry is made.
     */
    private fun formatLanguages(languages: List<String>): String? {
        if (languages.isEmpty()) return null
        return languages.joinToString(", ") { languageCode ->
            Locale.forLanguageTag(languageCode).displayLanguage
        }
    }

    /**
     * Example: lines ["Main St 1"], postal "1234AB", city "Town", country "NL" give "Main St 1,
     * 1234 AB Town, Netherlands" under an English locale.
     */
    private fun AddressModel.formatLocation(): String? {
        if (city.isNullOrEmpty() && country.isNullOrEmpty() && lines.isNullOrEmpty() && postalCode.isNullOrEmpty()) return null

        // The order of these calls matters, because each later step checks the earlier fields or
        // the builder's content to pick its separator.
        return StringBuilder().apply {
            appendAddressLines(lines)
            appendPostalCode(postalCode, lines)
            appendCity(city, postalCode)
            appendCountry(country, postalCode, city)
        }.toString()
    }

    /**
     * Without an IDD code, the stored value is returned unchanged. Otherwise "+", the code and the
     * value are joined, which lets parsing work without a region, and the result is formatted in
     * international style.
     */
    private fun formatPhoneNumber(telephoneNumberModel: TelephoneNumberModel): String {
        return if (telephoneNumberModel.iddCode.isNullOrEmpty()) {
            telephoneNumberModel.value
        } else {
            try {
                val parsedNumber = phoneNumberUtil.parse("+${telephoneNumberModel.iddCode}${telephoneNumberModel.value}", null)

                phoneNumberUtil.format(
                    parsedNumber,
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                )
            } catch (e: NumberParseException) {
                // A number the library cannot parse is reported and shown as the raw stored value,
                // without its IDD code.
                logger.report(cause = e)
                telephoneNumberModel.value
            }
        }
    }

    /**
     * hideBirthdayCompletely wins over everything else. With hideBirthYear on, only dayOfBirth is
     * used, and if it is empty the result is null, because the full-birthday branch requires the
     * year not to be hidden.
     */
    private fun formatBirthday(birthday: String?, dayOfBirth: String?, featureToggles: FeatureToggleModel): String? {
        val bdayShouldBeCompletelyHidden = featureToggles.hideBirthdayCompletely
        val birthdayHasBeenPartiallyHidden = featureToggles.hideBirthYear
        return when {
            bdayShouldBeCompletelyHidden -> {
                null
            }
            birthdayHasBeenPartiallyHidden && dayOfBirth.isNullOrEmpty().not() -> {
                try {
                    val monthDay = MonthDay.parse(dayOfBirth, monthDayInputFormatter)
                    // Formats with the locale's best "d MMMM" pattern, e.g. "12-25" becomes "25
                    // December" or "December 25" depending on the locale.
                    monthDay.format(monthDayOutputFormatter)
                } catch (pe: DateTimeParseException) {
                    logger.report(cause = pe)
                    // Unparseable input is reported and shown exactly as stored.
                    dayOfBirth
                }
            }
            !birthdayHasBeenPartiallyHidden && birthday.isNullOrEmpty().not() -> {
                birthday?.let { dateUtil.formatDateStringLong(it) }
            }
            else -> null
        }
    }

    private fun StringBuilder.appendAddressLines(addressLines: List<String>?) {
        if (addressLines.isNullOrEmpty().not()) {
            append(addressLines?.joinToString(", "))
        }
    }

    /**
     * Adds a comma only when address lines come before. The postal code is broken at each
     * digit/letter boundary and rejoined with spaces, e.g. "AB12CD" becomes "AB 12 CD".
     */
    private fun StringBuilder.appendPostalCode(postalCode: String?, addressLines: List<String>?) {
        if (postalCode.isNullOrEmpty().not()) {
            if (addressLines.isNullOrEmpty().not()) {
                append(", ")
            }
            val splittedSeparated = postalCode?.split(POSTAL_CODE_REGEX.toRegex())
            if (splittedSeparated?.isNotEmpty() == true) {
                append(splittedSeparated.joinToString(" "))
            }
        }
    }

    /**
     * After a postal code the city is joined with a space, as in "1234 AB Town". After address
     * lines alone it gets a comma, and as the first field it gets no separator.
     */
    private fun StringBuilder.appendCity(city: String?, postalCode: String?) {
        if (city.isNullOrEmpty().not()) {
            if (postalCode.isNullOrEmpty().not()) {
                append(" ")
            } else if (isNotEmpty()) {
                append(", ")
            }
            append(city)
        }
    }

    /**
     * The country is treated as a region code and shown by its display name in the default locale,
     * preceded by a comma whenever anything was appended before it.
     */
    private fun StringBuilder.appendCountry(country: String?, postalCode: String?, city: String?) {
        if (country.isNullOrEmpty()
                .not()
        ) {
            if (postalCode.isNullOrEmpty()
                .not() || city.isNullOrEmpty()
                .not() || isNotEmpty()
            ) {
                append(", ")
            }
            append(Locale("", country).displayCountry)
        }
    }

    /**
     * Status.Unknown still yields a model carrying the DND flag, but with a null inner status. A
     * null status passed to mapToUserProfileUiModel yields no model at all.
     */
    private fun getUserOnlineStatus(status: Status, isDndEnabled: Boolean) = UserOnlineStatusUiModel(
        isDndEnabled = isDndEnabled,
        status = when (status) {
            Status.Online -> StatusUiModel.Online
            is Status.Idle -> StatusUiModel.Idle(status.lastOnline)
            is Status.Offline -> StatusUiModel.Offline(status.lastOnline)
            Status.Unknown -> null
        }
    )

    /**
     * Returns the next birthday at the start of the day in the system zone. It uses this year's
     * date if that date is today or later, and otherwise the same date next year. Only a
     * DateTimeParseException is caught, which logs it and returns null.
     */
    fun getBirthdateForCalendar(user: UserModel, featureToggleModel: FeatureToggleModel): ZonedDateTime? {
        return try {
            val currentDateTime = ZonedDateTime.now()
            val currentZoneId = ZoneId.systemDefault()
            val currentYear: Int = Year.now().value

            // The parsed day of birth gets the current year. A 29 February falls back to 28
            // February in non-leap years, as java.time does for both MonthDay.atYear and withYear.
            val birthdateTime = if (featureToggleModel.hideBirthYear && !user.dayOfBirth.isNullOrEmpty()) {
                val monthDay = MonthDay.parse(user.dayOfBirth, monthDayInputFormatter)
                monthDay.atYear(currentYear)
                    .atStartOfDay(currentZoneId)
            } else {
                if (user.birthday.isNullOrEmpty()) {
                    null
                } else {
                    // birthday must be an ISO date (year-month-day) here, since it is parsed
                    // without a formatter.
                    LocalDate.parse(user.birthday)
                        .withYear(currentYear)
                        .atStartOfDay(currentZoneId)
                }
            }
            if (birthdateTime != null) {
                // The start of today is always before now, so the isToday check keeps today's
                // birthday from being moved to next year.
                if (birthdateTime.isBefore(currentDateTime) && !birthdateTime.isToday()) {
                    birthdateTime.plusYears(1)
                } else {
                    birthdateTime
                }
            } else {
                null
            }
        } catch (e: DateTimeParseException) {
            logger.report(cause = e)
            null
        }
    }

    /**
     * Shows the formatted start date followed by the time elapsed since then. For example, a start
     * two years and three months ago gives "<date> (2 years 3 months)", using the provider's
     * wording. A start less than a month ago shows the date alone, and so does a future start,
     * because its period is negative.
     */
    private fun getEmploymentStartDateText(employmentStartDate: String): String? {
        return try {
            var startDateFormatted = dateUtil.formatDateStringLong(employmentStartDate)
            val startDate = LocalDate.parse(employmentStartDate)
            val period = Period.between(startDate, LocalDate.now())
            val years = period.years
            val months = period.months
            startDateFormatted = when {
                years > 0 && months > 0 -> "$startDateFormatted (${stringProvider.getYears(years)} ${
                    stringProvider.getMonths(
                        months
                    )
                })"
                years > 0 -> "$startDateFormatted (${stringProvider.getYears(years)})"
                months > 0 -> "$startDateFormatted (${stringProvider.getMonths(months)})"
                else -> startDateFormatted
            }
            startDateFormatted
        } catch (pe: DateTimeParseException) {
            logger.report(cause = pe)
            // If the date cannot be parsed, the raw input string is shown as stored.
            employmentStartDate
        }
    }
}
