/*
 * Resolves a URL string into a UrlType navigation target, as an RxJava Observable or a coroutine
 * Flow that re-evaluates whenever the active network or the combined feature toggles emit. Both
 * streams go through getUrlType, which treats a URL as in-app only when its host matches the
 * network's base URL and it has path segments. The first segment selects a SupportedPath,
 * toUrlType reads query parameters or path segments into a concrete UrlType, and isFeatureEnabled
 * can veto it. Rejections, unmatched shapes and stream errors all fall back to UrlType.Web
 * carrying the original string. The companion extracts join and email-confirmation credentials
 * from a URL without consulting any network.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.UrlType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryRx
import com.vallelix.usecase.model.SupportedPath
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ParseUrlForNavigationUseCase(
    private val networkRepositoryRx: NetworkRepositoryRx,
    private val featureToggleRepository: FeatureToggleRepository,
    private val networkRepositoryCo: NetworkRepositoryCo,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo
) {

    /**
     * switchMap drops the previous toggle subscription on each new network, so results always pair
     * the latest network with the latest toggles. Any error, including toHttpUrl throwing on a
     * malformed url or base URL inside map, becomes a single Web item and the stream then
     * completes.
     */
    fun execute(url: String): Observable<UrlType> {
        return networkRepositoryRx
            .observeActiveNetwork()
            .switchMap { network ->
                featureToggleRepository.observeCombinedToggles().map { toggles ->
                    getUrlType(network, url, toggles)
                }
            }
            .onErrorReturnItem(UrlType.Web(url))
    }

    /**
     * transformLatest cancels the inner toggle collection when a new network arrives; catch emits
     * one Web item for any upstream failure and ends the flow, mirroring execute.
     */
    fun executeCo(url: String): Flow<UrlType> {
        return networkRepositoryCo
            .getActiveNetworkFlow()
            .transformLatest { network ->
                featureToggleRepositoryCo
                    .getCombinedTogglesFlow()
                    .map { toggles -> getUrlType(network, url, toggles) }
                    .let { emitAll(it) }
            }
            .catch { emit(UrlType.Web(url)) }
    }

    @Suppress("CyclomaticComplexMethod")
    internal fun getUrlType(
        network: NetworkResponse,
        url: String,
        featureToggleModel: FeatureToggleModel
    ): UrlType {
        // toHttpUrl throws IllegalArgumentException for malformed or non-http(s) strings; the
        // callers' error handlers turn that into a Web result.
        val networkUrl = network.baseUrl.toHttpUrl()
        val targetUrl = url.toHttpUrl()

        return if (isTargetUrlParsable(targetUrl, networkUrl)) {
            val supportedPath = SupportedPath.parse(targetUrl.pathSegments.first())
            // Null here means either the first segment is unknown or the URL shape matched none of
            // the path's patterns.
            val urlType = supportedPath?.toUrlType(targetUrl, featureToggleModel) ?: UrlType.Web(url)
            // supportedPath is passed along so conversation types can tell a chat link from an
            // inbox link.
            if (isFeatureEnabled(network, featureToggleModel, urlType, supportedPath)) urlType else UrlType.Web(url)
        } else {
            UrlType.Web(url)
        }
    }

    private fun isFeatureEnabled(
        network: NetworkResponse,
        featureToggleModel: FeatureToggleModel,
        urlType: UrlType,
        supportedPath: SupportedPath?
    ): Boolean = when (urlType) {
        is UrlType.Conversation,
        is UrlType.ConversationsList -> {
            // A null features object counts as enabled, since only an explicit false disables
            // private messages.
            if (network.features?.privateMessagesEnabled != false) {
                val isStreamChatEnabled = featureToggleModel.isStreamChatEnabled
                // With stream chat on, /chat links resolve and /inbox links fall back to Web; with
                // it off, the reverse holds.
                when (supportedPath) {
                    SupportedPath.CHAT -> isStreamChatEnabled
                    SupportedPath.INBOX -> !isStreamChatEnabled
                    else -> false
                }
            } else {
                false
            }
        }

        is UrlType.Event,
        is UrlType.EventsList -> {
            network.isEventsEnabled
        }

        is UrlType.TasksList -> {
            featureToggleModel.taskManagement
        }

        is UrlType.Page -> {
            featureToggleModel.dynamicPages
        }

        is UrlType.KnowledgebasePage,
        is UrlType.KnowledgebaseCategory,
        is UrlType.Knowledgebase -> {
            featureToggleModel.isKnowledgeBaseEnabled
        }
        is UrlType.Journey,
        is UrlType.Journeys -> featureToggleModel.employeeJourney
        else -> true
    }

    /**
     * Hosts must match exactly, so a subdomain of the network host is treated as external.
     */
    private fun isTargetUrlParsable(targetUrl: HttpUrl, networkBaseUrl: HttpUrl) =
        targetUrl.host == networkBaseUrl.host && targetUrl.pathSegments.isNotEmpty()

    /**
     * Collects only non-blank values of the named query parameters and calls block only if every
     * name has one. Example: "?email=a&authentication_code=" leaves the code blank, so the result
     * is null. A URL without any query returns null before looking.
     */
    fun HttpUrl.valuesFromQuery(
        vararg queryNames: String,
        block: (values: Map<String, String>) -> UrlType
    ): UrlType? {
        val values = mutableMapOf<String, String>()
        return if (pathSegments.isNotEmpty() && querySize != 0) {
            queryNames.forEach { name ->
                queryParameter(name)
                    ?.let { if (it.isNotBlank()) values[name] = it }
            }
            if (queryNames.all { values.containsKey(it) }) block(values) else null
        } else {
            null
        }
    }

    private fun SupportedPath.toUrlType(
        targetUrl: HttpUrl,
        featureToggleModel: FeatureToggleModel
    ): UrlType? = with(targetUrl) {
        // Captured once so the noEid and eidFromPath calls below read the same segment list.
        val pathSegments = pathSegments

        when (this@toUrlType) {
            SupportedPath.CHAT,
            SupportedPath.INBOX -> {
                // The query form is tried first; noEid then needs exactly one segment and no
                // query, so "/chat?foo=1" yields null and ends as Web.
                valuesFromQuery(URL_PARAM_CONVERSATION) {
                    UrlType.Conversation(
                        eid = it.getValue(URL_PARAM_CONVERSATION),
                        isStreamChat = featureToggleModel.isStreamChatEnabled
                    )
                } ?: noEid(pathSegments) { UrlType.ConversationsList() }
            }

            SupportedPath.USER -> eidFromPath(pathSegments) { UrlType.User(it, featureToggleModel.userProfileRedesign) }
            SupportedPath.GROUP -> eidFromPath(pathSegments) { UrlType.Group(it, featureToggleModel.groupProfileRedesign) }
            SupportedPath.UPDATE -> eidFromPath(pathSegments) { UrlType.Update(it) }
            SupportedPath.EVENTS -> {
                valuesFromQuery(URL_PARAM_EVENT) { UrlType.Event(it.getValue(URL_PARAM_EVENT)) }
                    ?: noEid(pathSegments) { UrlType.EventsList() }
            }

            SupportedPath.NEWS -> valuesFromQuery(URL_PARAM_ITEM) { UrlType.News(it.getValue(URL_PARAM_ITEM)) }
                ?: noEid(pathSegments) { UrlType.NewsList() }

            SupportedPath.ORGANIZATION -> noEid(pathSegments) { UrlType.Organization() }
            SupportedPath.PEOPLE -> noEid(pathSegments) { UrlType.People() }
            SupportedPath.DRIVE -> noEid(pathSegments) {
                UrlType.Drive(
                    url = toString(),
                    isFilesRedesignEnabled = featureToggleModel.filesRedesign
                )
            }

            SupportedPath.GROUPS -> noEid(pathSegments) { UrlType.GroupsList() }
            SupportedPath.TASKS -> {
                valuesFromQuery(URL_PARAM_TASK) { UrlType.Task(it.getValue(URL_PARAM_TASK)) }
                    ?: noEid(pathSegments) { UrlType.TasksList(featureToggleModel.tasksRedesign) }
            }

            // A path EID yields a File; only a bare "/files" with no query falls back to the Drive
            // screen.
            SupportedPath.FILES -> eidFromPath(pathSegments) { UrlType.File(it) } ?: noEid(pathSegments) {
                UrlType.Drive(
                    url = toString(),
                    isFilesRedesignEnabled = featureToggleModel.filesRedesign
                )
            }

            SupportedPath.PAGES -> eidFromPath(pathSegments) { UrlType.Page(it) }
            SupportedPath.PAGE -> eidFromPath(pathSegments) { UrlType.Page(it) }
            // Precedence: category query, then an EID in the path, then the bare knowledge base
            // root.
            SupportedPath.KNOWLEDGE_BASE -> {
                valuesFromQuery(URL_PARAM_CATEGORY) {
                    UrlType.KnowledgebaseCategory(eid = it.getValue(URL_PARAM_CATEGORY))
                } ?: eidFromPath(pathSegments) { UrlType.KnowledgebasePage(eid = it) }
                    ?: noEid(pathSegments) { UrlType.Knowledgebase() }
            }

            SupportedPath.POLL -> eidFromPath(pathSegments) { UrlType.Poll(it) }
            // Journeys has no bare form; without a non-blank progress parameter this yields null
            // and the URL becomes Web.
            SupportedPath.JOURNEYS -> valuesFromQuery(URL_PARAM_PROGRESS) {
                UrlType.Journeys(it.getValue(URL_PARAM_PROGRESS))
            }

            SupportedPath.JOURNEY -> eidFromPath(pathSegments) { UrlType.Journey(it) }
            // this@with passes the whole target URL, not the receiver enum; the authentication
            // code is stored in the password field.
            SupportedPath.JOIN -> valuesFromQuery(URL_PARAM_EMAIL, URL_PARAM_AUTHENTICATION_CODE) {
                UrlType.Join(
                    url = this@with.toString(),
                    email = it.getValue(URL_PARAM_EMAIL),
                    password = it.getValue(URL_PARAM_AUTHENTICATION_CODE)
                )
            }

            SupportedPath.CONFIRM_EMAIL -> valuesFromQuery(
                URL_PARAM_CONFIRM_EMAIL,
                URL_PARAM_CONFIRM_TOKEN,
                URL_PARAM_NETWORK_EID
            ) {
                UrlType.ConfirmEmail(
                    url = this@with.toString(),
                    email = it.getValue(URL_PARAM_CONFIRM_EMAIL),
                    token = it.getValue(URL_PARAM_CONFIRM_TOKEN),
                    networkEid = it.getValue(URL_PARAM_NETWORK_EID)
                )
            }
        }
    }

    // The EID is the last of two or three non-blank path segments.
    private fun eidFromPath(pathSegments: List<String>, block: (eid: String) -> UrlType): UrlType? {
        // Blank segments are dropped so a trailing slash doesn't shift the count: "/user/42/"
        // gives [user, 42, ""] → [user, 42] → "42"; "/a/b/c" gives "c"; four or more segments give
        // null.
        val segmentsFiltered = pathSegments.filter(String::isNotBlank)
        return when (segmentsFiltered.size) {
            2 -> block(segmentsFiltered[1])
            3 -> block(segmentsFiltered[2])
            else -> null
        }
    }

    private fun HttpUrl.noEid(pathSegments: List<String>, block: () -> UrlType): UrlType? {
        // Uses the raw segment list, not a filtered one, so "/people/" gives [people, ""] of size
        // 2 and returns null.
        return if (pathSegments.size == 1 && this.querySize == 0) {
            block()
        } else {
            null
        }
    }

    companion object {
        /**
         * Query parameter names, matched case-sensitively by OkHttp, so "networkEID" must keep its
         * casing.
         */
        private const val URL_PARAM_CONVERSATION = "conversation"
        private const val URL_PARAM_EVENT = "event"
        private const val URL_PARAM_ITEM = "item"
        private const val URL_PARAM_CATEGORY = "category"
        private const val URL_PARAM_PROGRESS = "progress"
        private const val URL_PARAM_EMAIL = "email"
        private const val URL_PARAM_AUTHENTICATION_CODE = "authentication_code"
        private const val URL_PARAM_CONFIRM_EMAIL = "confirm_email"
        private const val URL_PARAM_CONFIRM_TOKEN = "confirm_token"
        private const val URL_PARAM_NETWORK_EID = "networkEID"
        private const val URL_PARAM_TASK = "task"

        /**
         * Checks neither host nor path, only the two query values; a malformed url makes
         * toHttpUrlOrNull return null and both values null, so the result is null.
         */
        fun extractActivateAccountCredentials(url: String): UrlType.Join? {
            val httpUrl = url.toHttpUrlOrNull()
            val email = httpUrl?.queryParameter(URL_PARAM_EMAIL)
            val authenticationCode = httpUrl?.queryParameter(URL_PARAM_AUTHENTICATION_CODE)
            return if (email.isNullOrBlank() || authenticationCode.isNullOrBlank()) {
                null
            } else {
                UrlType.Join(
                    url = url,
                    email = email,
                    password = authenticationCode
                )
            }
        }

        /**
         * Same rules as extractActivateAccountCredentials, but all three confirmation parameters
         * must be non-blank.
         */
        fun extractConfirmEmailCredentials(url: String): UrlType.ConfirmEmail? {
            val httpUrl = url.toHttpUrlOrNull()
            val email = httpUrl?.queryParameter(URL_PARAM_CONFIRM_EMAIL)
            val token = httpUrl?.queryParameter(URL_PARAM_CONFIRM_TOKEN)
            val networkEid = httpUrl?.queryParameter(URL_PARAM_NETWORK_EID)
            return if (email.isNullOrBlank() || token.isNullOrBlank() || networkEid.isNullOrBlank()) {
                null
            } else {
                UrlType.ConfirmEmail(
                    url = url,
                    email = email,
                    token = token,
                    networkEid = networkEid
                )
            }
        }
    }
}
