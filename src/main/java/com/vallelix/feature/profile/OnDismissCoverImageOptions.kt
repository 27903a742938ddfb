/*
 * Profile action carrying no data, so one shared instance serves every use.
 */
package com.vallelix.feature.profile

internal data object OnDismissCoverImageOptions : ProfileUiAction
