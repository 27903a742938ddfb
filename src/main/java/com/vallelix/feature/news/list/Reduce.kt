package com.vallelix.feature.news.list

/**
 * A state reducer of the news list view models: the next state from the previous one and a result.
 */
typealias Reduce<S, R> = (S, R) -> S
