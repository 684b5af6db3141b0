/*
 * Runs an upstream flow through a ChannelFlow whose subclasses implement flowCollect to push values
 * into a FlowCollector. collect picks the cheapest route: calling flowCollect directly, calling it
 * under a merged context without redispatching, or falling back to the channel path. On the channel
 * path collectTo hands flowCollect a SendingCollector over the producer scope.
 */
@file:OptIn(InternalCoroutinesApi::class)
package kotlinx.coroutines.flow.internal

import androidx.window.embedding.FoldFunction
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Operators that execute in the context of a flow are defined using this class.
 */
abstract class ChannelFlowOperator<S, T>(
    @JvmField
    protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // When the merged context equals the collector's context, or keeps its dispatcher,
    // the upstream is collected directly instead of going through a channel
    final override suspend fun collect(collector: FlowCollector<T>) {
        // The shortcuts apply only when no channel buffer was requested; any explicit capacity
        // forces the channel path.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            @Suppress("UNCHECKED_CAST")
            val newContext = if (!context.fold(false, FoldFunction(7) as (Boolean, CoroutineContext.Element) -> Boolean)) {
                collectContext + context
            } else {
                collectContext.newCoroutineContext(context)
            }
            // The merged context adds nothing new, so flowCollect runs in the caller's coroutine with no
            // extra machinery.
            if (newContext == collectContext) {
                return flowCollect(collector)
            }
            // Only the dispatcher matches, so the context can be switched without a thread hop.
            // Collectors other than SendingCollector and NopCollector are wrapped together with
            // collectContext.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                @Suppress("INVISIBLE_REFERENCE")
                val safeCollector = when (collector) {
                    is SendingCollector, is NopCollector -> collector
                    else -> UndispatchedContextCollector(collector, collectContext)
                }
                return withContextUndispatched(newContext, block = { flowCollect(it) }, value = safeCollector)
            }
        }
        super.collect(collector) // We have to give up -- fallback to default implementation
    }

    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    final override suspend fun collectTo(scope: ProducerScope<T>) {
        flowCollect(SendingCollector(scope))
    }

    /**
     * Prefixes the upstream flow, so chained operators print as a path from the source.
     */
    final override fun toString(): String = "$flow -> ${super.toString()}"
}
