/*
 * Computes, per Throwable class, a function that builds a new instance of that class from a given
 * Throwable using one of its public constructors. It scores every constructor: (String, Throwable)
 * scores 3, (String) scores 2, (Throwable) scores 1 and no-arg scores 0. Any other signature is
 * marked unusable. The highest score wins, and if nothing is usable the returned function always
 * yields null.
 */
package kotlinx.coroutines.internal

// The library keeps these private: a class's instance fields counted up its superclass chain, or
// the default when reflection fails; an exception with fields beyond Throwable's is not copied.
private val throwableFields = Throwable::class.java.fieldsCountOrDefault(-1)

private fun Class<*>.fieldsCountOrDefault(defaultValue: Int): Int = runCatching {
    generateSequence(this) { it.superclass }.sumOf { c -> c.declaredFields.count { !java.lang.reflect.Modifier.isStatic(it.modifiers) } }
}.getOrDefault(defaultValue)

private object ClassValueCtorCache : CtorCache() {
    private val cache =
            object : ClassValue<Any>() {
                override fun computeValue(type: Class<*>): Any {
                    if (throwableFields == type.fieldsCountOrDefault(0)) {
                        val constructors = type.constructors
                        val candidates = ArrayList<Pair<((Throwable) -> Throwable?)?, Int>>(constructors.size)
                        for (constructor in constructors) {
                            val parameterTypes = constructor.parameterTypes
                            // The second value is the constructor's priority; -1 marks an unusable one
                            val candidate: Pair<((Throwable) -> Throwable?)?, Int> = when (parameterTypes.size) {
                                0 -> {
                                    // Without parameters the cause is attached afterwards through
                                    // initCause.
                                    val create = { e: Throwable ->
                                        (constructor.newInstance() as Throwable).also { it.initCause(e) }
                                    }
                                    // runCatching turns any failure from reflection or initCause
                                    // into a null result instead of an exception.
                                    Pair({ e: Throwable -> runCatching { create(e) }.getOrNull() }, 0)
                                }
                                1 -> when (parameterTypes[0]) {
                                    String::class.java -> {
                                        val create = { e: Throwable ->
                                            (constructor.newInstance(e.message) as Throwable).also { it.initCause(e) }
                                        }
                                        Pair({ e: Throwable -> runCatching { create(e) }.getOrNull() }, 2)
                                    }
                                    Throwable::class.java -> {
                                        val create = { e: Throwable -> constructor.newInstance(e) as Throwable }
                                        Pair({ e: Throwable -> runCatching { create(e) }.getOrNull() }, 1)
                                    }
                                    else -> Pair(null, -1)
                                }
                                // Both parameter types must match in order; (Throwable, String) is
                                // rejected.
                                2 -> if (parameterTypes[0] == String::class.java && parameterTypes[1] == Throwable::class.java) {
                                    val create = { e: Throwable -> constructor.newInstance(e.message, e) as Throwable }
                                    Pair({ e: Throwable -> runCatching { create(e) }.getOrNull() }, 3)
                                } else {
                                    Pair(null, -1)
                                }
                                else -> Pair(null, -1)
                            }
                            candidates.add(candidate)
                        }
                        // On equal priority the first constructor wins
                        val best = candidates.maxByOrNull { it.second }
                        // first is null when the winner is unusable, which means every constructor
                        // scored -1; with no constructors at all, best itself is null.
                        best?.first?.let { return it }
                    }
                    return { _: Throwable -> null }
                }
            }

    @Suppress("UNCHECKED_CAST")
    override fun get(key: Class<out Throwable>): (Throwable) -> Throwable? = cache.get(key) as (Throwable) -> Throwable?
}
