package serial

import kotlinx.serialization.json.Json

/** The configuration of a [JsonFormat]: the kotlinx Json instance, configured, that does the work. */
class JsonConfig(@JvmField val json: Json)
