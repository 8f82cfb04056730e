/*
 * Plays two roles for a `target` set at construction. As a composable, it renders one of four
 * screens for kinds 0 to 3, casting `target` to the navigation controller and wiring callbacks
 * through tagged `navAction`s. As a four-argument function, it builds an
 * `SQLiteCursor` after handing a `FrameworkSQLiteProgram` built from the query to `target.bindTo`.
 */
package app.screens

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.auth.AuthScreen
import app.auth.SyncScreen
import app.ocr.ScreensReal
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.sqlite.db.SupportSQLiteQuery
import o1.FrameworkSQLiteProgram

class RouteContentLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Kinds other than 0 to 3 compose nothing.
        when (kind) {
            0 -> {
                val navController = target as NavHostController
                // The OCR correction screen starts from 0.0 and gets the kind 0
                // `CorrectionResult` as a callback, which hands the value back to the camera.
                ScreensReal.CorrecaoOcrScreen(0.0, CorrectionResult(navController), navAction(navController, 7))
            }
            1 -> {
                val navController = target as NavHostController
                AuthScreen(
                    onLoggedIn = ActionLambda(navController, 0),
                    onSkipLogin = navAction(navController, 10),
                    onViewLocal = ActionLambda(navController, 0),
                    onRegister = navAction(navController, 11),
                )
            }
            2 -> {
                val navController = target as NavHostController
                // Only the fifth argument gets a callback; the rest are null or false.
                SyncScreen(null, null, false, null, ActionLambda(navController, 1), null)
            }
            3 -> {
                val navController = target as NavHostController
                ScreensReal.SplashScreen(navAction(navController, 21))
            }
        }
    }

    // cursor factory: hands the query's program to the target before creating the cursor
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Arguments follow the `SQLiteDatabase.CursorFactory.newCursor` order: database, driver,
        // edit table, query.
        val driver = p2 as SQLiteCursorDriver?
        val editTable = p3 as String?
        val query = p4 as SQLiteQuery?
        val program = FrameworkSQLiteProgram(query!!)
        (target as SupportSQLiteQuery).bindTo(program)
        // The cursor is created only after `bindTo` returns, so `target` receives the program before
        // any row is read.
        return SQLiteCursor(driver, editTable, query)
    }
}
