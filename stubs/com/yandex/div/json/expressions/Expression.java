// Stand-in for DivKit's Expression (plain: holds nothing).
package com.yandex.div.json.expressions;

public class Expression {
}
