/*
 * Turns calls from the select-network screen into actions posted to the interactor, then folds
 * each returned result into SelectNetworkState through the reducer. The helper methods read a
 * WhoAmIResponse to pick the next destination as a SelectNetworkAction but do not post it;
 * navigateTo posts whatever action it is given. Loading starts as false and is cleared by the
 * email check, invite check and error results.
 */
package com.vallelix.feature.selectnetwork

import com.vallelix.feature.activation.ActivateAccountUIModel
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.WhoAmIResponse
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class SelectNetworkViewModel(
    selectNetworkInteractor: SelectNetworkInteractor,
    private val logger: Logger
) : CoViewModel<Action, Result, SelectNetworkState>(selectNetworkInteractor) {

    companion object {
        /**
         * Both values are compared exactly against the first invite's invitationType in
         * decideNavigationForActivateAccount.
         */
        const val ACCOUNT_INVITATION_TYPE_PRINTABLE = "printable"
        const val ACCOUNT_INVITATION_TYPE_EMAIL = "email"
    }

    /**
     * Every event starts empty; only isLoading holds a concrete value, which is false.
     */
    override fun getDefaultState() = SelectNetworkState(
        onCheckEmailRequired = OneShot.empty(),
        onCheckNetworkInvite = OneShot.empty(),
        nextNavigation = OneShot.empty(),
        noNetworkAvailable = OneShot.empty(),
        error = OneShot.empty(),
        isLoading = OneShot(false)
    )

    /**
     * Each result replaces only its own fields on a copy of the previous state. Navigation and
     * no-network results leave isLoading as it was, so a spinner turned on by LoadingStarted stays
     * on until a check or error result clears it.
     */
    override fun stateReducer(): (SelectNetworkState, Result) -> SelectNetworkState =
        { prevState, result ->
            when (result) {
                is SelectNetworkResults.LoadingStarted -> prevState.copy(isLoading = OneShot(result.isLoading))
                is SelectNetworkResults.OnCheckPrimaryEmailRequired -> prevState.copy(
                    onCheckEmailRequired = OneShot(result),
                    isLoading = OneShot(false)
                )
                is SelectNetworkResults.OnCheckNetworkInvite -> prevState.copy(
                    onCheckNetworkInvite = OneShot(result),
                    isLoading = OneShot(false)
                )
                is SelectNetworkResults.OnNavigationNext -> prevState.copy(nextNavigation = OneShot(result.navigationFromSelectNetwork))
                is SelectNetworkResults.OnShowNoNetworkMessage -> prevState.copy(noNetworkAvailable = OneShot(Unit))
                is SelectNetworkResults.OnError -> prevState.copy(error = OneShot(result.throwable), isLoading = OneShot(false))
                else -> {
                    // Unknown result types are reported rather than thrown, and the state comes
                    // back as an unchanged copy.
                    logger.report("Unhandled result: ${result::class.java.simpleName}")
                    prevState.copy()
                }
            }
        }

    fun checkPrimaryEmailRequired(network: NetworkResponse) {
        postAction(SelectNetworkAction.CheckPrimaryEmailRequired(network))
    }

    fun checkCheckNetworkInvite() {
        postAction(SelectNetworkAction.CheckNetworkInvite)
    }

    fun navigateTo(navigationNext: SelectNetworkAction) {
        postAction(navigationNext)
    }

    fun decideNavigationForPrimaryEmail(result: SelectNetworkResults.OnCheckPrimaryEmailRequired): SelectNetworkAction {
        // Confirmation is needed only when the feature flag is on and the user has no primary
        // email. For example, flag true with an email of null or "" goes to ConfirmEmail, while
        // flag false or any non-empty email goes to Timeline.
        return if (result.isEmailConfirmEnabled && result.whoAmIResponse.embedded?.user?.primaryEmail.isNullOrEmpty()) {
            SelectNetworkAction.NavigationNext(
                NavigationFromSelectNetwork.ConfirmEmail(
                    networkEid = result.network.eid,
                    networkName = result.network.name,
                    networkThumbnail = result.network.emblemThumbnailUrl
                )
            )
        } else {
            SelectNetworkAction.NavigationNext(
                NavigationFromSelectNetwork.Timeline
            )
        }
    }

    fun decideNavigationForActivateAccount(result: SelectNetworkResults.OnCheckNetworkInvite): SelectNetworkAction {
        // Only the first invite is read; a null or empty invite list makes every later value null.
        val networkInvite = result.whoAmIResponse.embedded?.networkInvites?.firstOrNull()
        val invitationType = networkInvite?.endUserMetaData?.activateAccount?.data?.invitationType

        // Printable invitations also need inAppAccountActivation to be exactly true, and a null
        // feature counts as off, so a printable invite without features leads to the no-network
        // message. Email invitations need no feature flag.
        val isPrintable = networkInvite?.features?.inAppAccountActivation == true &&
                invitationType == ACCOUNT_INVITATION_TYPE_PRINTABLE
        val isEmail = invitationType == ACCOUNT_INVITATION_TYPE_EMAIL

        return if (isPrintable || isEmail) {
            SelectNetworkAction.NavigationNext(
                NavigationFromSelectNetwork.ActivateAccount(
                    getActivateAccountUIModel(result.whoAmIResponse)
                )
            )
        } else {
            SelectNetworkAction.ShowNoNetworkMessage
        }
    }

    /**
     * Builds the activation model from the first invite and the user's profile. A missing invite
     * eid or profileEID throws IllegalArgumentException, while missing names, email or thumbnail
     * become empty strings.
     */
    private fun getActivateAccountUIModel(whoAmIResponse: WhoAmIResponse): ActivateAccountUIModel {
        val networkInvite = whoAmIResponse.embedded?.networkInvites?.firstOrNull()
        val hasTerms = networkInvite?.endUserMetaData?.pendingTermsAndConditionsPrecondition != null
        val hasPrivacy = networkInvite?.endUserMetaData?.pendingPrivacyStatementPrecondition != null

        // Terms and privacy statement are passed on only when the matching pending precondition
        // exists; otherwise they are null.
        return ActivateAccountUIModel(
            networkEid = networkInvite?.eid ?: throw IllegalArgumentException("Required value was null."),
            networkName = networkInvite.name,
            profileEid = networkInvite.endUserMetaData?.profileEID
                ?: throw IllegalArgumentException("Required value was null."),
            firstName = whoAmIResponse.embedded?.user?.name?.firstName ?: "",
            lastName = whoAmIResponse.embedded?.user?.name?.familyName ?: "",
            primaryEmail = whoAmIResponse.embedded?.user?.primaryEmail ?: "",
            emblemThumbnailUrl = networkInvite.emblemThumbnailUrl ?: "",
            terms = if (hasTerms) networkInvite.terms else null,
            privacyStatement = if (hasPrivacy) networkInvite.privacyStatement else null
        )
    }
}
