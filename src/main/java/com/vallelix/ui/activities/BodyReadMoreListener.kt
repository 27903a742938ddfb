package com.vallelix.ui.activities

import com.vallelix.ui.models.HasBody

/**
 * Told the tapped "read more" of a detail screen's body: the body is rendered again in full.
 */
class BodyReadMoreListener(private val activity: UpdateDetailActivity) : (HasBody) -> Unit {

    override fun invoke(item: HasBody) {
        val expandedBody = item.body.copy(isExpanded = true)
        activity.bodyRenderer.render(object : HasBody by item {
            override val body = expandedBody
        })
    }
}
