package app.calc

/* State holding the exception that ended it. */
class FailureResult(finalException: Throwable) : State() {
    /**
     * Set once from the constructor argument and never reassigned.
     */
    @JvmField val cause: Throwable = finalException
}
