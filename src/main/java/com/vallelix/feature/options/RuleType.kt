/*
 * Collects items in a builder block, where writing +item inside a RuleType receiver appends item
 * in call order.
 */
package com.vallelix.feature.options

import java.util.ArrayList

@RuleMarker
class RuleType<T> : ArrayList<T>() {
    operator fun T.unaryPlus() {
        add(this)
    }
}
