/*
 * Names a request parameter, sent in the query string for GET or in the form map for POST; null
 * arguments are sent as empty strings.
 */
package com.meldenix.cloud.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface MiaoHttpParam {
    String value();

    boolean json() default false;
}
