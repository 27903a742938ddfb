/*
 * Pins the order in which icon sources are chosen when an icon model becomes a menu icon: unicode
 * first, then name, then url. Empty strings count as missing, and NoIcon results when all three
 * are empty.
 */
package com.vallelix.ui.models.mappers

import com.vallelix.module.data.model.domain.IconModel
import com.vallelix.ui.models.MenuItemUiModel.MenuIcon
import org.junit.Assert.assertEquals
import org.junit.Test

class MoreMenuUiMappersTest {

    @Test
    fun menuIconTakesUnicodeThenNameThenUrl() {
        assertEquals(MenuIcon.UnicodeIcon("f015"), IconModel(name = "home", unicode = "f015", url = "https://x/i.png").toMenuIconUiModel())
        assertEquals(MenuIcon.FontAwesomeIcon("home"), IconModel(name = "home", url = "https://x/i.png").toMenuIconUiModel())
        assertEquals(MenuIcon.UrlIcon("https://x/i.png"), IconModel(url = "https://x/i.png").toMenuIconUiModel())
    }

    @Test
    fun emptyIconSourcesCountAsAbsent() {
        // Empty name and unicode fall through to the url.
        assertEquals(MenuIcon.UrlIcon("https://x/i.png"), IconModel(name = "", unicode = "", url = "https://x/i.png").toMenuIconUiModel())
        assertEquals(MenuIcon.NoIcon, IconModel(name = "", unicode = "", url = "").toMenuIconUiModel())
    }
}
