/*
 * Parameter annotation naming a request header; the argument's string value becomes that header,
 * or an empty string when null.
 */
package com.meldenix.cloud.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface MiaoHttpHeader {
    String value();
}
