package com.vallelix.viewmodel.rx

/**
 * Marker of what an interactor yields for the view model's state reducer.
 */
interface Result
