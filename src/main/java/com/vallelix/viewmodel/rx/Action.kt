package com.vallelix.viewmodel.rx

/**
 * Marker of what a screen asks its interactor to do.
 */
interface Action
