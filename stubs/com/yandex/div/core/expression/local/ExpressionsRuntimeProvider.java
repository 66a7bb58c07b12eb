// Stand-in for DivKit's expressions runtime provider (stored values looked up by name).
package com.yandex.div.core.expression.local;

import com.yandex.div.core.view2.errors.ErrorCollector;

import java.util.HashMap;
import java.util.Map;

public class ExpressionsRuntimeProvider {
    public final Map<String, Object> storedValues = new HashMap<>();

    public static Object a(ExpressionsRuntimeProvider provider, ErrorCollector errors, String name) {
        return provider.storedValues.get(name);
    }
}
