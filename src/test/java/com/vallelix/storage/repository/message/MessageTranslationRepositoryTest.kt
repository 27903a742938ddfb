/*
 * Saves 2000 translations from coroutines on the Default dispatcher's thread pool, so the saves
 * can overlap. Each key from m1 to m2000 is distinct, so the translations flow's first value must
 * hold all 2000. Any lost concurrent write would leave fewer.
 */
package com.vallelix.storage.repository.message

import com.vallelix.module.data.model.domain.TranslationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageTranslationRepositoryTest {

    @Test
    fun translationsSavedFromSeveralThreadsAreAllKept() = runBlocking {
        val repository = MessageTranslationRepository()

        (1..2000).map { i ->
            launch(Dispatchers.Default) { repository.save("m$i", TranslationModel("m$i", "Hallo $i", contentHash = "h$i")) }
        }.joinAll()

        assertEquals(2000, repository.allTranslationsFlow.first().size)
    }
}
