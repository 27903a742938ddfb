package com.vallelix.viewmodel.rx

/**
 * A part of an interactor that handles its own subset of the actions; the interactor merges the
 * delegate's results into its own.
 */
interface CoInteractorDelegate<Action, Result> : CoInteractor<Action, Result>
