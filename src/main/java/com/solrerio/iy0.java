package com.solrerio;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where a coroutine's code came from: class, file, suspension lines and method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface iy0 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
