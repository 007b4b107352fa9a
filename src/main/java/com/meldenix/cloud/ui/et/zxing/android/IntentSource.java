/*
 * Enum of four constants, one of them NONE.
 */
package com.meldenix.cloud.ui.et.zxing.android;

public enum IntentSource {
  NATIVE_APP_INTENT, PRODUCT_SEARCH_LINK, ZXING_LINK, NONE
}
