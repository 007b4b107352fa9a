/*
 * Declares only a private log tag constant, used by nothing in this file.
 */
package com.meldenix.cloud.ui.starry.meeting.widget.container

private const val TAG="DataAction"
