/*
 * Runtime-retained annotation for types and fields, naming a Class in value and carrying a
 * nullSafe flag that defaults to true.
 */
package c.b.e.z;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface a_2 {

    boolean nullSafe() default true;

    Class<?> value();
}
