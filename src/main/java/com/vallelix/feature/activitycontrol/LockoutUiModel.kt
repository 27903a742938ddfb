/*
 * Display data for the statement: its URL and accompanying information text.
 */
package com.vallelix.feature.activitycontrol

data class LockoutUiModel(val statementUrl: String, val statementInformationText: String)
