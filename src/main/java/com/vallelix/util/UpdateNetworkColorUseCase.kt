package com.vallelix.util

import com.vallelix.module.data.model.api.response.NetworkResponse

/** Applies a newly loaded network's theme to the shared network colors. */
class UpdateNetworkColorUseCase {
    operator fun invoke(theme: NetworkResponse.Theme?) {
        NetworkColors.getInstance().updateColorsFromTheme(theme)
    }
}
