/*
 * Defines a javax.inject scope annotation, retained at runtime, under which an injector reuses one
 * instance per scope.
 */
package anda.travel.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@javax.inject.Scope
public @interface ApplicationScope {}
