/*
 * Generic retry singleton, a UiAction that sits outside the sealed composer hierarchy.
 */
package com.vallelix.util.uiactions

data object OnRetry : UiAction
