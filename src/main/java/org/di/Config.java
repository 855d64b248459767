/*
 * Contract for finding implementation classes of a type and exposing a Reflections scanner.
 */
package org.di;

import java.util.List;

import org.reflections.Reflections;

public interface Config {
    <T> List<Class<? extends T>> getImplComponent(Class<T> interfaceClass);

    Reflections getScanner();
}
