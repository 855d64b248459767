/*
 * Hook that configures a given object, with access to the application context.
 */
package org.di.configurators;

import org.di.ApplicationContext;

public interface ObjectConfigurator {
    void configure(Object o, ApplicationContext context);
}
