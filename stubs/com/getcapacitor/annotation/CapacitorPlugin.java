// Stand-in for Capacitor's Android runtime (com.getcapacitor): the plugin annotation.
package com.getcapacitor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CapacitorPlugin {
    /** The name the web side calls the plugin by. */
    String name() default "";
}
