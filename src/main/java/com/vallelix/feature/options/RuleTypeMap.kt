/*
 * Collects flagged items in call order: +item appends (true, item) and -item appends (false,
 * item).
 */
package com.vallelix.feature.options

import java.util.ArrayList

@RuleMarker
class RuleTypeMap<T> : ArrayList<Pair<Boolean, T>>() {
    operator fun T.unaryPlus() {
        add(true to this)
    }

    operator fun T.unaryMinus() {
        add(false to this)
    }
}
