// Stand-in for datastore SimpleActor's consumeMessage, a suspend (T) -> Unit seen as Function2(message, continuation).
package app.calc;

public interface MessageConsumer extends s2.p_2 {
}
