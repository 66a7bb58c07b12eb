// Stand-in for a myTarget SDK ad section (plain: holds nothing).
package com.my.target;

public class u5 extends t_2 {
}
