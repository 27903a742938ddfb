/*
 * Runs AllowCommentsForMessageUseCase against a signed-in stub backend under Robolectric. The
 * server starts once per class, and each test's backend is stopped after the test. The constructor
 * first saves the network's feature toggles into the toggle repository, which the use case reads,
 * and only then builds the use case over the coroutine service, the database and that repository.
 * The test disables comments on a stored message whose eid the server lacks, then expects
 * NOT_FOUND to surface while the local copy stays commentable.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllowCommentsForMessageUseCaseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val network = backend.networkEid
    private val messageService = backend.injected<MessageService>("provideMessageService")
    private val service = backend.injected<VallelixServiceCo>("provideVallelixServiceCo")
    private val useCase: AllowCommentsForMessageUseCase

    init {
        // The use case reads the combined toggles, which wait for the network's toggles.
        val toggles = backend.injected<FeatureToggleRepositoryCo>("featureToggleRepositoryCo")
        // The features!! makes setup fail outright if the network response carries no feature
        // list.
        runBlocking { toggles.saveNetworkToggles(service.getNetwork(network).features!!) }
        useCase = AllowCommentsForMessageUseCase(service, backend.db, toggles)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRejectedDisablingOfCommentsIsUndoneLocallyAndRethrown() = runBlocking {
        // Creating a real message first gives a full server response to copy; only its eid is
        // changed below.
        val eid = messageService.createMessage(network, NewMessageRequest(messageType = "update", body = "hi", markdownBody = null)).eid
        // A stored commentable message the server does not know, so the request fails.
        backend.db.addMessage(messageService.getMessageCo(network, eid, emptyMap()).copy(eid = "msg-gone"))

        val error = runCatching { useCase.execute(network, "msg-gone", false) }.exceptionOrNull()

        assertEquals(ApiError.Code.NOT_FOUND, (error as ApiError).code)
        val local = backend.db.getMessage("msg-gone")!!
        assertTrue(local.isCommentable)
        // Undoing must restore the end-user COMMENT permission as well as the isCommentable flag.
        assertTrue(local.endUserMetadata!!.hasPermission(MessageModel.MessagePermission.COMMENT.permission))
    }
}
