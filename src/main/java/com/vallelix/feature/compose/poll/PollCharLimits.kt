package com.vallelix.feature.compose.poll

/** The most characters one poll answer may have. */
val currentPollAnswersCharLimit: Int = 100
