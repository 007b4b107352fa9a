/*
 * Parameter annotation retained at runtime, so reflection can read its value, which every use must
 * supply.
 */
package com.meldenix.cloud.ui.starry.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface MiaoHttpHeader {
    String value();
}
