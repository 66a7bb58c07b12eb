// Stand-in for the myTarget SDK's ad-section base (plain: holds nothing).
package com.my.target;

public class t_2 {
}
