// Stand-in for DivKit's StoredValueProvider (a stored value by name).
package com.yandex.div.evaluable;

public interface StoredValueProvider {
    Object c(String name);
}
