package com.vallelix.feature.profile.group

/**
 * Loading group data finished
 */
private class GroupProfileInteractorLoadGroupFinished {
    /**
     * The first element is ignored; only the list is carried into the result.
     */
    operator fun invoke(pair: Pair<Any, List<Any>>): GroupProfileResult.LoadingFinished =
        GroupProfileResult.LoadingFinished(pair.second)
}
