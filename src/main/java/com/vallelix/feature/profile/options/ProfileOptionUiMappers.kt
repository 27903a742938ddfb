/*
 * Builds the ProfileOptionUiModel for one option type by combining texts from
 * ProfileOptionStringProvider with an icon and a terminal flag decided here. It also builds the
 * snackbar data for a completed option. mapToUiModel calls the provider for the label and
 * description, then getConfirmation, which asks the provider for four confirmation texts and keeps
 * the confirmation only if all of them exist. The optional group data only affects the
 * notification descriptions and the leave confirmation body.
 */
package com.vallelix.feature.profile.options

import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.composable.snackbar.SnackbarData
import nl.vallelix.libema.R

class ProfileOptionUiMappers(
    private val profileOptionStringProvider: ProfileOptionStringProvider,
) {
    /**
     * groupType and groupTypes default to null, and with those defaults the notification options
     * carry no description. For example, mapToUiModel(LEAVE) yields confirmation = null and
     * isTerminalOption = true.
     */
    fun mapToUiModel(
        type: ProfileOptionType,
        groupType: GroupType? = null,
        groupTypes: List<GroupTypeResponse>? = null,
    ): ProfileOptionUiModel {
        val text =
            profileOptionStringProvider.getText(
                profileOptionType = type,
            )
        val description =
            profileOptionStringProvider.getDescription(
                profileOptionType = type,
                groupType = groupType,
                groupTypes = groupTypes,
            )
        val drawableRes = getDrawableRes(type)
        val confirmation =
            getConfirmation(
                profileOptionType = type,
                groupType = groupType,
            )
        val isTerminalOption = getIsTerminalOption(type)
        return ProfileOptionUiModel(
            type = type,
            iconRes = drawableRes,
            text = text,
            description = description,
            confirmation = confirmation,
            isTerminalOption = isTerminalOption,
        )
    }

    /**
     * Returns null whenever the provider has no snackbar text for the type; otherwise it pairs
     * that text with the option's own icon.
     */
    fun getSnackbarDataForOptionType(type: ProfileOptionType): SnackbarData? {
        val stringForOptionType = profileOptionStringProvider.getSnackbarStringForOptionType(type)
        return stringForOptionType?.let {
            val drawableRes = getDrawableRes(type)
            SnackbarData(drawableRes, stringForOptionType)
        }
    }

    /**
     * Report and block share the flag icon; every other type has its own.
     */
    private fun getDrawableRes(profileOptionType: ProfileOptionType): Int {
        return when (profileOptionType) {
            ProfileOptionType.EDIT_PROFILE -> R.drawable.ic_pencil_line
            ProfileOptionType.REPORT_USER,
            ProfileOptionType.BLOCK_USER,
            -> R.drawable.ic_flag
            ProfileOptionType.TURN_ON_NOTIFICATIONS -> R.drawable.ic_bell
            ProfileOptionType.TURN_OFF_NOTIFICATIONS -> R.drawable.ic_bell_off
            ProfileOptionType.LEAVE -> R.drawable.ic_logout
        }
    }

    /**
     * Edit and the notification toggles never ask for confirmation, while the other three options
     * do, provided every text resolves.
     */
    private fun getConfirmation(
        profileOptionType: ProfileOptionType,
        groupType: GroupType?,
    ): ProfileOptionUiModel.Confirmation? {
        return when (profileOptionType) {
            ProfileOptionType.EDIT_PROFILE,
            ProfileOptionType.TURN_ON_NOTIFICATIONS,
            ProfileOptionType.TURN_OFF_NOTIFICATIONS,
            -> null
            ProfileOptionType.REPORT_USER,
            ProfileOptionType.BLOCK_USER,
            ProfileOptionType.LEAVE,
            -> {
                // Each elvis return exits getConfirmation itself, so a single missing text
                // discards the whole confirmation. For example, LEAVE with a null groupType has a
                // title, but its body is null, so the result is null.
                val title =
                    profileOptionStringProvider.getConfirmationTitle(
                        profileOptionType = profileOptionType,
                    ) ?: return null
                val body =
                    profileOptionStringProvider.getConfirmationBody(
                        profileOptionType = profileOptionType,
                        groupType = groupType,
                    ) ?: return null
                val confirmButton =
                    profileOptionStringProvider.getConfirmButtonText(
                        profileOptionType = profileOptionType,
                    ) ?: return null
                val dismissButton =
                    profileOptionStringProvider.getCancelButtonText(
                        profileOptionType = profileOptionType,
                    ) ?: return null

                ProfileOptionUiModel.Confirmation(
                    type = profileOptionType,
                    title = title,
                    body = body,
                    confirmButtonText = confirmButton,
                    cancelButtonText = dismissButton,
                )
            }
        }
    }

    /**
     * Only LEAVE is marked terminal.
     */
    private fun getIsTerminalOption(profileOptionType: ProfileOptionType): Boolean =
        when (profileOptionType) {
            ProfileOptionType.LEAVE -> true
            ProfileOptionType.EDIT_PROFILE,
            ProfileOptionType.REPORT_USER,
            ProfileOptionType.BLOCK_USER,
            ProfileOptionType.TURN_ON_NOTIFICATIONS,
            ProfileOptionType.TURN_OFF_NOTIFICATIONS,
            -> false
        }
}
