/*
 * Checks ValidationUtils' email and password-input rules against accepted and rejected samples.
 */
package com.vallelix.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationUtilsTest {

    @Test
    fun emailNeedsNameDomainAndTopLevelDomainAfterItsLastAt() {
        assertTrue(ValidationUtils.isValidEmail("jane.doe@example.com"))
        // Empty name before the @.
        assertFalse(ValidationUtils.isValidEmail("@example.com"))
        // A one-letter top-level domain is rejected.
        assertFalse(ValidationUtils.isValidEmail("jane@example.c"))
        // Empty domain name before the dot.
        assertFalse(ValidationUtils.isValidEmail("jane@.com"))
        // A space in the name is rejected.
        assertFalse(ValidationUtils.isValidEmail("jane doe@example.com"))
        // A second @ leaves "host" after the last @, which has no top-level domain.
        assertFalse(ValidationUtils.isValidEmail("jane@example.com@host"))
    }

    @Test
    fun passwordInputMustNotBeEmpty() {
        // Only the empty input is rejected here.
        assertFalse(ValidationUtils.isValidPasswordInput(""))
        assertTrue(ValidationUtils.isValidPasswordInput("secret"))
    }
}
