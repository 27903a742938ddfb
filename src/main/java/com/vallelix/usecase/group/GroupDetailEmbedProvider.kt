/*
 * Builds the query parameters for group detail requests from a flag: FULL adds emblem to the
 * "embed" field list plus an emblem property selection, while DEFAULT omits both. Each call fills
 * and returns a fresh map.
 */
package com.vallelix.usecase.group

class GroupDetailEmbedProvider {

    fun getEmbed(flag: GroupEmbedFlag): Map<String, String> {
        val embed = mutableMapOf<String, String>()
        this.setEmbed(flag = flag, embed = embed)
        return embed
    }

    private fun setEmbed(flag: GroupEmbedFlag, embed: MutableMap<String, String>) {
        when (flag) {
            GroupEmbedFlag.FULL -> {
                embed["embed"] =
                    "emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,emblem,parent,description,_user,numMembers,headerBackgroundUrl"
                // Selects which emblem file fields come back; only FULL sets it, since only FULL
                // embeds emblem.
                embed["properties[emblem]"] = EMBLEM
            }

            GroupEmbedFlag.DEFAULT -> {
                embed["embed"] =
                    "emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers,headerBackgroundUrl"
            }
        }
    }

    companion object {
        private const val EMBLEM = "file.url,file.displayUrls"
    }

    enum class GroupEmbedFlag {
        FULL,
        DEFAULT
    }
}
