/*
 * Fills fields marked @InjectValue with values loaded from application.properties on the
 * classpath. The constructor reads that file once into props, and each later configure call only
 * reads from it. configure scans only the object's own declared fields, so annotated fields
 * inherited from superclasses are not filled.
 */
package org.di.configurators;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Properties;

import org.di.ApplicationContext;
import org.di.annotations.InjectValue;

public class InjectValueAnnotationObjectConfigurator implements ObjectConfigurator {
    private Properties props;

    public InjectValueAnnotationObjectConfigurator() throws IOException {
        // If the resource is absent, getResource returns null and openStream below throws, so
        // construction fails.
        URL appConfig = getClass().getClassLoader().getResource("application.properties");
        System.out.println(appConfig);

        props = new Properties();
        try (InputStream in = appConfig.openStream()) {
            props.load(in);
        }
    }

    @Override
    public void configure(Object o, ApplicationContext context) {
        Class<?> cl = o.getClass();
        for (Field field : cl.getDeclaredFields()) {
            InjectValue annotation = field.getAnnotation(InjectValue.class);
            if (annotation != null) {
                field.setAccessible(true);
                // Without an explicit key the field name is used as the property key
                String val = annotation.value().isEmpty() ? props.getProperty(field.getName()) : props.getProperty(annotation.value());
                try {
                    // A key missing from props yields null, which is assigned as is; a non-String
                    // field type makes set throw IllegalArgumentException.
                    field.set(o, val);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
