/*
 * Looks up five string resources through the held Context. Each property is a getter, so every
 * read calls getString again and nothing is cached.
 */
package com.vallelix.usecase

import android.content.Context
import nl.vallelix.libema.R

class IconStringProvider
constructor(val context: Context) {
    val globe get() = context.getString(R.string.fa_globe)
    val building get() = context.getString(R.string.fa_building)
    val sitemap get() = context.getString(R.string.fa_sitemap)
    val users get() = context.getString(R.string.fa_users)
    val user get() = context.getString(R.string.fa_user)
}
