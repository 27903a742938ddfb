/*
 * Sealed set of profile-screen UI events: picker requests that may carry a current value, plus
 * error, validation and connectivity messages, so a `when` over them can be exhaustive.
 */
package com.vallelix.feature.settings.profile

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.ui.event.UiEvents
import java.time.LocalDate

sealed class ProfileEvent : UiEvents {
  data class BirthdayPicker(val birthday: LocalDate? = null) : ProfileEvent()

  /**
   * `finishActivity` is a `var` defaulting to false, so it can be changed after the event is
   * created.
   */
  data class Error(val throwable: Throwable, var finishActivity: Boolean = false) : ProfileEvent()

  data class InvalidEmailMessage(
    val value: String,
  ) : ProfileEvent()

  data class InvalidFieldsMessage(
    val count: Int,
  ) : ProfileEvent()

  data class NoConnectionMessage(
    val isVisible: Boolean,
  ) : ProfileEvent()

  class PronounPicker(val pronoun: UserResponse.UserPronouns? = null) : ProfileEvent()

  class LanguagePicker(val languages: List<String>? = null) : ProfileEvent()

  class CountryPicker(val country: String? = null) : ProfileEvent()
}
