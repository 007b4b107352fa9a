/*
 * Marks a method as a POST request, with its value appended to the base URL; it is the only method
 * kind allowed a MiaoHttpBody parameter.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MiaoHttpPost {

    String value();
}
