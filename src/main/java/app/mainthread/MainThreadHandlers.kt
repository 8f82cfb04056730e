/*
 * Builds a Handler whose messages are asynchronous, picking the mechanism by Android version;
 * initialising the object builds a coroutine dispatcher on one for the main Looper.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Criação de [Handler] assíncrono para a thread principal.
 */
public object MainThreadHandlers {

    public val span: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching swallows any exception from this setup, so initialising the object never
        // fails on it.
        runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    /**
     * Cria um [Handler] assíncrono para o [looper], usando reflexão conforme a versão do Android.
     */
    public fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Before API 28, looks up the three-argument constructor that takes an async flag,
            // which is passed as TRUE below.
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE,
                )
            } catch (e: NoSuchMethodException) {
                // Without that constructor, it falls back to an ordinary, non-async Handler.
                return Handler(looper)
            }
            ctor.newInstance(looper, null, java.lang.Boolean.TRUE) as Handler
        }
    }
}
