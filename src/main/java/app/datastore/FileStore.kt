package app.datastore

import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/** Text kept in the file [produceFile] gives; [data] reads it on first collection. */
class FileStore(val produceFile: () -> File) {
    val state = MutableStateFlow<StoreState>(StateUninitialized)

    /** Claimed once through [InitAction] kind 0, so a second store on the same file fails here. */
    private val file: File by lazy { InitAction(this, 0)() as File }

    val actor = Actor()

    val data: Flow<Any?> = flow(CollectStoreState(this))

    inner class Actor {
        /** Reads the file into [state]; a read failure becomes [StateReadError]. */
        fun offer(request: ReadRequest) {
            state.value = try {
                StateData(file.readText())
            } catch (e: IOException) {
                StateReadError(e)
            }
        }
    }

    companion object {
        val activeFiles = mutableSetOf<String>()
        val activeFilesLock = Any()
    }
}
