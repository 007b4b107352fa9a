/*
 * Checked exception with no fields or constructors of its own, carrying only its type.
 */
package com.meldenix.cloud.ui.starry.network;

public class NoNetworkException extends Exception {
}
