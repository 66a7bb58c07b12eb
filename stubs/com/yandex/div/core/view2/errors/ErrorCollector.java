// Stand-in for DivKit's ErrorCollector (plain: collects nothing).
package com.yandex.div.core.view2.errors;

public class ErrorCollector {
}
