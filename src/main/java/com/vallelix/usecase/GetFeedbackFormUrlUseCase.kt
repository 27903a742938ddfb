/*
 * Builds a feedback form URL for the active network and user, as an RxJava Single or as a
 * coroutine Flow. Both paths take the first active network, then wait for the first present active
 * user, and pass their eids to a shared builder. The builder also adds the app version and the
 * user agent as query parameters.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava3.filterSome
import com.vallelix.extensions.filterSome
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryRx
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import nl.vallelix.vallelix.BuildConfig
import okhttp3.HttpUrl
import java.net.URL

class GetFeedbackFormUrlUseCase(
    private val networkRepositoryRx: NetworkRepositoryRx,
    private val networkRepositoryCo: NetworkRepositoryCo,
    private val userRepository: UserRepository
) {

    fun execute(typeformToken: String): Single<URL> {
        // The user eid is always included here, because this path has no anonymous option.
        // firstOrError makes the Single fail if the network stream completes without emitting.
        return networkRepositoryRx.observeActiveNetwork().firstOrError().flatMap { networkModel ->
            userRepository.observeActiveUser().filterSome().firstOrError().map { fromAnonymous ->
                buildFeedbackUrl(typeformToken, networkModel.eid, fromAnonymous.eid)
            }
        }
    }

    /**
     * @param isAnonymous determines if user-identifiable information should be sent to Typeform. Set to true if you don't want to send any user-identifiable information.
     */
    fun executeCo(typeformToken: String, isAnonymous: Boolean = false): Flow<URL> {
        // Both streams are limited by take(1), so the Flow emits at most one URL and then
        // completes. filterSome holds back emission until a user is present, even when isAnonymous
        // is true.
        return networkRepositoryCo.getActiveNetworkFlow().take(1).flatMapLatest { networkResponse ->
            userRepository.getActiveUserFlow().filterSome().take(1).map { user ->
                buildFeedbackUrl(
                    typeformToken = typeformToken,
                    networkEid = networkResponse.eid,
                    userEid = if (isAnonymous) null else user.eid
                )
            }
        }
    }

    private fun buildFeedbackUrl(typeformToken: String, networkEid: String, userEid: String?): URL {
        return HttpUrl.Builder()
            .scheme("https")
            .host("feedback-forms.example")
            .addPathSegment("to")
            .addPathSegment(typeformToken)
            .addQueryParameter("networkeid", networkEid)
            .addQueryParameter("appversion", BuildConfig.VERSION_NAME)
            .addQueryParameter("useragent", System.getProperty("http.agent"))
            .apply {
                // A null userEid leaves out the usereid parameter entirely rather than sending it
                // with an empty value.
                userEid?.let { addQueryParameter("usereid", userEid) }
            }
            .build()
            .toUrl()
    }
}
