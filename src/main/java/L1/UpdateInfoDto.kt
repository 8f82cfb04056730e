/*
 * Serializable update description, where absent releaseNotes default to empty and forceUpdate to
 * false.
 */
package L1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garvotix.app.data.remote.dto.UpdateInfoDto")
data class UpdateInfoDto(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val releaseNotes: String = "",
    val forceUpdate: Boolean = false
)
