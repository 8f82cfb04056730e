package app.config

/** An open-helper configuration: context, database name, callback, and the no-backup flag. */
class ConfigHolder(val first: Any?, val second: Any?, val third: Any?, val flag: Boolean)
