// Stand-in for a myTarget SDK internal value type (plain: holds nothing).
package com.my.target;

public class r7 {
}
