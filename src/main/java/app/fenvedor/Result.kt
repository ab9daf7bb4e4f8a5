@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenvedor

internal fun createFailure(exception: Throwable): Result.Failure =
    Result.Failure(exception)

internal fun throwOnFailure(value: Any?) {
    // Rethrows the wrapped exception; any other value, null included, returns without effect.
    if (value is Result.Failure) throw value.exception
}
