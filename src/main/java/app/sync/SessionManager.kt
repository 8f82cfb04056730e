/*
 * Stand-in for a sign-in service (no Google or account server): a plain local session kept in
 * SharedPreferences. Logging in or creating an account stores the e-mail; the sync code is six
 * digits drawn once and kept.
 */
package app.sync

import android.content.Context
import kotlin.random.Random

class SessionManager(context: Context) {
    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    val isLoggedIn: Boolean get() = prefs.contains("email")

    val syncCode: String
        get() = prefs.getString("sync_code", null)
            ?: Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
                .also { prefs.edit().putString("sync_code", it).apply() }

    fun login(email: String, password: String) {
        prefs.edit().putString("email", email).apply()
    }

    fun register(email: String, password: String) = login(email, password)

    fun logout() {
        prefs.edit().remove("email").apply()
    }
}
