// Stand-in for the Yandex Mobile Ads ImpressionData (plain: never produced, no ad is shown).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
