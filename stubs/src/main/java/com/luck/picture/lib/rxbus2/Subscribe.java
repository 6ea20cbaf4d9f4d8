/*
 * Stand-in for PictureSelector 2.x's event bus (com.luck.picture.lib.rxbus2.Subscribe): marks a
 * method with one parameter as receiving the events RxBus posts of that parameter's type.
 */
package com.luck.picture.lib.rxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
