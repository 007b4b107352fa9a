/*
 * Method annotation whose value is passed as isRetry to the sync task; methods without it default
 * to true.
 */
package com.meldenix.cloud.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MiaoRetry {
    boolean value() default true;
}
