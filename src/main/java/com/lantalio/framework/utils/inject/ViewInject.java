package com.lantalio.framework.utils.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field gets the view of this id from com.lantalio.utils.inject.ViewInjector; value and id
 * name the same thing. A missing view leaves the field null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int value() default 0;

    int id() default 0;
}
