// Stand-in for the myTarget SDK's MyTargetConfig (plain: holds nothing).
package com.my.target.common;

public class MyTargetConfig {
}
