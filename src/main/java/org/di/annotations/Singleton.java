/*
 * Runtime-retained annotation without a @Target, so most declarations may carry it.
 */
package org.di.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Singleton {}
