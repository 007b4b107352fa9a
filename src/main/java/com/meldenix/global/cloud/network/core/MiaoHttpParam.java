/*
 * Marks a method parameter with a name string, kept at RUNTIME so reflection can read it while the
 * app runs.
 */
package com.meldenix.global.cloud.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface MiaoHttpParam {
    String name();
}
