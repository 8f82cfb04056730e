package app.db

import app.config.ConfigHolder
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** An open helper made from a [ConfigHolder]. */
interface OpenHelper : SupportSQLiteOpenHelper

interface OpenHelperFactory {
    fun createOpenHelper(configuration: ConfigHolder): OpenHelper
}
