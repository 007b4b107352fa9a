package com.meldenix.cloud.ui.starry.meeting.network.core;

/**
 * 无网络异常
 */

public class NoNetworkException extends Exception {
}
