/*
 * Builds sample user and profile UI models filled with placeholder values. createUserUiModel
 * supplies defaults for every field, and createUserProfileUiModel returns one fixed, fully
 * populated profile. createUserUiModelList calls createUserUiModel once per index and varies
 * fields by the index's remainders. No state is shared between calls.
 */
package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status
import com.vallelix.ui.models.EmailAddressesUiModel
import com.vallelix.ui.models.ProfileDetailOverviewUiModel
import com.vallelix.ui.models.StatusUiModel
import com.vallelix.ui.models.TelephoneNumberUiModel
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.ui.models.UserProfileUiModel
import com.vallelix.ui.models.UserUiModel
import java.util.UUID

object UserUiMocks {
    /**
     * Every default is fixed except eid, which is a new random UUID on each call, so default-built
     * users differ in eid; rsvpStatus defaults to null.
     */
    fun createUserUiModel(
        eid: String = UUID.randomUUID().toString(),
        name: String = "John Doe",
        avatarUri: String? = "https://example.com/avatar.jpg",
        jobTitle: String? = "Software Engineer",
        onlineStatus: Status? = Status.Online,
        isDnd: Boolean = false,
        isExternal: Boolean = false,
        rsvpStatus: HasEventModel.EventResponse? = null,
        isSelected: Boolean = false,
        userState: UserModel.UserState = UserModel.UserState.ACTIVE,
        pronoun: String? = "He/Him"
    ) = UserUiModel(
        eid = eid,
        name = name,
        avatarUri = avatarUri,
        jobTitle = jobTitle,
        onlineStatus = onlineStatus,
        isDnd = isDnd,
        isExternal = isExternal,
        rsvpStatus = rsvpStatus,
        isSelected = isSelected,
        userState = userState,
        pronoun = pronoun
    )

    /**
     * A count of 0 gives an empty list, and a negative count makes List throw
     * IllegalArgumentException. Each eid and name embeds the index, so they are unique within one
     * list, and rsvpStatus is never set here.
     */
    fun createUserUiModelList(count: Int): List<UserUiModel> {
        // Fields cycle by remainder. Index 0 gets avatar, job title, Online, DND, external,
        // selected, ACTIVE and a pronoun. Index 1 gets no optional values, Idle and PENDING. Index
        // 3 gets a job title, a null status and ACTIVE.
        return List(count) { index ->
            createUserUiModel(
                eid = "user-eid-$index",
                name = "User Name $index",
                avatarUri = if (index % 2 == 0) "https://example.com/avatar_$index.jpg" else null,
                jobTitle = if (index % 3 == 0) "Job Title $index" else null,
                onlineStatus = when (index % 4) {
                    0 -> Status.Online
                    1 -> Status.Idle("5 minutes ago")
                    2 -> Status.Offline("2 hours ago")
                    else -> null
                },
                isDnd = index % 5 == 0,
                isExternal = index % 6 == 0,
                isSelected = index % 7 == 0,
                userState = when (index % 3) {
                    // This uses the same modulo 3 as jobTitle, so every ACTIVE user has a job
                    // title and no PENDING or DELETED user has one.
                    0 -> UserModel.UserState.ACTIVE
                    1 -> UserModel.UserState.PENDING
                    else -> UserModel.UserState.DELETED
                },
                pronoun = if (index % 4 == 0) "He/Him" else null
            )
        }
    }

    /**
     * Returns equal content on every call, with coverImageUrl null and isShowSeeMore true. Its
     * profileDetailOverview entries repeat the birthday, work email, home phone, location and
     * languages given in the fields above.
     */
    fun createUserProfileUiModel(): UserProfileUiModel {
        return UserProfileUiModel(
            eid = "user-eid-123",
            name = "Christopher Anderson-Walkerz",
            avatarProfileUrl = "https://example.com/avatar_profile.jpg",
            avatarThumbnailUrl = "https://example.com/avatar_thumbnail.jpg",
            jobTitle = "HR Manager",
            userState = UserModel.UserState.ACTIVE,
            coverImageUrl = null,
            telephoneNumbers = listOf(
                TelephoneNumberUiModel(contactLabel = "Work", formattedPhoneNumber = "+31 6 12345678"),
                TelephoneNumberUiModel(contactLabel = "Home", formattedPhoneNumber = "+31 20 87654321")
            ),
            emailAddresses = listOf(
                EmailAddressesUiModel(contactLabel = "Work", email = "john.doe@work.example"),
                EmailAddressesUiModel(contactLabel = "Private", email = "john.doe@home.example")
            ),
            birthday = "October 26",
            pronoun = "She/Her",
            location = "Amsterdam, Netherlands",
            languages = "English, Dutch",
            profileDetailOverview = listOf(
                ProfileDetailOverviewUiModel.Birthday("October 26"),
                ProfileDetailOverviewUiModel.EmailAddress("john.doe@work.example", 1),
                ProfileDetailOverviewUiModel.TelephoneNumber("+31 20 87654321", 2),
                ProfileDetailOverviewUiModel.Location("Amsterdam, Netherlands"),
                ProfileDetailOverviewUiModel.Languages("English, Dutch")
            ),
            isShowSeeMore = true,
            status = UserOnlineStatusUiModel(
                isDndEnabled = false,
                status = StatusUiModel.Online
            ),
            businessUnits = "Amsterdam Office, New York Office",
            localDepartments = "Sales, Marketing, HR",
            bio = "Passionate HR manager with over 10 years of experience in fostering positive workplace"
        )
    }
}
