/*
 * Gives the placeholder name whose {value} in the request URL is replaced by the String argument;
 * a null argument becomes empty text.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * url
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface MiaoHttpPath {
    String value();
}
