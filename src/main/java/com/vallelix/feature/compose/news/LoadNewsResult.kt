/*
 * Builds the LoadNewsDone result from the draft, the duplicate-news toggle, the theme's news
 * header background URL and the user's small avatar URL.
 */
package com.vallelix.feature.compose.news

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

/**
 * Arguments are passed by position, so their order must match LoadNewsDone's constructor.
 */
internal fun buildLoadNewsDone(
    compose: ComposeNewsModel,
    networkResponse: NetworkResponse,
    user: UserModel,
    featureToggle: FeatureToggleModel
): ComposeNewsResult.LoadNewsDone = ComposeNewsResult.LoadNewsDone(
    compose,
    featureToggle.duplicateNews,
    networkResponse.theme.newsHeaderBackgroundUrl,
    user.avatarUrlSmall
)
