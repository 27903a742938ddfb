package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.RestrictableModel

/**
 * A message that may be restricted (locked) for the user.
 */
interface Restrictable : Message {
    val restrictionState: RestrictableModel.State
}
