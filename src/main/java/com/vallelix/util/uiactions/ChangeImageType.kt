/*
 * Enumerates the three ways an image change can be requested: gallery, camera or reset.
 */
package com.vallelix.util.uiactions

enum class ChangeImageType {
    Gallery,
    Camera,
    Reset;
}
