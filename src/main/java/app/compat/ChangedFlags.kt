/*
 * The runtime's updateChangedFlags is internal; the lowered restart lambdas (ForwardingComposable,
 * ProductFormComposable) call this one. The flags pass through unchanged.
 */
package app.compat

fun updateChangedFlags(flags: Int): Int = flags
