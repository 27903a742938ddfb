package com.vallelix.ui.navigation

/**
 * Destinations in other apps: the dialer, a mail app, or whatever handles the uri.
 */
class NavigateToExternalPhone(phoneNumberParam: String) : NavigateTo {
    val phoneNumber: String = phoneNumberParam
}

class NavigateToExternalEmail(emailAddress: String) : NavigateTo {
    val email: String = emailAddress
}

class NavigateToExternalUri(uriString: String) : NavigateTo {
    val uri: String = uriString
}
