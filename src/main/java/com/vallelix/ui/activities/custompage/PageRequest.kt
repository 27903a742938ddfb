package com.vallelix.ui.activities.custompage

/**
 * Every subtype must supply pageEid, so code that only needs the page to load can read it without
 * matching on the subtype.
 */
sealed class PageRequest(open val pageEid: String) {
    data class Default(override val pageEid: String) : PageRequest(pageEid)
    // The step eid serves as the page eid of a journey request
    data class Journey(val journeyEid: String, val stepEid: String) : PageRequest(pageEid = stepEid)
    data class KnowledgeBase(override val pageEid: String) : PageRequest(pageEid)
}
