package com.vallelix.feature.news.detail

import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Hands the value to block once: the first call claims it (each call reads as a new state), so a
 * re-emitted state does not handle it again. Empty one-shots run nothing.
 */
internal inline fun <O> OneShot<O>.consume(block: (O) -> Unit) {
    get(UiStateWithIdDelegate())?.let(block)
}
