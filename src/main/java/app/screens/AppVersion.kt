/*
 * The app's version as major.minor.patch.
 */
package app.screens

data class AppVersion(val major: Int, val minor: Int, val patch: Int)
