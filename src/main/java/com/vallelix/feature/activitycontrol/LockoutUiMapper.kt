/*
 * Turns a loaded statement model into the UI model, pairing its URL with a localized string
 * resource looked up through the injected Context.
 */
package com.vallelix.feature.activitycontrol

import android.content.Context
import com.vallelix.module.data.model.domain.ActivityControlStatementModel
import nl.vallelix.libema.R

class LockoutUiMapper(private val context: Context) {

    fun mapLockoutUiModel(statementModel: ActivityControlStatementModel): LockoutUiModel =
        LockoutUiModel(
            statementModel.url,
            context.getString(R.string.ACTIVITY_CONTROL_CONFIRM_AGREE_SWITCH)
        )
}
