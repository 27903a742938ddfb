/*
 * Provides a composable lambda that renders ComposerMentionsList with a fixed suggestion set. The
 * set holds five active users, with eids eid1 through eid5, who all share one avatar address. Only
 * the second user carries a job title.
 */
package com.vallelix.feature.mentions

import androidx.compose.runtime.Composable
import com.vallelix.feature.compose.message.UserSuggestions
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.UserUiModel

/**
 * The lambda is held once in an internal val, so every caller shares one lambda instance. The user
 * list inside it is still built anew each time the lambda runs. UserSuggestions receives two zero
 * values ahead of the list.
 */
object `ComposableSingletons$ComposerMentionListKt` {
  // Mention list filled with sample users, for previews
  internal val `lambda$120432326`: @Composable () -> Unit = {
    ComposerMentionsList(
      suggestions = UserSuggestions(
            0,
            0,
            listOf(
                  UserUiModel(
                        eid="eid1", 
                        name="John Doe", 
                        avatarUri="https://example.com/avatar.jpg",
                        userState=UserModel.UserState.ACTIVE
                  ), UserUiModel(
                        eid="eid2", 
                        name="Jane Doe", 
                        avatarUri="https://example.com/avatar.jpg", 
                        jobTitle="CEO",
                        userState=UserModel.UserState.ACTIVE
                  ), UserUiModel(
                        eid="eid3", 
                        name="John Smith", 
                        avatarUri="https://example.com/avatar.jpg",
                        userState=UserModel.UserState.ACTIVE
                  ), UserUiModel(
                        eid="eid4", 
                        name="Jane Smith", 
                        avatarUri="https://example.com/avatar.jpg",
                        userState=UserModel.UserState.ACTIVE
                  ), UserUiModel(
                        eid="eid5", 
                        name="John Johnson", 
                        avatarUri="https://example.com/avatar.jpg",
                        userState=UserModel.UserState.ACTIVE
                  )
            )
      )
    )
  }
}
