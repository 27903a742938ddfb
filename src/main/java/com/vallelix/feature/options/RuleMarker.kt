package com.vallelix.feature.options

/**
 * Keeps the rule builders apart: inside one builder block the members of an outer builder are
 * not reachable without an explicit receiver.
 */
@DslMarker
annotation class RuleMarker
