// Stand-in for DivKit's BindingContext (plain: holds nothing).
package com.yandex.div.core.view2;

public class BindingContext {
}
