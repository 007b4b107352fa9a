/*
 * Thrown by synchronous proxy calls when the device reports no network connection.
 */
package com.meldenix.cloud.network.core;

public class NoNetworkException extends Exception {
}
