// Stand-in for a myTarget SDK ad section (plain: holds nothing).
package com.my.target;

public class n7 extends t_2 {
}
