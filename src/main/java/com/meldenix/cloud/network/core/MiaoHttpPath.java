/*
 * Names a {placeholder} in the URL path; the argument replaces every occurrence, without URL
 * encoding.
 */
package com.meldenix.cloud.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface MiaoHttpPath {
    String value();
}
