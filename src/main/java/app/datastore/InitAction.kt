/*
 * Supplies zero-argument actions whose behaviour is chosen by kind; each branch casts target to
 * what it needs and returns a value or Unit. The branches claim a store file under a shared lock,
 * build the Room database, cache a shared instance, and launch view-model and frame-ticker
 * coroutines. Others set light system bars, filter back stack entries, and build the SQLite open
 * helper. Casts are unchecked, so a wrong target fails only when the action is invoked.
 */
package app.datastore

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.room.SharedSQLiteStatement
import callback.ScreenCallback
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.data.local.AppDatabase
import detail.DetailContent
import detail.DetailReloadJob
import detail.DetailViewModel
import frame.FrameTickJob
import frame.FrameTicker
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.navigation.NavBackStackEntry
import net.SecureConnection
import screen.ScreenLoadJob
import screen.ScreenViewModel
import shared.HolderFactory
import shared.LazyHolder
import shared.SharedHolder
import sqlite.DatabaseHolder
import sqlite.OpenHelper
import sqlite.OpenHelperProvider
import support.ContextSupport

/** Action whose behaviour is picked by [kind]; [target] is what that behaviour works on. */
@Suppress("UNCHECKED_CAST")
class InitAction(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Produces the store file, refusing a second active store on the same path.
            0 -> {
                // The check and the add run under one lock, so claiming a path is atomic; a second
                // claim of the same absolute path throws IllegalStateException and leaves the set
                // unchanged.
                val file = (target as FileStore).produceFile()
                val absolutePath = file.absolutePath
                synchronized(FileStore.activeFilesLock) {
                    val activeFiles = FileStore.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there is no two " +
                            "DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            1 -> {
                val applicationContext = (target as GarvoTixApplication).applicationContext
                // The application context keeps the database from being tied to an activity;
                // builder configuration must precede build().
                val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "appdata_db")
                builder.addCallback(GarvoTixApplication.databaseSetup)
                builder.fallbackToDestructiveMigration()
                builder.build()
            }
            2 -> target
            3 -> {
                (target as LazyHolder).lazyContent.value
                Unit
            }
            // Creates the shared instance once and caches it.
            4 -> {
                val holder = target as SharedHolder
                val lock = SharedHolder.lock
                // The null test and assignment both happen under SharedHolder.lock, so concurrent
                // callers receive the same instance and HolderFactory.create is not called again
                // while the instance stays set.
                synchronized(lock) {
                    var instance = SharedHolder.instance
                    if (instance == null) {
                        instance = HolderFactory.create(lock, holder.source)
                        SharedHolder.instance = instance
                    }
                    instance
                }
            }
            5 -> {
                (target as ScreenCallback).run()
                Unit
            }
            6 -> {
                val viewModel = target as ScreenViewModel
                viewModel.viewModelScope.launch(block = ScreenLoadJob(viewModel, null))
                Unit
            }
            7 -> {
                val viewModel = target as DetailViewModel
                val uiState = viewModel.uiState
                val content = uiState.value as? DetailContent
                // Non-DetailContent states make this a no-op; otherwise the state is copied with
                // its first two properties set to true and null before the reload job starts with
                // the earlier content.
                if (content != null) {
                    uiState.update { content.copy(true, null) }
                    viewModel.viewModelScope.launch(block = DetailReloadJob(viewModel, content, null))
                }
                Unit
            }
            8 -> {
                val ticker = target as FrameTicker
                val now = ticker.nanoTime()
                val elapsed = Ref.LongRef()
                val frameDuration = Ref.LongRef()
                synchronized(ticker.lock) {
                    // Both values come from inside ticker.lock so lastFrameTime and framesPerSecond
                    // are read as a pair; at 60 fps the frame duration is 1_000_000_000 / 60 =
                    // 16_666_666 ns after integer division.
                    elapsed.element = now - ticker.lastFrameTime
                    frameDuration.element = 1_000_000_000L / ticker.framesPerSecond
                }
                ticker.scope.launch(block = FrameTickJob(elapsed, frameDuration, ticker, now, null))
                Unit
            }
            9 -> Job()
            // Switches the system bars to light appearance.
            10 -> {
                val view = target as View
                val window = (view.context as Activity).window
                // The view's context must be an Activity; light bars mean dark icons drawn over
                // light backgrounds.
                val controller = WindowInsetsControllerCompat(window, view)
                controller.isAppearanceLightStatusBars = true
                controller.isAppearanceLightNavigationBars = true
                Unit
            }
            11 -> target
            12 -> (target as SharedSQLiteStatement).acquire()
            13 -> target as List<*>
            14 -> ContextSupport.fromContext(target as Context)
            15 -> (target as State<List<NavBackStackEntry>>).value.filter { entry ->
                entry.destination.navigatorName == "composable"
            }
            16 -> (target as SecureConnection).handshake!!.certificates().map { certificate ->
                certificate as X509Certificate
            }
            else -> {
                val provider = target as OpenHelperProvider
                val name = provider.name
                val context = provider.context
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only with a non-null name; a null name goes
                // through unchanged, which SQLiteOpenHelper treats as an in-memory database.
                if (name != null && provider.useNoBackupDirectory) {
                    val absolutePath = File(context.noBackupFilesDir, name).absolutePath
                    helper = OpenHelper(context, absolutePath, DatabaseHolder(), provider.callback)
                } else {
                    helper = OpenHelper(context, name, DatabaseHolder(), provider.callback)
                }
                helper.setWriteAheadLoggingEnabled(provider.writeAheadLoggingEnabled)
                helper
            }
        }
    }
}
