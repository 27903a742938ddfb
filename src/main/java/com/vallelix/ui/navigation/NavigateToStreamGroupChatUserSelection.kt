/*
 * A single stateless NavigateTo object, so every reference is the same instance.
 */
package com.vallelix.ui.navigation

data object NavigateToStreamGroupChatUserSelection : NavigateTo
