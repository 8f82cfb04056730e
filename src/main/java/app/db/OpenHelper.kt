package app.db

import app.config.ConfigHolder
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Makes an open helper from a [ConfigHolder]. */
interface OpenHelperFactory {
    fun createOpenHelper(configuration: ConfigHolder): SupportSQLiteOpenHelper
}
