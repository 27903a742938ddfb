/*
 * Turns calls from the lockout statement screen into actions and keeps an immutable
 * LockoutStatementState for it. Each public method wraps its arguments in a LockoutAction and
 * hands it to postAction on the CoViewModel base, which was built with the interactor. The
 * function from stateReducer folds each LockoutResult into the previous state, and every branch
 * copies that state and changes only the fields that result concerns.
 */
package com.vallelix.feature.activitycontrol

import com.vallelix.feature.activitycontrol.LockoutAction.AcceptStatement
import com.vallelix.feature.activitycontrol.LockoutAction.LoadStatement
import com.vallelix.feature.activitycontrol.LockoutAction.ReadStatement
import com.vallelix.feature.activitycontrol.LockoutResult.ContentError
import com.vallelix.feature.activitycontrol.LockoutResult.ContentLoaded
import com.vallelix.feature.activitycontrol.LockoutResult.ContentLoadingFinished
import com.vallelix.feature.activitycontrol.LockoutResult.ContentLoadingStarted
import com.vallelix.feature.activitycontrol.LockoutResult.Error
import com.vallelix.feature.activitycontrol.LockoutResult.StatementAcceptanceLoadingFinished
import com.vallelix.feature.activitycontrol.LockoutResult.StatementAcceptanceLoadingStarted
import com.vallelix.feature.activitycontrol.LockoutResult.StatementAccepted
import com.vallelix.feature.activitycontrol.LockoutResult.StatementRead
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

import kotlin.Unit

class LockoutViewModel(
    interactor: LockoutInteractor,
    private val lockoutUiMapper: LockoutUiMapper,
) : CoViewModel<LockoutAction, LockoutResult, LockoutStatementState>(interactor) {

    override fun getDefaultState(): LockoutStatementState {
        // Starts with no content (the one null), the five flags false and both one-shot fields
        // empty, so nothing shows until results arrive.
        return LockoutStatementState(
            false,
            false,
            OneShot.empty(),
            null,
            false,
            false,
            OneShot.empty(),
        )
    }

    override fun stateReducer(): (LockoutStatementState, LockoutResult) -> LockoutStatementState {
        return { prevState, result ->
            when (result) {
                ContentLoadingStarted -> {
                    prevState.copy(isContentLoading = true)
                }

                ContentLoadingFinished -> {
                    prevState.copy(isContentLoading = false)
                }

                is ContentLoaded -> {
                    // Loading is not cleared here: that is left to ContentLoadingFinished. A later
                    // successful load also hides an error layout that an earlier ContentError
                    // switched on.
                    prevState.copy(
                        showErrorLayout = false,
                        content = lockoutUiMapper.mapLockoutUiModel(result.statementModel),
                    )
                }

                is ContentError -> {
                    // Content is dropped so an old statement never shows behind the error layout.
                    prevState.copy(showErrorLayout = true, content = null)
                }

                is Error -> {
                    // Only the error field changes, so the loading flags keep their values until
                    // their own Finished results arrive.
                    prevState.copy(error = OneShot(result.error))
                }

                StatementAccepted -> {
                    // The Unit payload only marks that the screen should close.
                    // isAcceptStatementLoading is reset separately, by
                    // StatementAcceptanceLoadingFinished.
                    prevState.copy(closeActivity = OneShot(Unit))
                }

                StatementAcceptanceLoadingStarted -> {
                    prevState.copy(isAcceptStatementLoading = true)
                }

                StatementAcceptanceLoadingFinished -> {
                    prevState.copy(isAcceptStatementLoading = false)
                }

                is StatementRead -> {
                    // The button follows the latest read flag, so reading false disables it again.
                    prevState.copy(isAcceptStatementButtonEnabled = result.isRead)
                }
            }
        }
    }

    /**
     * The network id goes into the action unchanged, and no check is made on it.
     */
    fun loadStatement(networkEid: String) = postAction(LoadStatement(networkEid))

    fun acceptStatement(networkEid: String, userEid: String) = postAction(AcceptStatement(networkEid, userEid))

    fun readStatement(isRead: Boolean) = postAction(ReadStatement(isRead))
}
