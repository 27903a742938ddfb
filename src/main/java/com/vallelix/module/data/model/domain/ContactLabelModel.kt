/*
 * Fixed set of labels a contact detail can carry.
 */
package com.vallelix.module.data.model.domain

enum class ContactLabelModel {
    WORK,
    HOME,
    PRIVATE,
    INTERNAL,
}
