/*
 * Compares tags by recommended name, using whatever string comparator is supplied.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel

class TagNameComparator(private val comparator: Comparator<String>) : Comparator<TagModel> {
    override fun compare(o1: TagModel, o2: TagModel) = comparator.compare(o1.recommended.name, o2.recommended.name)
}
