/*
 * Fixed UserUiModel values and prebuilt lists of them, with no logic. The three lists reuse the
 * same six instances, so a change to one user shows up in every list that contains it.
 */
package com.vallelix.feature.stream.mocked

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status
import com.vallelix.ui.models.UserUiModel

/**
 * Fixed sample users for previews and tests, covering online, idle, offline and missing status,
 * selected flags, null avatar or subtitle, and active, pending and deleted states.
 */
object ChatUiMocks {

    /**
     * The eid values run "1" through "6" and are unique across the six users. Copies made with
     * copy keep their eid.
     */
    val johnDoe = UserUiModel(
        eid = "1",
        name = "John Doe",
        avatarUri = null,
        jobTitle = "Software Engineer",
        onlineStatus = Status.Online,
        isSelected = false,
        userState = UserModel.UserState.ACTIVE
    )

    /**
     * Idle and Offline carry a display string, while Online takes no argument.
     */
    val janeSmith = UserUiModel(
        eid = "2",
        name = "Jane Smith",
        avatarUri = "https://example.com/avatar.jpg",
        jobTitle = "Product Manager",
        onlineStatus = Status.Idle("5 minutes ago"),
        isSelected = false,
        userState = UserModel.UserState.ACTIVE
    )

    val bobJohnson = UserUiModel(
        eid = "3",
        name = "Bob Johnson",
        avatarUri = null,
        jobTitle = "Designer",
        onlineStatus = Status.Offline("2 hours ago"),
        isSelected = false,
        userState = UserModel.UserState.PENDING
    )

    val aliceBrown = UserUiModel(
        eid = "4",
        name = "Alice Brown",
        avatarUri = null,
        jobTitle = "QA Engineer",
        onlineStatus = Status.Online,
        isSelected = true,
        userState = UserModel.UserState.ACTIVE
    )

    val mikeWilson = UserUiModel(
        eid = "5",
        name = "Mike Wilson",
        avatarUri = "https://example.com/mike.jpg",
        jobTitle = null,
        onlineStatus = Status.Online,
        isSelected = true,
        userState = UserModel.UserState.ACTIVE
    )

    /**
     * This user combines a long name, a null onlineStatus and the DELETED state in one item.
     */
    val sarahDavis = UserUiModel(
        eid = "6",
        name = "Sarah Davis With Very Long Name That Should Be Truncated",
        avatarUri = null,
        jobTitle = "Marketing Director",
        onlineStatus = null,
        isSelected = false,
        userState = UserModel.UserState.DELETED
    )

    /**
     * Holds all six users in eid order, with aliceBrown and mikeWilson already selected.
     */
    val sampleUsers = listOf(
        johnDoe,
        janeSmith,
        bobJohnson,
        aliceBrown,
        mikeWilson,
        sarahDavis
    )

    /**
     * copy leaves the shared janeSmith unselected, so eid "2" is selected here but not in
     * sampleUsers. Every item in this list has isSelected set to true.
     */
    val selectedUsers = listOf(
        janeSmith.copy(isSelected = true),
        aliceBrown,
        mikeWilson
    )

    /**
     * Covers the ACTIVE, PENDING and DELETED states while leaving out the two users whose
     * isSelected is true.
     */
    val mixedStateUsers = listOf(
        johnDoe,
        janeSmith,
        bobJohnson,
        sarahDavis
    )
}
