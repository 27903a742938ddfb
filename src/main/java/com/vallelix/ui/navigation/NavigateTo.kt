package com.vallelix.ui.navigation

/**
 * A destination a screen asks to be taken to; NavigationMappers turns most of them into intents.
 */
interface NavigateTo

/**
 * Other names of NavigateTo used by screens of the other versions.
 */
typealias Screen = NavigateTo
typealias NavigationEvent = NavigateTo

/**
 * Leave the current screen.
 */
data object CloseScreen : NavigateTo

/**
 * The requested destination needs a permission first (storage, to download a file).
 */
data object PermissionNeeded : NavigateTo

/**
 * The feed tab of the main screen.
 */
data object Feed : NavigateTo
