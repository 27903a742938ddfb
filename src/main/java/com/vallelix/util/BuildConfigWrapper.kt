/*
 * Exposes a fixed app id string through a getter on each instance.
 */
package com.vallelix.util

class BuildConfigWrapper {
    val whiteLabelAppId: String
        get() = "example_production"
}
