/*
 * Declares a marker annotation with no members, kept at runtime for reflection.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

@Retention(AnnotationRetention.RUNTIME)
annotation class NoArgument
