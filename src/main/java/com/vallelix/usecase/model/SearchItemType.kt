package com.vallelix.usecase.model

/**
 * The kinds of search results; UNKNOWN stands for a kind the app does not search.
 */
enum class SearchItemType {
    USER,
    UPDATE,
    COMMENT,
    NEWS,
    PRIVATE_MESSAGE,
    DOCUMENT,
    EVENT,
    IMAGE,
    VIDEO,
    GROUP,
    BUSINESS_UNIT,
    DEPARTMENT,
    POLL,
    KNOWLEDGE_BASE_ARTICLE,
    UNKNOWN,
}
