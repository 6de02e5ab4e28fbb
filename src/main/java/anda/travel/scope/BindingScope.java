package anda.travel.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.b.e;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@e
public @interface BindingScope {
}
