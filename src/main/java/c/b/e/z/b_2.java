/*
 * Documented, runtime-retained annotation for fields and methods, with a required String value and
 * optional alternate strings that default to an empty array.
 */
package c.b.e.z;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {

    String[] alternate() default {};

    String value();
}
