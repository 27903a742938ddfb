/*
 * Shows a group's about details as a white, padded column of labelled sections: an optional
 * description, the member count, the group type and the creation value. GroupAbout turns each
 * field of GroupAboutUiModel into a string and passes it, with a header from string resources, to
 * AboutSection. AboutSection stacks a bold header over smaller body text and sets a test tag on
 * each section.
 */
package com.vallelix.feature.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.getDefaultTextStyle
import com.vallelix.ui.models.GroupAboutUiModel
import java.util.Locale
import nl.vallelix.libema.R

@Composable
fun GroupAbout(groupAboutUiModel: GroupAboutUiModel) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .background(colorResource(R.color.white))
    ) {
        // The description section and the spacer after it are skipped when the description is
        // empty, so the member count then starts the column with no gap above it.
        if (groupAboutUiModel.description.isNotEmpty()) {
            AboutSection("description", stringResource(R.string.POLL_DESCRIPTION), groupAboutUiModel.description)
            Spacer(modifier = Modifier.padding(8.dp))
        }
        // The count is shown as plain digits, for example 12 becomes "12".
        AboutSection("numMembers", stringResource(R.string.PROFILE_MEMBERS_SECTION), groupAboutUiModel.numMembers.toString())
        Spacer(modifier = Modifier.padding(8.dp))
        val groupTypeLabel = stringResource(R.string.GROUP_TYPE)
        // Only the first character is uppercased, using Locale.ROOT so the result does not depend
        // on the device language; "private" becomes "Private", and an empty type stays empty.
        val groupType = groupAboutUiModel.groupType.replaceFirstChar {
            it.uppercase(
                Locale.ROOT
            )
        }
        AboutSection("groupType", groupTypeLabel, groupType)
        Spacer(modifier = Modifier.padding(8.dp))
        // The created value is shown exactly as the model holds it, with no formatting here.
        AboutSection("created", stringResource(R.string.CREATED), groupAboutUiModel.created)
    }
}

/**
 * The tag is set as the section's test tag, so tests can find each section by names such as
 * "numMembers" or "created".
 */
@Composable
private fun AboutSection(tag: String, header: String, label: String) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(colorResource(R.color.white))
            .testTag(tag)
    ) {
        Text(header, style = getDefaultTextStyle(), color = colorResource(R.color.black_text), fontWeight = FontWeight.Bold)
        // Font padding is turned off so the value text sits closer under its header.
        val noPaddingTextStyle = MaterialTheme.typography.bodySmall.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
        Text(label, style = noPaddingTextStyle, color = colorResource(R.color.charcoal))
    }
}
