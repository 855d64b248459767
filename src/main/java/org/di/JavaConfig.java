/*
 * Supplies the reflection scanner over the given packages and lists implementations of an
 * interface that carry @Component, which ApplicationContext uses to resolve interface requests.
 */
package org.di;

import java.util.List;
import java.util.stream.Collectors;

import org.di.annotations.Component;
import org.reflections.Reflections;

public class JavaConfig implements Config {
    private final Reflections scanner;

    public JavaConfig(String... packagesToScan) {
        scanner = new Reflections((Object[]) packagesToScan);
    }

    @Override
    public <T> List<Class<? extends T>> getImplComponent(Class<T> interfaceClass) {
        // Subtypes lacking @Component are dropped, so a plain implementation never counts as a
        // candidate.
        return scanner.getSubTypesOf(interfaceClass).stream()
                .filter(cl -> cl.isAnnotationPresent(Component.class))
                .collect(Collectors.toList());
    }

    @Override
    public Reflections getScanner() {
        return scanner;
    }
}
