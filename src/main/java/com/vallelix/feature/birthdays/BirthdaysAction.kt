/*
 * Actions the birthdays screen can dispatch, such as asking whether private messages are allowed.
 */
package com.vallelix.feature.birthdays

sealed class BirthdaysAction {
    data object CheckPrivateMessagesAbility : BirthdaysAction()
}
