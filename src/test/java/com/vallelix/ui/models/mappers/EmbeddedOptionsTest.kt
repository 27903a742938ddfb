package com.vallelix.ui.models.mappers

import com.google.gson.JsonPrimitive
import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.UpdateModel
import com.vallelix.stubserver.set
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmbeddedOptionsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPostOfANetworkWithTranslationsEmbedsTheTranslateOption() = runBlocking {
        // Set before the post and the network fetch, so both of them see the flag.
        backend.server.set("translationsEnabled", JsonPrimitive(true))
        val messages = backend.injected<MessageService>("provideMessageService")
        val eid = messages.createMessage(backend.networkEid, NewMessageRequest("update", "Good morning", null)).eid
        val update = UpdateModel.fromLegacyMessage(messages.getMessageCo(backend.networkEid, eid, emptyMap()))
        val network = backend.injected<VallelixServiceCo>("provideVallelixServiceCo").getNetwork(backend.networkEid)

        // The third argument is passed as null as it stands. The list must hold TRANSLATE alone,
        // with nothing else.
        assertEquals(listOf(OptionType.TRANSLATE), backend.injected<CommonMappers>("commonMappers").embeddedOptions(update, network, null))
    }
}
