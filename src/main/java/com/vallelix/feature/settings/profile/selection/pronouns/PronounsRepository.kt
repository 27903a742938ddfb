/*
 * Reads pronoun data for the current network from the local database and turns a chosen pronoun
 * into display text. The network id is read from shared storage once and reused; without one,
 * database lookups give null or an empty string.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.PronounsModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.usecase.StringProvider
import com.vallelix.util.SharedStorageUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

import nl.vallelix.libema.R

class PronounsRepository(
    private val sharedStorageUtils: SharedStorageUtils,
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val stringProvider: StringProvider,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Each trigger emission re-queries the list; emissions are dropped when there is no network id
     * or the query returns null, repeated equal lists are suppressed, and the queries run on the
     * IO dispatcher.
     */
    fun getPronounsListFlow(locale: String?): Flow<List<PronounsResponse.Options>> =
        dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Pronouns)
            .mapNotNull { networkEid?.let { dbHandler.getPronounsList(it, locale) } }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)

    fun getPronounDisplayText(pronounItem: PronounItemUiModel): String? =
        when (pronounItem) {
            is PronounItemUiModel.Predefined -> networkEid?.run { dbHandler.getPronounText(this, pronounItem.code) }
            is PronounItemUiModel.Custom -> pronounItem.customText
            is PronounItemUiModel.None -> stringProvider.getStringById(R.string.PRONOUNS_DISPLAY_NO_PRONOUN)
        }

    /**
     * Non-empty custom text wins; otherwise the code is looked up, with a null code queried as an
     * empty string, and "" is returned when nothing resolves.
     */
    fun getPronounTextFromModel(pronounsModel: PronounsModel): String =
        pronounsModel.custom.let {
            if (!it.isNullOrEmpty()) it
            else networkEid?.run { dbHandler.getPronounText(this, pronounsModel.code ?: "") }
        } ?: ""

    /**
     * Read on first use and cached for the repository's lifetime, so a later change in storage is
     * not seen.
     */
    private val networkEid: String? by lazy { sharedStorageUtils.getNetworkEid() }
}
