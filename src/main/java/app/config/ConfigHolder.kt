package app.config

/** An open-helper configuration: context, database name, callback, and the no-backup flag. */
class ConfigHolder(val context: Any?, val name: Any?, val callback: Any?, val useNoBackupDirectory: Boolean)
