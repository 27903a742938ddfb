package com.vallelix.feature.stream.mocked

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status
import com.vallelix.ui.models.UserUiModel

/**
 * Fixed sample users for previews and tests, covering online, idle, offline and missing status,
 * muted and selected flags, null avatar or subtitle, and active, pending and deleted states.
 */
object ChatUiMocks {

    val johnDoe = UserUiModel(
        id = "1",
        name = "John Doe",
        avatarUrl = null,
        subtitle = "Software Engineer",
        status = Status.Online,
        isMuted = false,
        isSelected = false,
        state = UserModel.UserState.ACTIVE
    )

    val janeSmith = UserUiModel(
        id = "2",
        name = "Jane Smith",
        avatarUrl = "https://example.com/avatar.jpg",
        subtitle = "Product Manager",
        status = Status.Idle("5 minutes ago"),
        isMuted = false,
        isSelected = false,
        state = UserModel.UserState.ACTIVE
    )

    val bobJohnson = UserUiModel(
        id = "3",
        name = "Bob Johnson",
        avatarUrl = null,
        subtitle = "Designer",
        status = Status.Offline("2 hours ago"),
        isMuted = false,
        isSelected = false,
        state = UserModel.UserState.PENDING
    )

    val aliceBrown = UserUiModel(
        id = "4",
        name = "Alice Brown",
        avatarUrl = null,
        subtitle = "QA Engineer",
        status = Status.Online,
        isMuted = true,
        isSelected = true,
        state = UserModel.UserState.ACTIVE
    )

    val mikeWilson = UserUiModel(
        id = "5",
        name = "Mike Wilson",
        avatarUrl = "https://example.com/mike.jpg",
        subtitle = null,
        status = Status.Online,
        isMuted = false,
        isSelected = true,
        state = UserModel.UserState.ACTIVE
    )

    val sarahDavis = UserUiModel(
        id = "6",
        name = "Sarah Davis With Very Long Name That Should Be Truncated",
        avatarUrl = null,
        subtitle = "Marketing Director",
        status = null,
        isMuted = false,
        isSelected = false,
        state = UserModel.UserState.DELETED
    )

    val sampleUsers = listOf(
        johnDoe,
        janeSmith,
        bobJohnson,
        aliceBrown,
        mikeWilson,
        sarahDavis
    )

    /**
     * janeSmith is copied with isSelected = true because the base instance is unselected;
     * aliceBrown and mikeWilson are already selected.
     */
    val selectedUsers = listOf(
        janeSmith.copy(isSelected = true),
        aliceBrown,
        mikeWilson
    )

    /**
     * Includes one user each in PENDING and DELETED alongside active users.
     */
    val mixedStateUsers = listOf(
        johnDoe,
        janeSmith,
        bobJohnson,
        sarahDavis
    )
}
