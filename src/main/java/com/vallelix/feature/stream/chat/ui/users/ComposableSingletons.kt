/*
 * Holds fixed sample content for two user selection screens as private composable lambdas, each
 * exposed through a matching getLambda getter. The ChatUserSelectionScreenKt lambdas render
 * ChatUserSelectionContent from ChatUiMocks data and a centered progress indicator for a lazy list
 * item. The GroupChatUserSelectionScreenKt lambda renders UserSelectionContent for a group chat.
 * Every callback passed in is an empty lambda, so these only draw mock data and react to nothing.
 */
package com.vallelix.feature.stream.chat.ui.users

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallelix.composable.userselection.UserSelectionContent
import com.vallelix.feature.stream.mocked.ChatUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {

    object ChatUserSelectionScreenKt {
        /**
         * Uses ChatUiMocks.mixedStateUsers with hasMore true and isLoading false, and all four
         * callbacks are empty lambdas, so searching, selecting, creating a group or loading more
         * changes nothing.
         */
        private val lambda_1207742634: @Composable () -> Unit = {
            val sampleUsers = ChatUiMocks.mixedStateUsers
            ChatUserSelectionContent(
                users = sampleUsers,
                isLoading = false,
                hasMore = true,
                onSearch = {},
                onUserSelected = {},
                onCreateGroupChat = {},
                onLoadMore = {}
            )
        }

        /**
         * The LazyItemScope receiver lets this be emitted as a lazy list item: a full-width box
         * padded by spacingXl centers a 24 dp spinner in the brand solid colour.
         */
        private val lambda_1317869121: @Composable LazyItemScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(VallelixTheme.spacing.spacingXl),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = VallelixTheme.colorScheme.bgBrandPrimarySolid
                )
            }
        }

        /**
         * Each getter returns the stored lambda, so every access gets the same instance instead of
         * a new one.
         */
        internal val getLambda_1207742634: @Composable () -> Unit
            get() = lambda_1207742634

        internal val getLambda_1317869121: @Composable LazyItemScope.() -> Unit
            get() = lambda_1317869121
    }

    object GroupChatUserSelectionScreenKt {
        /**
         * The count text reads the mock selection size, so three selected users give "3/99
         * selected", which matches selectionLimit of 99.
         */
        private val lambda_60440601: @Composable () -> Unit = {
            val mocks = ChatUiMocks
            UserSelectionContent(
                title = "New Group Chat",
                allUsers = mocks.sampleUsers,
                selectedUsers = mocks.selectedUsers,
                isLoading = false,
                hasMore = true,
                selectionLimit = 99,
                selectionText = "${mocks.selectedUsers.size}/99 selected",
                onSearchQueryChange = {},
                onApply = {},
                onBack = {},
                onUserToggle = {},
                onRemoveUser = {},
                onClear = {},
                onLoadMore = {}
            )
        }

        internal val getLambda_60440601: @Composable () -> Unit
            get() = lambda_60440601
    }
}
