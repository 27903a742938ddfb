/*
 * Closed set of states the profile settings screens receive through their observers, so handlers
 * can match every case in a when. The states carry loading progress, profile details, contact
 * details, a bare update signal, and one field's validity.
 */
package com.vallelix.feature.settings.profile

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.ui.state.UiState

@Suppress("ImplicitUnitReturnType")
sealed class ProfileSettingsUiState : UiState {

    data class Loading(val isLoading: Boolean) : ProfileSettingsUiState()

    data class ProfileInfo(
        val firstName: String,
        val familyName: String?,
        val jobTitle: String?,
        val birthday: String?,
        val languages: String?,
        val pronouns: String?,
        val bio: String?,
    ) : ProfileSettingsUiState()

    data class ContactInfo(
        val address: AddressInfo,
        var telephoneNumbers: List<UserResponse.TelephoneNumber>?,
        var emailAddresses: List<UserResponse.EmailAddress>?,
    ) : ProfileSettingsUiState() {
        data class AddressInfo(
            val country: String?,
            val city: String?,
            val postalCode: String?,
            val address: String?,
            val optionalAddress: String?,
        )
    }

    data object Updated : ProfileSettingsUiState()

    /**
     * The id is a TextInputLayout id, the same one ProfileSettingsFragment sends for validation
     * and looks up when applying this state.
     */
    data class InputErrorStateChanged(val id: Int, val isValid: Boolean) : ProfileSettingsUiState()

}
