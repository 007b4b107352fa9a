/*
 * Method annotation retained at runtime for reflection, carrying one required string value with no
 * default.
 */
package com.meldenix.cloud.ui.starry.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MiaoHttpPost {
    String value();
}
