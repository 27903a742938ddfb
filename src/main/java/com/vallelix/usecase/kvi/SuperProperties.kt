package com.vallelix.usecase.kvi

/**
 * Names of the super properties registered with Mixpanel once tracking is opted in; they are sent
 * with every event.
 */
enum class SuperProperties(val property: String) {
    WHITE_LABEL_APP_NAME("White label app name"),
    APP_VERSION("App version"),
    PLATFORM("Platform"),
    API_VERSION("API version"),
    ENVIRONMENT("Environment"),
}
