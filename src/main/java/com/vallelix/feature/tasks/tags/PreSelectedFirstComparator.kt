/*
 * Puts tags whose eid is in the interactor's pre-selected list ahead of the others, reading that
 * list on every comparison.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel
import kotlin.comparisons.compareValues

class PreSelectedFirstComparator(private val interactor: SelectTagsInteractor) : Comparator<TagModel> {
    /**
     * The arguments are swapped so that true sorts before false.
     */
    override fun compare(o1: TagModel, o2: TagModel) =
        compareValues(interactor.preSelectedTagEidList.value.contains(o2.eid), interactor.preSelectedTagEidList.value.contains(o1.eid))
}
