/*
 * Robolectric tests for the kind-numbered TargetFunction, CaptureFunction and DispatchingFunction,
 * and for TransactionExecutor. Small nested classes and a ClassLoader override give the
 * window-extension checks classes to reflect on under androidx.window names. An anonymous
 * RoomDatabase records compiled SQL and reports a switchable open flag. One test checks each
 * kind's result, one checks the false answers and the thrown errors, and the last checks that the
 * executor hands on one task at a time and moves on after a failure.
 */
package androidx.room

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.window.SafeWindowExtensionsProvider
import androidx.window.area.DispatchingFunction
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.core.Version
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.math.BigInteger
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class RoomWindowGlueTest {
    /**
     * These are shapes for reflection. Provider has a public getWindowExtensions and
     * HiddenProvider a private one. Exact has a name() matching Named's return type, and Loose has
     * one returning Any.
     */
    interface Extensions
    interface AreaComponent
    class Provider { fun getWindowExtensions(): Extensions? = null }
    class HiddenProvider { private fun getWindowExtensions(): Extensions? = null }
    class Device { fun getWindowAreaComponent(): AreaComponent? = null }
    interface Named { fun name(): String }
    class Exact : Named { override fun name() = "x" }
    class Loose { fun name(): Any = "x" }

    // Serves classes under androidx.window's extension names.
    private fun loader(vararg named: Pair<String, Class<*>>) = object : ClassLoader(javaClass.classLoader) {
        // Names in the list resolve to their paired classes, and every other name falls back to
        // the parent loader.
        override fun loadClass(name: String): Class<*> = named.toMap()[name] ?: super.loadClass(name)
    }

    private fun extensions(provider: Class<*>) = SafeWindowExtensionsProvider(loader(
        "androidx.window.extensions.WindowExtensionsProvider" to provider,
        "androidx.window.extensions.WindowExtensions" to Extensions::class.java))

    private val areas = SafeWindowAreaComponentProvider(
        loader("androidx.window.extensions.area.WindowAreaComponent" to AreaComponent::class.java))

    @Test
    fun roomAndWindowCasesReachTheirObjects() {
        val compiled = mutableListOf<String>()
        var open = true
        // compileStatement records each SQL string and returns null. The open flag is a var so the
        // last assertion can turn it off.
        val database = object : RoomDatabase(null) {
            override fun isOpenInternal() = open
            override fun compileStatement(sql: String): SQLiteStatement? = null.also { compiled += sql }
            override fun createOpenHelper(c: DatabaseConfiguration): Any = listOf(c)
        }
        val configuration = DatabaseConfiguration()
        val manager = RoomConnectionManager()
        val support = SupportSQLiteDatabase(null)
        val collection = object : kotlin.collections.AbstractCollection<Any?>() {
            override val size = 0
            override fun iterator() = emptyList<Any?>().iterator()
        }
        var ran = false
        // The expected kind-5 result for Version(1, 2) equals 1·2^64 + 2·2^32. A collection passed
        // to itself prints as "(this Collection)", and null prints as "null".
        assertEquals(listOf(true, Unit, "ok", null, true, BigInteger.TWO.pow(64) + BigInteger.TWO.pow(33),
            Unit, listOf(configuration), "helper", "(this Collection)", "null", true, true), listOf(
            TargetFunction(InvalidationTracker(database), 0).invoke(), TargetFunction(Runnable { ran = true }, 1).invoke(),
            TargetFunction(Callable { "ok" }, 2).invoke(), TargetFunction(SharedSQLiteStatement(database, "SELECT 1"), 3).invoke(),
            TargetFunction(extensions(Provider::class.java), 4).invoke(), TargetFunction(Version(1, 2), 5).invoke(),
            CaptureFunction(manager, 0).invoke(support), CaptureFunction(database, 1).invoke(configuration),
            CaptureFunction({ "helper" }, 2).invoke(object : SQLiteConnection {}), CaptureFunction(collection, 99).invoke(collection), CaptureFunction(collection, 99).invoke(null),
            DispatchingFunction(0, Device(), areas).invoke(),
            DispatchingFunction(2, Exact::class.java, Named::class.java.getMethod("name")).invoke()))
        // The manager must keep the support database that CaptureFunction kind 0 handed it, and
        // the SharedSQLiteStatement call must have compiled SELECT 1 exactly once.
        assertTrue(ran && manager.supportDatabase === support && compiled == listOf("SELECT 1"))
        open = false
        // With the database closed, the same InvalidationTracker kind answers false instead of
        // true.
        assertEquals(false, TargetFunction(InvalidationTracker(database), 0).invoke())
    }

    @Test
    fun reflectionChecksAnswerFalseOtherwiseAndThrowForAMissingMethod() {
        // A private getWindowExtensions counts as absent, and a name() returning Any counts as not
        // matching, so both give false rather than an error.
        assertEquals(false, TargetFunction(extensions(HiddenProvider::class.java), 4).invoke())
        assertEquals(false, DispatchingFunction(2, Loose::class.java, Named::class.java.getMethod("name")).invoke())
        // A provider class with no such method at all throws NoSuchMethodException. A Callable's
        // checked exception passes through kind 2 unwrapped.
        assertThrows(NoSuchMethodException::class.java) { TargetFunction(extensions(Device::class.java), 4).invoke() }
        assertThrows(IOException::class.java) { TargetFunction(Callable<Any> { throw IOException("disk") }, 2).invoke() }
    }

    @Test
    fun transactionExecutorStartsTheNextTaskEvenWhenOneThrows() {
        val pending = ArrayDeque<Runnable>()
        // The delegate only queues, so the test runs each handed-on task itself.
        val executor = TransactionExecutor { pending.add(it) }
        val ran = mutableListOf<Int>()
        executor.execute { ran += 1; throw IllegalStateException("first") }
        executor.execute { ran += 2 }
        // Only the first task has been handed on; the second waits until the first has run.
        assertEquals(1, pending.size)
        // Even though the first task throws, running it hands on the second, which then runs.
        assertThrows(IllegalStateException::class.java) { pending.removeFirst().run() }
        pending.removeFirst().run()
        assertEquals(listOf(1, 2), ran)
    }
}
