/*
 * Actions that an answer input row reports to its listener: a text edit, removing a row, or adding
 * a row.
 */
package com.vallelix.controller.adapter.delegates

sealed class InputAnswerAction {
    data class AnswerTextChanged(val position: Int, val text: String?) : InputAnswerAction()
    data class RemoveAnswer(val position: Int) : InputAnswerAction()
    data object AddAnswer : InputAnswerAction()
}
