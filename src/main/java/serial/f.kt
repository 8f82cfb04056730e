package serial

import kotlinx.serialization.json.Json

/** The configuration of a [c_2] format: the kotlinx Json instance, configured, that does the work. */
class f(@JvmField val json: Json)
