/*
 * Serializable price report, in which two properties map to snake_case keys.
 */
package L1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garvotix.app.data.remote.dto.PriceDto")
data class PriceDto(
    val price: Double,
    @SerialName("product_name")
    val productName: String? = null,
    val ean: String? = null,
    val state: String? = null,
    val city: String? = null,
    val source: String = "manual",
    @SerialName("scan_image_hash")
    val scanImageHash: String? = null
) {
    /**
     * The short form fixes state to "MG" and source to "manual", and leaves ean, city and the
     * image hash null.
     */
    constructor(price: Double, productName: String?) : this(price, productName, null, "MG", null, "manual", null)
}
