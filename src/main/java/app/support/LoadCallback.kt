package app.support

/** Told once whether a background load ended with a value or an error. */
interface LoadCallback {
    fun onLoaded(value: Any?)

    fun onFailed(error: Throwable)
}
