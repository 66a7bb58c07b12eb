// Stand-in for the myTarget SDK's NativeBanner (plain: holds nothing).
package com.my.target.nativeads.banners;

public class NativeBanner {
}
