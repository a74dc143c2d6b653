/*
 * Marker annotation for types, kept at runtime so reflection can detect it; it carries no
 * attributes.
 */
package com.syrirel.teach.commons.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NoCache {

}
