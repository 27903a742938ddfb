package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Signals, after a short delay, that loading of the header has finished
internal class LoadHeaderDelayedFinish {
    suspend operator fun invoke(collector: FlowCollector<ChatSettingsResult>, e: Throwable?) {
        // Runs on both success and failure (e may be null), finishing 200 ms later.
        delay(200)
        collector.emit(ChatSettingsResult.LoadingFinished)
    }
}
