/*
 * Declares a public class in the album package with no fields or methods.
 */
package com.meldenix.cloud.ui.album;

public class ProviderUtil {

}
