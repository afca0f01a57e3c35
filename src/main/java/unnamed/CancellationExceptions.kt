/*
 * Two private helpers create a java.util.concurrent.CancellationException and attach a cause with
 * initCause, because its constructors accept only a message. A public noOp does nothing.
 */
package unnamed

import java.util.concurrent.CancellationException

@SinceKotlin("1.4")
private inline fun CancellationException(message: String?, cause: Throwable?): CancellationException =
    CancellationException(message).also { it.initCause(cause) }

@SinceKotlin("1.4")
private inline fun CancellationException(cause: Throwable?): CancellationException =
        CancellationException(cause?.toString()).also { it.initCause(cause) }

@SinceKotlin("1.4")
public fun noOp() {}
