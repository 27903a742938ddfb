package com.vallelix.ui.event

/**
 * A one-off UI event that a view model sends to its screen.
 */
interface UiEvents
