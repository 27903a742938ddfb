package com.vallelix.usecase

import com.vallelix.controller.push.PushProvider

/** The device id is the push id; null until push registration gave one. */
class GetDeviceIdUseCase(
    private val pushProvider: PushProvider
) {
    fun execute(): String? = pushProvider.getPushID()
}
