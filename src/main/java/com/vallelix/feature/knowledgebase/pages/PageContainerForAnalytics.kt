package com.vallelix.feature.knowledgebase.pages

/**
 * Where a list of pages is shown; [type] is sent as the origin of the open article event.
 */
enum class PageContainerForAnalytics(val type: String) {
    HOME_PAGE("Home page"),
    CATEGORY_PAGE("Category page"),
    SUBCATEGORY_PAGE("Subcategory page"),
    NAVIGATION_PANEL("Navigation panel"),
}
