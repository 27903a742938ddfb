/*
 * Outcomes a drilldown action reports: download started, or storage permission needed.
 */
package com.vallelix.feature.search.global.drilldown

sealed class GlobalSearchDrilldownResult {
    data object FileDownloadStarted : GlobalSearchDrilldownResult()
    data object RequestStoragePermission: GlobalSearchDrilldownResult()
}
