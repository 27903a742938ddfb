/*
 * Converts pronoun choices between API response shapes and the list's UI models in both
 * directions.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.api.response.UserResponse

class PronounsMapper {
    fun pronounResponseToUiModel(pronounsResponse: PronounsResponse.Options) =
        PronounItemUiModel.Predefined(pronounsResponse.code, pronounsResponse.value)

    /**
     * Custom is stored as the code "custom" plus its text, and None as an empty code.
     */
    fun uiModelToUserPronouns(uiModel: PronounItemUiModel): UserResponse.UserPronouns =
        when (uiModel) {
            is PronounItemUiModel.Predefined -> UserResponse.UserPronouns(predefined = uiModel.code)
            is PronounItemUiModel.Custom -> UserResponse.UserPronouns(predefined = "custom", custom = uiModel.customText)
            is PronounItemUiModel.None -> UserResponse.UserPronouns(predefined = "")
        }

    fun userPronounsToPronounItem(userPronouns: UserResponse.UserPronouns?): PronounItemUiModel =
        when {
            // Custom text takes precedence over any code: custom "xe/xem" with predefined "custom"
            // becomes Custom, not Predefined.
            !userPronouns?.custom.isNullOrEmpty() ->
                PronounItemUiModel.Custom(
                    customText = userPronouns?.custom
                )
            // Reached only with a non-empty code; the display text is left empty here.
            !userPronouns?.predefined.isNullOrEmpty() -> PronounItemUiModel.Predefined(userPronouns?.predefined!!, "")
            else -> PronounItemUiModel.None
        }
}
