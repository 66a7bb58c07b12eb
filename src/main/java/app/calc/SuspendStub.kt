/*
 * Suspend lambda with two states. State 0 checks the incoming result, moves to state 1 and leaves
 * by throwing. State 1 checks its result and returns Unit.
 */
package app.calc

/* Suspend lambda without arguments; its first resumption never completes normally. */
class SuspendStub(arity: Int, completion: j2.d_2?) : l2.i_2(arity, completion), (Any?) -> Any? {
    @JvmField var state = 0

    override fun create(completion: j2.d_2): j2.d_2 = SuspendStub(1, completion)

    /**
     * Each call makes a fresh instance in state 0 and returns Unit, whatever that instance's step
     * does.
     */
    override fun invoke(result: Any?): Any? {
        val stub = create(result as j2.d_2) as SuspendStub
        stub.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (state) {
            1 -> {
                f2.a_2.f(result)
                return Unit
            }
            0 -> {
                f2.a_2.f(result)
                state = 1
                throw NullPointerException()
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
