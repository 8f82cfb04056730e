/*
 * Declares the app's composition locals, each built with a default factory from
 * CompositionDefaults that supplies the value when no provider is in scope.
 */
package app.context

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/** CompositionLocals do app e os seus valores padrão. */
abstract class CompositionLocals {
    companion object {
        val LocalAppState = staticCompositionLocalOf(CompositionDefaults::appStateDefault)
        val LocalAppTheme = staticCompositionLocalOf(CompositionDefaults::appThemeDefault)
        /**
         * Unlike the static locals, a change to a compositionLocalOf value recomposes only the
         * places that read it, not the whole provided subtree.
         */
        val LocalAppConfig = compositionLocalOf(defaultFactory = CompositionDefaults::appConfigDefault)
        val LocalAppLocale = staticCompositionLocalOf(CompositionDefaults::appLocaleDefault)

        init {
            staticCompositionLocalOf(CompositionDefaults::unitDefault)
        }
    }
}
