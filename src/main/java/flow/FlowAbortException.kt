/*
 * Thrown by a collector that has what it needs, to stop the collection; owner tells whose it is.
 */
package flow

import java.util.concurrent.CancellationException

class FlowAbortException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
