/*
 * Holds a nullable pronoun code and an optional custom text.
 */
package com.vallelix.module.data.model.domain

data class PronounsModel(val code: String?, val custom: String? = null)
