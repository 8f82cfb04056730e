/*
 * Outcome of an update check, where the defaults mean no update is needed.
 */
package app.pricing

import L1.UpdateInfoDto

data class UpdateResult(
    val shouldUpdate: Boolean = false,
    val info: UpdateInfoDto? = null,
    val isForce: Boolean = false,
)
