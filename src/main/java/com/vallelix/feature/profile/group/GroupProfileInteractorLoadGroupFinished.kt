/*
 * Builds the LoadingFinished result from a pair whose second element holds the option list.
 */
package com.vallelix.feature.profile.group

import com.vallelix.usecase.ComposeOption

/**
 * Loading group data finished
 */
internal class GroupProfileInteractorLoadGroupFinished {
    /**
     * The first element of the pair is ignored, so only the ComposeOption list reaches the result.
     */
    operator fun invoke(pair: Pair<Any, List<ComposeOption>>): GroupProfileResult.LoadingFinished =
        GroupProfileResult.LoadingFinished(pair.second)
}
