/*
 * Builds an ApplicationContext whose scanner covers the main class's package and the configurator
 * package.
 */
package org.di;

import org.di.configurators.ObjectConfigurator;

public class Application {
    public static ApplicationContext run(Class<?> mainClass) {
        return new ApplicationContext(new JavaConfig(mainClass.getPackageName(), ObjectConfigurator.class.getPackageName()));
    }
}
