/*
 * Suspend lambda over source whose invokeSuspend is a resumable state machine. State 0 starts
 * iterating from the first element. State 1 takes the Boolean result of an element, and state 2
 * continues after a stub was added. Between steps the iterator, list and last value are kept in
 * fields, so each resumption picks up the saved loop.
 */
package app.calc

import java.util.ArrayList

/* Suspend lambda that walks [source] and adds a [SuspendStub] to [target] for every accepted element. */
@Suppress("UNCHECKED_CAST")
class CollectLoop(
    @JvmField val source: List<Any?>,
    @JvmField val target: ArrayList<Any?>,
    completion: j2.d_2?,
) : l2.i_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * Holds the value bound by create at first, and the target list between steps.
     */
    @JvmField var collector: Any? = null
    @JvmField var iterator: Iterator<Any?>? = null
    @JvmField var previous: Any? = null
    @JvmField var state = 0

    /**
     * Each call gives a new instance over the same source and target, so the state and iterator
     * fields of one run are not shared with another.
     */
    override fun create(value: Any?, completion: j2.d_2): j2.d_2 {
        val l = CollectLoop(source, target, completion)
        l.collector = value
        return l
    }

    override fun invoke(value: Any?, c: Any?): Any? =
        (create(value, c as j2.d_2) as CollectLoop).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var value: Any? = result
        val iter: Iterator<Any?>
        val list: MutableList<Any?>
        when (state) {
            0 -> {
                f2.a_2.f(value)
                value = collector
                iter = source.iterator()
                list = target
            }
            1 -> {
                val saved = previous
                iter = iterator!!
                list = collector as MutableList<Any?>
                f2.a_2.f(value)
                // A true result adds a SuspendStub to the list, and false restores the value saved
                // before the step.
                if (value as Boolean) {
                    list.add(SuspendStub(1, null))
                    collector = list
                    iterator = iter
                    previous = null
                    state = 2
                    throw NullPointerException()
                }
                value = saved
            }
            2 -> {
                iter = iterator!!
                list = collector as MutableList<Any?>
                f2.a_2.f(value)
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // Once the iterator is exhausted, the last held value is returned.
        if (!iter.hasNext()) return value
        // Non-null elements are rejected.
        if (iter.next() != null) throw ClassCastException()
        // These fields are saved before moving to state 1, so a resumption there can restore the
        // iterator, list and value.
        collector = list
        iterator = iter
        previous = value
        state = 1
        throw NullPointerException()
    }
}
