/*
 * Holds only a file-private log tag constant for display-data actions.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

private const val TAG = "DisplayDataAction"
