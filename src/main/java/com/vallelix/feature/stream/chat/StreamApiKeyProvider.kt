package com.vallelix.feature.stream.chat

import com.vallelix.Environment

/**
 * Resolves the Stream API key for a stage and deployment pair. Only the combinations listed in the
 * map are supported, and any other pair fails loudly instead of falling back to a default key.
 */
class StreamApiKeyProvider() {

    private val tag = StreamApiKeyProvider::class.java.simpleName

    // API keys
    private val apiKeyDevEU: String = "STREAM_API_KEY_DEV_EU"
    /**
     * The WISAG production deployment reuses this key instead of having its own entry.
     */
    private val apiKeyProdEU: String = "STREAM_API_KEY_PROD_EU"
    private val apiKeyProdUS: String = "STREAM_API_KEY_PROD_US"

    /**
     * Map of [Environment.Stage] and [Environment.Deployment] combinations to their respective API keys.
     */
    private val streamApiKeyMap = mapOf(
        Pair(Environment.Stage.DEVELOPMENT, Environment.Deployment.EU) to apiKeyDevEU,
        Pair(Environment.Stage.PRODUCTION, Environment.Deployment.EU) to apiKeyProdEU,
        Pair(Environment.Stage.PRODUCTION, Environment.Deployment.US) to apiKeyProdUS,
        Pair(Environment.Stage.PRODUCTION, Environment.Deployment.WISAG) to apiKeyProdEU,
    )

    /**
     * Returns the Stream API key for the given [stage] and [deployment].
     * Throws [IllegalStateException] if the combination is not present in the [streamApiKeyMap].
     */
    fun getApiKey(stage: Environment.Stage, deployment: Environment.Deployment): String {
        // Pair is a data class, so the lookup matches on stage and deployment values.
        return streamApiKeyMap[Pair(stage, deployment)]
            ?: error("No Stream API key configured for stage=$stage, deployment=$deployment. Please update $tag.")
    }
}
