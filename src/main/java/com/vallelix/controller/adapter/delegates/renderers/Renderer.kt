/*
 * Common contract: each renderer binds one item of type T onto its views.
 */
package com.vallelix.controller.adapter.delegates.renderers

interface Renderer<T> {
    fun render(item: T)
}
