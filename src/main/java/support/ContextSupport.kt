package support

import android.content.Context

object ContextSupport {
    /** The application context behind [context], so what keeps it outlives no activity. */
    fun fromContext(context: Context): Context = context.applicationContext ?: context
}
