/*
 * Names the two reaction button styles that ReactionButtonConfig chooses between.
 */
package com.vallelix.composable.button.reaction

enum class ReactionButtonType { BUTTON, TEXT }
