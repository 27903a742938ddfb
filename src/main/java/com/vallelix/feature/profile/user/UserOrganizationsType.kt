/*
 * Two-value enum that tells business units apart from local departments.
 */
package com.vallelix.feature.profile.user

enum class UserOrganizationsType {
    BUSINESS_UNIT,
    LOCAL_DEPARTMENT
}
