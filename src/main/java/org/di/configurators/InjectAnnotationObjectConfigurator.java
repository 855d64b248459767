/*
 * Fills each @Inject field declared on the object's runtime class with context.getComponent of the
 * field's declared type, so dependencies are built recursively through the same context.
 */
package org.di.configurators;

import java.lang.reflect.Field;

import org.di.ApplicationContext;
import org.di.annotations.Inject;

public class InjectAnnotationObjectConfigurator implements ObjectConfigurator {
    @Override
    public void configure(Object o, ApplicationContext context) {
        Class<?> cl = o.getClass();
        // Only fields of the runtime class itself are visited, not inherited ones.
        for (Field field : cl.getDeclaredFields()) {
            if (field.isAnnotationPresent(Inject.class)) {
                field.setAccessible(true);
                try {
                    field.set(o, context.getComponent(field.getType()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
