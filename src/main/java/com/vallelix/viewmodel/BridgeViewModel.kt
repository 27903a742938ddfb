package com.vallelix.viewmodel

/**
 * Marks an activity that hosts a FragmentBridgeViewModel, through which its fragments exchange
 * configuration and events with it.
 */
interface BridgeViewModel
