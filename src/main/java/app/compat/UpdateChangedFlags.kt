/*
 * Public stand-in for the Compose runtime's internal updateChangedFlags, used by the restart
 * lambdas that re-invoke a screen with its captured changed flags.
 */
package app.compat

fun updateChangedFlags(flags: Int): Int = flags
