/*
 * Names a request parameter. Its argument is turned into a string, or serialized with Gson when
 * json is true, and a null argument is dropped.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface MiaoHttpParam {
    // 传递 若 并非基本数据类型 传入 true 则用 json传递
    boolean json() default false;

    String value();
}
