package com.vallelix.util

import java.util.Locale

/**
 * Name of the language of this IETF tag ("nl" or "nl-NL") in the device's language, for example
 * "Dutch" on an English device.
 */
fun String.getLanguageNameByTag(): String = Locale.forLanguageTag(this).displayLanguage
