package com.vallelix

import android.content.SharedPreferences

/**
 * Resolves the [Environment] the app runs against.
 *
 * The values come from the environment's own settings, never from a URL in code: a base URL set as
 * the system property [PROPERTY_BASE_URL] (how a local server is chosen when the app is started on
 * a development machine or in tests), else one stored in the shared preferences under
 * [KEY_BASE_URL]. With neither, the stored environment name under [KEY_NAME] picks one of the
 * [knownEnvironments], and production EU is the default.
 */
class EnvironmentRepository(private val sharedPreferences: SharedPreferences) {

    fun provideEnvironment(): Environment {
        val baseUrl = System.getProperty(PROPERTY_BASE_URL)?.takeIf { it.isNotBlank() }
            ?: sharedPreferences.getString(KEY_BASE_URL, null)?.takeIf { it.isNotBlank() }
        if (baseUrl != null) {
            return customEnvironment(baseUrl)
        }
        val name = System.getProperty(PROPERTY_NAME) ?: sharedPreferences.getString(KEY_NAME, null)
        return knownEnvironments.firstOrNull { it.name == name } ?: knownEnvironments.first()
    }

    /**
     * Stores the environment for the next start; a change reaches the services only once the
     * component that built them is created again.
     */
    fun setEnvironment(name: String?, baseUrl: String?) {
        sharedPreferences.edit()
            .putString(KEY_NAME, name)
            .putString(KEY_BASE_URL, baseUrl)
            .apply()
    }

    /**
     * One server serves the API, authentication and the emitter at the same base URL, unless the
     * separate properties name other ones.
     */
    private fun customEnvironment(baseUrl: String): Environment =
        Environment(
            System.getProperty(PROPERTY_NAME) ?: sharedPreferences.getString(KEY_NAME, null) ?: CUSTOM_NAME,
            Environment.Stage.DEVELOPMENT,
            Environment.Deployment.EU,
            baseUrl,
            System.getProperty(PROPERTY_AUTH_URL) ?: baseUrl,
            System.getProperty(PROPERTY_EMITTER_URL) ?: baseUrl,
            System.getProperty(PROPERTY_ANALYTICS_TOKEN).orEmpty(),
        )

    companion object {
        const val PROPERTY_BASE_URL = "vallelix.environment.url"
        const val PROPERTY_AUTH_URL = "vallelix.environment.authUrl"
        const val PROPERTY_EMITTER_URL = "vallelix.environment.emitterUrl"
        const val PROPERTY_NAME = "vallelix.environment.name"
        const val PROPERTY_ANALYTICS_TOKEN = "vallelix.environment.analyticsToken"

        const val KEY_BASE_URL = "environment_base_url"
        const val KEY_NAME = "environment_name"

        private const val CUSTOM_NAME = "custom"

        /**
         * The hosted deployments. Their hosts are placeholders of the reserved .example domain:
         * the real ones are configured per build, so a build without them runs against a custom
         * base URL.
         */
        val knownEnvironments: List<Environment> = listOf(
            hosted("production-eu", Environment.Stage.PRODUCTION, Environment.Deployment.EU, "eu"),
            hosted("production-us", Environment.Stage.PRODUCTION, Environment.Deployment.US, "us"),
            hosted("production-wisag", Environment.Stage.PRODUCTION, Environment.Deployment.WISAG, "wisag"),
            hosted("development-eu", Environment.Stage.DEVELOPMENT, Environment.Deployment.EU, "dev"),
        )

        private fun hosted(
            name: String,
            stage: Environment.Stage,
            deployment: Environment.Deployment,
            region: String
        ) = Environment(
            name,
            stage,
            deployment,
            "https://api.$region.example/",
            "https://auth.$region.example/",
            "https://emitter.$region.example/",
            "",
        )
    }
}
