/*
 * Builds an EmailConfirmationModel from an optional aggregate response, passing the given network
 * info and navigation origin through unchanged.
 */
@file:JvmName("EmailConfirmationStateKt")

package com.vallelix.feature.emailconfirmation

import com.vallelix.module.data.model.api.response.NetworkAggregateResponse

internal fun NetworkAggregateResponse?.toEmailConfirmationUIModel(
    networkInfo: NetworkInfoModel,
    navigationFrom: EmailConfirmationActivity.Companion.NavigationFrom
): EmailConfirmationModel {
    // A null receiver or a missing embedded section gives a null profile, so the model is still
    // built.
    val networkProfile = this?.embedded?.networkProfile
    return EmailConfirmationModel(
        networkInfo = networkInfo,
        userResponse = networkProfile,
        navigationFrom = navigationFrom
    )
}
