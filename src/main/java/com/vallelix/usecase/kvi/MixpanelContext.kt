package com.vallelix.usecase.kvi

/** The project token the analytics client is created with. */
class MixpanelContext(val token: String)
