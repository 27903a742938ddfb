/*
 * Reads typed values from an Activity's launch intent extras and checks whether the current
 * configuration reports night mode. extra wraps extraInternal in a Lazy, and extraInternal matches
 * the requested class against a fixed list to choose the Bundle getter. If no case matches, it
 * throws an IllegalStateException.
 */
package com.vallelix.util

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * T::class.java is cast to Class<Any> so the non-reified helper can take it.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> Activity.extra(key: String): Lazy<T> = unsafeLazy { extraInternal(this, key, T::class.java as Class<Any>) as T }

@Suppress("ComplexMethod", "UNCHECKED_CAST")
fun <T : Any> extraInternal(activity: Activity, key: String, type: Class<T>): T? {
    // When the intent carries no extras, every branch below yields null.
    val extras: Bundle? = activity.intent.extras
    val value: Any? = when {
        type == String::class.java -> extras?.getString(key)
        // Boxed classes are matched because a reified T::class.java gives java.lang.Integer for
        // Int. Bundle returns 0 or false for an absent primitive key, not null.
        type == Int::class.javaObjectType -> extras?.getInt(key)
        type == Short::class.javaObjectType -> extras?.getShort(key)
        type == Long::class.javaObjectType -> extras?.getLong(key)
        type == Byte::class.javaObjectType -> extras?.getByte(key)
        type == ByteArray::class.java -> extras?.getByteArray(key)
        type == Char::class.javaObjectType -> extras?.getChar(key)
        type == CharArray::class.java -> extras?.getCharArray(key)
        type == CharSequence::class.java -> extras?.getCharSequence(key)
        type == Float::class.javaObjectType -> extras?.getFloat(key)
        type == Bundle::class.java -> extras?.getBundle(key)
        type == Serializable::class.java -> extras?.getSerializable(key)
        type == Boolean::class.javaObjectType -> extras?.getBoolean(key)
        // Bundle is itself Parcelable, so its exact check above must stay ahead of this catch-all
        // for Parcelable types.
        Parcelable::class.java.isAssignableFrom(type) -> extras?.getParcelable(key)
        // Enums are stored as Serializable. Only classes whose direct superclass is Enum match
        // this case.
        type.superclass == Enum::class.java -> extras?.getSerializable(key)
        else -> throw IllegalStateException("Can not get extra of type `$type`, named $key")
    }
    return value as? T
}

/**
 * Returns true if the current system theme is dark mode false otherwise.
 */
fun Activity.isSystemInDarkTheme(): Boolean {
    // Masking keeps only the night bits, so other uiMode flags can't affect the comparison.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
