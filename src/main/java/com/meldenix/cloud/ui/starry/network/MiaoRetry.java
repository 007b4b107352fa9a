/*
 * Method annotation read at runtime whose flag defaults to true, so a bare use reads as true.
 */
package com.meldenix.cloud.ui.starry.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MiaoRetry {
    boolean value() default true;
}
