// Stand-in for datastore SimpleActor's consumeMessage, a suspend (T) -> Unit seen as Function2(message, continuation).
package app.calc;

import kotlin.jvm.functions.Function2;

public interface MessageConsumer extends Function2<Object, Object, Object> {
}
