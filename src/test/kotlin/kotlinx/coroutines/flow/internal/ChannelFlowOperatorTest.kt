/*
 * Tests placed in the coroutines internal package that check the project's ChannelFlowOperator and
 * ClassValueCtorCache are loaded from the build's class output and behave as the app needs. flowOn
 * on another dispatcher must pass values in order through ChannelFlowOperator.collectTo. flowOn
 * with only a context element must run on the caller's thread with that element copied for the
 * child. The constructor cache must copy exceptions only through constructors of the supported
 * shapes.
 */
@file:OptIn(ExperimentalCoroutinesApi::class)

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.*
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.internal.CtorCache
import org.junit.Assert.*
import org.junit.Test
import kotlin.coroutines.CoroutineContext

class ChannelFlowOperatorTest {
    // The library copies it for each child.
    class Tag(val name: String) : CopyableThreadContextElement<Unit> {
        companion object Key : CoroutineContext.Key<Tag>
        override val key get() = Key
        /**
         * The copy's name ends in -copy, so a child that received it sees "up-copy".
         */
        override fun copyForChild() = Tag("$name-copy")
        override fun mergeForChild(overwritingElement: CoroutineContext.Element) = overwritingElement
        override fun updateThreadContext(context: CoroutineContext) {}
        override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) {}
    }

    /**
     * Three exception shapes: message only, cause then message, and message and cause with an
     * extra field.
     */
    class MessageOnly(message: String?) : Exception(message)
    class Reversed(cause: Throwable?, message: String?) : Exception(message, cause)
    class WithState(message: String?, cause: Throwable?, val code: Int) : Exception(message, cause)

    // The project's copies stand in for the library's: they load from the build's classes, not the jar.
    private fun assertProjectCopy(type: Class<*>) =
        assertTrue(type.name, type.protectionDomain.codeSource.location.toString().endsWith("/target/classes/"))

    @Test
    fun flowOnRunsThroughTheProjectsOperatorInOrder() = runBlocking {
        val frames = mutableListOf<String>()
        val upstream = flow {
            // Records the call stack of the coroutine that runs the upstream body.
            frames += Throwable().stackTrace.map { "${it.className}.${it.methodName}" }
            for (i in 1..5) emit(i)
        }.flowOn(Dispatchers.IO)
        assertEquals(listOf(1, 2, 3, 4, 5), upstream.toList())
        /**
         * collectTo must appear in that stack, proving values went through this operator.
         */
        assertTrue(frames.contains("kotlinx.coroutines.flow.internal.ChannelFlowOperator.collectTo"))
        assertProjectCopy(ChannelFlowOperator::class.java)
    }

    @Test
    fun sameDispatcherRunsUndispatchedWithCopiedElements() = runBlocking {
        val caller = Thread.currentThread()
        // Each value pairs the tag seen in the flow's context with whether the body ran on the
        // caller's thread.
        val tagged = flow { emit(currentCoroutineContext()[Tag]?.name to (Thread.currentThread() == caller)) }.flowOn(Tag("up"))
        // The copied tag and the caller's thread show the body ran without a dispatch.
        assertEquals(listOf("up-copy" to true), tagged.toList())
    }

    @Test
    fun classValueCtorCacheCopiesThroughTheBestConstructor() {
        val type = Class.forName("kotlinx.coroutines.internal.ClassValueCtorCache")
        assertProjectCopy(type)
        // Reads the cache's singleton reflectively.
        val cache = type.getField("INSTANCE").apply { isAccessible = true }.get(null) as CtorCache
        val cause = IllegalStateException("boom")
        // IllegalStateException and MessageOnly must yield copies carrying the message "boom" and
        // the original as cause.
        listOf(IllegalStateException::class.java, MessageOnly::class.java).map { cache.get(it)(cause)!! }
            .forEach { assertEquals("boom" to cause, it.message to it.cause) }
        // Reversed and WithState get no copier, so the cache returns null for both.
        assertEquals(listOf(null, null), listOf(Reversed::class.java, WithState::class.java).map { cache.get(it)(cause) })
    }
}
