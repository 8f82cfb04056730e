/*
 * Builds a background loader, a runtime component and a database open helper, all from one stored
 * Context. initialize hands a CallbackRunnable to a pool with at most one worker thread, which
 * exits after 15 idle seconds. createComponent assembles providers that share one context provider
 * and one store provider. createOpenHelper rebuilds the database configuration around the stored
 * context. Both createComponent and createOpenHelper need context set first, either through the
 * two-argument constructor or by assigning the property.
 */
package app.startup

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.common.CallbackRunnable
import app.common.CompositeProvider
import app.config.ConfigHolder
import app.db.OpenHelperFactory
import app.db.framework.DatabaseOpenHelper
import app.executor.ExecutorModule
import app.holder.ValueHolder
import app.inject.InstanceProvider
import app.inject.Memoizer
import app.runtime.DefaultModule
import app.runtime.RuntimeComponent
import app.runtime.RuntimeFactory
import app.scheduling.IndexedProvider
import app.scheduling.SchedulerFactory
import app.support.LoadCallback
import app.util.SelectorFactory
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public class AppInitializer() : BackgroundInitializer, OpenHelperFactory {
    var context: Context? = null

    /**
     * Stores the context that createComponent and createOpenHelper read.
     */
    constructor(context: Context, flag: Boolean) : this() {
        this.context = context
    }

    override fun initialize(callback: LoadCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // With zero core threads, a maximum of one thread and an unbounded deque, queued callbacks
        // run one at a time in submission order.
        val executor = ThreadPoolExecutor(
            0,
            1,
            15,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )
        executor.allowCoreThreadTimeOut(true)
        // The same executor is passed into the runnable along with this initializer and the
        // callback.
        executor.execute(
            CallbackRunnable(
                this@AppInitializer, callback, executor, 3
            )
        )
    }

    // Wires the runtime providers around the configured context.
    public fun createComponent(): RuntimeComponent {
        // If no context was set, this fails with an IllegalStateException that names the Context
        // class.
        val context = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val builder = RuntimeComponent()
        builder.baseProvider = Memoizer.wrap(DefaultModule.instance)
        val contextProvider = InstanceProvider(context)
        builder.contextProvider = contextProvider
        val firstProvider = IndexedProvider(contextProvider, 0)
        builder.factoryProvider = Memoizer.wrap(CompositeProvider(20, contextProvider, firstProvider))
        val secondProvider = IndexedProvider(builder.contextProvider, 1)
        // This single store provider is reused in several roles below: twice in RuntimeFactory, as
        // the holder's third and sixth values, and twice in the final SchedulerFactory.
        val storeProvider = Memoizer.wrap(SchedulerFactory(secondProvider))
        builder.storeProvider = storeProvider
        val selector = SelectorFactory(3)
        // This is the same context provider created above, read back through the builder.
        val sharedContextProvider = builder.contextProvider
        val scheduler = SchedulerFactory(sharedContextProvider, storeProvider, selector)
        val baseProvider = builder.baseProvider
        val factoryProvider = builder.factoryProvider
        val runtimeFactory = RuntimeFactory(baseProvider, factoryProvider, scheduler, storeProvider, storeProvider)
        val executor = ExecutorModule.executor
        // The holder carries seven dependencies in fixed slots, so the order of these assignments
        // fixes what each slot holds.
        val holder = ValueHolder()
        holder.first = sharedContextProvider
        holder.second = factoryProvider
        holder.third = storeProvider
        holder.fourth = scheduler
        holder.fifth = baseProvider
        holder.sixth = storeProvider
        holder.seventh = executor
        val initializer = SchedulerFactory(baseProvider, storeProvider, scheduler, storeProvider)
        // The runtime provider is the last thing assigned, because it depends on every provider
        // built before it.
        builder.runtimeProvider = Memoizer.wrap(RuntimeFactory(runtimeFactory, holder, initializer))
        return builder
    }

    /**
     * Creates an open helper whose database is kept in the no-backup directory.
     * The configuration must name the database.
     */
    public override fun createOpenHelper(configuration: ConfigHolder): SupportSQLiteOpenHelper {
        // Unlike createComponent, a missing context here throws NullPointerException.
        val context = this.context!!
        // Throws ClassCastException if the configuration's callback is not a
        // SupportSQLiteOpenHelper.Callback.
        val callback = configuration.callback as SupportSQLiteOpenHelper.Callback
        // The nullable cast lets a missing name reach the check below instead of failing in the
        // cast.
        val dbName = configuration.name as String?
        if (dbName == null || dbName.length == 0) {
            // Both null and "" are rejected, so a configuration with an empty name never reaches
            // the helper.
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        // The new configuration takes the stored context rather than the incoming configuration's
        // context, and always sets useNoBackupDirectory to true.
        val noBackupConfiguration = ConfigHolder(context, dbName, callback, true)
        // The helper's arguments are read back from the rebuilt configuration, so any change to
        // its fields flows through to the helper.
        return DatabaseOpenHelper(
            noBackupConfiguration.context as Context,
            noBackupConfiguration.name as String,
            noBackupConfiguration.callback as SupportSQLiteOpenHelper.Callback,
            noBackupConfiguration.useNoBackupDirectory
        )
    }
}
