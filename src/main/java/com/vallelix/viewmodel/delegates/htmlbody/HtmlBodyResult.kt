/*
 * Results for HTML body handling; its only case requests storage permission.
 */
package com.vallelix.viewmodel.delegates.htmlbody

import com.vallelix.viewmodel.rx.Result

sealed class HtmlBodyResult : Result {
    data object RequestStoragePermission : HtmlBodyResult()
}
