package com.vallelix.module.data.model.api.response

/**
 * The answer to an email confirmation. Callers only need the call to succeed, so no field of the
 * body is read.
 */
class EmailConfirmationResponse
