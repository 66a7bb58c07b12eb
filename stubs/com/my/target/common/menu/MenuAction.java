// Stand-in for the myTarget SDK's ad-choices MenuAction (plain: holds nothing).
package com.my.target.common.menu;

public class MenuAction {
}
