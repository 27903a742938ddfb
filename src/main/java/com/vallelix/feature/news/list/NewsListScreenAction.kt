/*
 * Screen-level actions for the news list; top-bar setup is the only one.
 */
package com.vallelix.feature.news.list

sealed class NewsListScreenAction {
    data object InitMainTopBar : NewsListScreenAction()
}
