/*
 * Acts as a one-argument function. Kind 0 ignores its argument, calls `navController.k()` and
 * returns `Unit`; other kinds return whether the argument's `V` is absent from `navController.m`.
 */
package app.screens

import f1.u_2
import f1.z_2

class DestinationFilter(
    private val navController: z_2,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // the argument is ignored
                navController.k()
                return Unit
            }
            else -> {
                // For non-zero kinds the argument must be a `u_2`, or this cast throws.
                val dest = p1 as u_2
                return dest.V !in navController.m
            }
        }
    }
}
