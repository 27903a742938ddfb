/*
 * Defines a closed set of profile overview rows. Each subclass fixes its own drawable icon and
 * passes its display text, and in some cases an optional overflow count, to the shared base class.
 */
package com.vallelix.ui.models

import androidx.annotation.DrawableRes
import nl.vallelix.libema.R

/**
 * moreCount stays null for subclasses that never pass it, such as DateCreated, Location, Members,
 * Birthday, EmploymentStartDate and Languages.
 */
sealed class ProfileDetailOverviewUiModel(
    @DrawableRes val icon: Int,
    val text: String,
    val moreCount: Int? = null
) {
    /**
     * BusinessUnits and LocalDepartments also keep an eid, which the base class does not hold.
     */
    class BusinessUnits(val eid: String, name: String, moreCount: Int?) : ProfileDetailOverviewUiModel(R.drawable.ic_building_05, name, moreCount)
    class DateCreated(createdAt: String) : ProfileDetailOverviewUiModel(R.drawable.ic_flag_05, createdAt)
    class Location(location: String) : ProfileDetailOverviewUiModel(R.drawable.ic_globe_05, location)
    class LocalDepartments(val eid: String, name: String, moreCount: Int?) : ProfileDetailOverviewUiModel(R.drawable.ic_users, name, moreCount)
    class Members(members: String) : ProfileDetailOverviewUiModel(R.drawable.ic_user, members)
    class Birthday(birthday: String) : ProfileDetailOverviewUiModel(R.drawable.ic_cake, birthday)
    class EmploymentStartDate(employmentStartDate: String) : ProfileDetailOverviewUiModel(R.drawable.ic_user_check, employmentStartDate)
    class Languages(languages: String) : ProfileDetailOverviewUiModel(R.drawable.ic_translate_02, languages)
    class EmailAddress(email: String, moreCount: Int?) : ProfileDetailOverviewUiModel(R.drawable.ic_mail, email, moreCount)
    class TelephoneNumber(formattedPhoneNumber: String, moreCount: Int?) : ProfileDetailOverviewUiModel(R.drawable.ic_phone, formattedPhoneNumber, moreCount)
}
