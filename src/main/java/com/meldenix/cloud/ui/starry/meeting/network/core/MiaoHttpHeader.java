/*
 * Names a request header whose value is the annotated String argument; a null argument is sent as
 * an empty value.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * headers param
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface MiaoHttpHeader {
    String value();
}
