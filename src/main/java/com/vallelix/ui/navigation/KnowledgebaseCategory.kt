/*
 * Navigation target for the knowledge base category identified by eid.
 */
package com.vallelix.ui.navigation

data class KnowledgebaseCategory(
    val eid: String,
) : NavigateTo
