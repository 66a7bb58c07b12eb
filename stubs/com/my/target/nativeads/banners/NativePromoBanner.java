// Stand-in for the myTarget SDK's NativePromoBanner (plain: holds nothing).
package com.my.target.nativeads.banners;

public class NativePromoBanner {
}
