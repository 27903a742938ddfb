/*
 * Provides Compose previews with sample page tiles built from fixed strings and one shared
 * category, whose child categories come from KnowledgeBaseUiMocks.
 */
package com.vallelix.feature.knowledgebase.pages

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.feature.knowledgebase.KnowledgeBaseUiMocks
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.models.CustomPageTileUiModel
import com.vallelix.ui.models.FontIconCode
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel

class KnowledgeBasePagesStateProvider : PreviewParameterProvider<List<CustomPageTileUiModel>> {

    /**
     * The getter has no backing field, so each read builds a new sequence and new tile objects.
     */
    override val values: Sequence<List<CustomPageTileUiModel>>
        get() {
            // mapIndexed ignores the range values and uses the index, so the four tiles get eids 0
            // through 3 rather than 1 through 4. sequenceOf wraps the whole list, so previews
            // receive a single value holding all four tiles.
            return sequenceOf((1..4).mapIndexed { index, _ ->

                CustomPageTileUiModel(
                    eid = index.toString(),
                    body = "body",
                    title = "title",
                    headerImageUrl = "headerImageUrl",
                    files = emptyList(),
                    type = MessageModel.Type.UNKNOWN,
                    permissions = "permissions",
                    knowledgeBaseCategory = KnowledgeBaseCategoryUIModel(
                        fontIcon = FontIconCode(
                            fontName = "phone-volume"
                        ),
                        backgroundColor = "#646F67",
                        eid = "general_knowledge",
                        name = "General Knowledge",
                        description = "This is a test category",
                        imageUrl = "",
                        childCategories = KnowledgeBaseUiMocks.createKnowledgeBaseCategoryUiModel()
                    ),
                    null,
                    creatorEid = "creatorEid",
                    creationDate = "November 20, 2025",
                    creatorName = "Jane Doe",
                    modifierEid = "modifierEid",
                    modificationDate = "November 25, 2025",
                    modifierName = "John Smith",
                    editorDetails = "November 25, 2025 \u2022 by John Smith"
                )
            })
        }
}
