// Stand-in for a myTarget SDK ad section (plain: holds nothing).
package com.my.target;

public class v3 extends t_2 {
}
