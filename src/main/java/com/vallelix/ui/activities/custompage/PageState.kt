/*
 * Holds a custom page screen's state as one immutable value. Errors, navigation, the storage
 * permission request and the manual translation trigger are wrapped in OneShot, and UiStateWithId
 * is delegated to a new UiStateWithIdDelegate.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.module.data.model.domain.AttachmentModel
import com.vallelix.ui.models.CustomPageUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class PageState(
    val page: CustomPageUiModel,
    val attachmentNameToMimeTypeMap: Map<String, String>,
    val askForStoragePermission: OneShot<Unit>,
    val isLoading: Boolean,
    val error: OneShot<Throwable>,
    val translationError: OneShot<Throwable>,
    val navigateTo: OneShot<NavigateTo?>,
    val attachments: List<AttachmentModel>,
    val isPageTranslationsEnabled: Boolean,
    val isAudienceEnabled: Boolean,
    val shouldApplyAutoTranslation: Boolean,
    val triggerInstantManualTranslation: OneShot<Unit>,
) : UiStateWithId by UiStateWithIdDelegate()
