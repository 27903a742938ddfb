// Stand-in for the koptional library (com.gojuno.koptional), which the registry here does not serve.
// Only what the app calls: Optional / Some / None, toOptional(), toNullable(), component1().
package com.gojuno.koptional

/** A value that is either present ([Some]) or absent ([None]). */
sealed class Optional<out T> {

    /** The held value, or null for [None]. */
    abstract fun toNullable(): T?

    /** Allows `val (value) = optional`, giving the held value or null. */
    open operator fun component1(): T? = toNullable()

    /** [Some] of the transformed value, or [None] when absent. */
    inline fun <R> map(transform: (T) -> R): Optional<R> = if (this is Some) Some(transform(value)) else None

    companion object {
        /** `Optional.None`, the same object as the top-level [com.gojuno.koptional.None]. */
        @JvmField
        val None: Optional<Nothing> = com.gojuno.koptional.None

        fun <T : Any> toOptional(value: T?): Optional<T> = value.toOptional()
    }
}

/** A present value. */
class Some<out T>(val value: T) : Optional<T>() {
    override fun toNullable(): T = value
    override operator fun component1(): T = value
    override fun equals(other: Any?): Boolean = other is Some<*> && other.value == value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = "Some($value)"
}

/** The absent value. */
object None : Optional<Nothing>() {
    override fun toNullable(): Nothing? = null
    override fun toString(): String = "None"
}

/** Short name used by some callers. */
typealias Option<T> = Optional<T>

/** [Some] for a non-null value, [None] for null. */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
