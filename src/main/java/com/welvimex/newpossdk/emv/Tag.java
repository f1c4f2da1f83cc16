/*
 * Runtime field annotation giving an EMV tag number and a buffer size (defaults 0 and 256), read
 * by PBOCTool through reflection.
 */
package com.welvimex.newpossdk.emv;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Tag {
    int tag() default 0;
    int maxLength() default 256;
}
