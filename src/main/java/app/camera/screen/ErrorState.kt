/*
 * Failure screen state carrying a user-facing message, printed as Error(message=...).
 */
package app.camera.screen

data class ErrorState(val message: String) : ShareState() {
    override fun toString(): String = "Error(message=$message)"
}
