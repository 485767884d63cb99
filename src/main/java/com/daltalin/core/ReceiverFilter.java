/*
 * Runtime-visible filter read from a receiver's receive method. Any empty array imposes no
 * constraint.
 */
package com.daltalin.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReceiverFilter {
  String[] action() default {};

  String[] mimeType() default {};

  String[] path() default {};

  String[] scheme() default {};
}
