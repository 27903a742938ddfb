package com.vallelix.feature.news.list

/**
 * The news list filter chosen on the filter screen; sent back to the list as a serializable extra
 * and restored from its name.
 */
enum class NewsListFilterState {
    PUBLISHED,
    SCHEDULED,
    DRAFT,
}
