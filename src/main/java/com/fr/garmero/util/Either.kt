/*
 * Holds either a Left error value or a Right success value. map and flatmap transform only a
 * Right, and a Left passes through unchanged. getOrElse extracts a Right's value or falls back to
 * the function, and orElse swaps a Left for another Either.
 */
package com.fr.garmero.util

sealed class Either<out E, out A> {
    class Left<out E, out A>(internal val value: E) : Either<E, A>() {
        override fun <B> map(f: (A) -> B): Either<E, B> = Left(value)

        override fun <B> flatmap(f: (A) -> Either<@UnsafeVariance E, B>): Either<E, B> = Left(value)
    }

    class Right<out E, out A>(internal val value: A) : Either<E, A>() {
        override fun <B> map(f: (A) -> B): Either<E, B> = Right(f(value))
        override fun <B> flatmap(f: (A) -> Either<@UnsafeVariance E, B>): Either<E, B> = f(value)
    }

    abstract fun <B> map(f: (A) -> B): Either<E, B>
    abstract fun <B> flatmap(f: (A) -> Either<@UnsafeVariance E, B>): Either<@UnsafeVariance E, B>

    fun getOrElse(function: () -> @UnsafeVariance A): A = when (this) {
        is Left -> function()
        is Right -> value
    }

    fun orElse(function: () -> Either<@UnsafeVariance E, @UnsafeVariance A>): Either<E, A> =
        this.map { this }.getOrElse(function)

    companion object {
        fun <E, A> right(value: A): Either<E, A> = Right(value)
        fun <E, A> left(value: E): Either<E, A> = Left(value)
    }
}
