package com.vallelix.usecase

import com.vallelix.Environment
import com.vallelix.storage.IDBHandler
import com.vallelix.util.Logger
import java.net.URI

class CheckIsInternalUrlUseCase(
    private val environment: Environment,
    private val dbHandler: IDBHandler,
    private val logger: Logger,
) {

    fun execute(url: String, networkEid: String): Boolean {
        // A missing network is a hard error, not a false result.
        val network = dbHandler.getNetwork(networkEid)
            ?: throw IllegalStateException("No network with eid: $networkEid")

        // Host built from the network subdomain; it can't be null, so the list always holds at
        // least this entry.
        val clientApiUrl = "${network.subdomain}.company.example".removeWww()
        val clientBaseUrl = getHost(network.baseUrl)?.removeWww()
        val apiUrl = getHost(environment.apiBaseUrl)?.removeWww()

        val urlToCheck = getHost(url)?.removeWww()

        val urlsToCheck = listOfNotNull(
            clientApiUrl,
            clientBaseUrl,
            apiUrl,
        )

        // Never true when no candidate host could be found.
        return if (urlsToCheck.isEmpty()) {
            false
        } else {
            // A null host for the checked URL never matches, so unparsable or relative URLs count
            // as external.
            urlsToCheck.any { it.equals(urlToCheck, ignoreCase = true) }
        }
    }

    private fun String.removeWww(): String {
        return if (startsWith(HOST_PREFIX, ignoreCase = true)) {
            substring(HOST_PREFIX.length)
        } else {
            this
        }
    }

    /**
     * Malformed URLs are logged and give null rather than throwing; a URL with no host also gives
     * null.
     */
    private fun getHost(url: String): String? {
        return try {
            URI.create(url).host
        } catch (e: Exception) {
            logger.report("URL parsing failed", e)
            null
        }
    }

    companion object {
        private const val HOST_PREFIX = "www."
    }
}
