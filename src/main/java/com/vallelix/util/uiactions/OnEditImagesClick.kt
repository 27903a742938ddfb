/*
 * Singleton composer action for opening image editing; it carries no payload.
 */
package com.vallelix.util.uiactions

data object OnEditImagesClick : ComposerUiAction
