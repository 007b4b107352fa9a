/*
 * Marks a proxy method as GET; its value is appended to the endpoint, and runtime retention lets
 * reflection find it.
 */
package com.meldenix.cloud.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MiaoHttpGet {
    String value();
}
