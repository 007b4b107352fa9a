/*
 * Marks the parameter whose String argument is sent as the request body; the proxy allows it only
 * on POST methods.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface MiaoHttpBody {
}
