// Stand-in for the Yandex Mobile Ads AdError (plain: holds nothing).
package com.yandex.mobile.ads.common;

public class AdError {
}
