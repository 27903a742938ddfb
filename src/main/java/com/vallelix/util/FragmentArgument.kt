/*
 * A property delegate that keeps a Fragment property in the fragment's arguments Bundle, under the
 * property's name, with a per-delegate cache in front of it. setValue writes to the bundle and
 * clears the cache, so the next read goes back to the bundle.
 */
package com.vallelix.util

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgument<T>(private val default: (KProperty<*>) -> T) : ReadWriteProperty<Fragment, T> {

    private var cachedValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (cachedValue == null) {
            cachedValue = thisRef.arguments?.get(property.name) as? T
        }
        // A default is cached as well, so it is computed only once. A null default, such as the
        // one from argumentOrNull, leaves the cache empty, so each read checks the bundle again.
        val value = cachedValue ?: default(property)
        cachedValue = value
        return value
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }

        thisRef.requireArguments().run {
            val key = property.name

            // String is checked before CharSequence and Bundle before Parcelable, so the more
            // specific put call is used.
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is IntArray -> putIntArray(key, value)
                is Short -> putShort(key, value)
                is Long -> putLong(key, value)
                is Byte -> putByte(key, value)
                is ByteArray -> putByteArray(key, value)
                is Char -> putChar(key, value)
                is CharArray -> putCharArray(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Float -> putFloat(key, value)
                is Bundle -> putBundle(key, value)
                is Binder -> putBinder(key, value)
                is Parcelable -> putParcelable(key, value)
                is Serializable -> putSerializable(key, value)
                is Boolean -> putBoolean(key, value)
                // Assigning null writes nothing and returns early, so any earlier bundle entry and
                // the cached value stay as they are.
                null -> return
                else -> throw IllegalStateException("Can not put argument `${property.name}`")
            }
        }

        cachedValue = null
    }
}
