/*
 * Parameter annotation read at runtime; value is required, and json is false unless a use sets it
 * true.
 */
package com.meldenix.cloud.ui.starry.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface MiaoHttpParam {
    String value();

    boolean json() default false;
}
