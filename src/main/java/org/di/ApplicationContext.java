/*
 * Builds components by reflection: at construction it instantiates every ObjectConfigurator
 * subtype the scanner finds, and getComponent resolves an interface to its single @Component
 * implementation, creates it, lets each configurator fill it, runs its @PostConstruct methods and
 * caches @Singleton results. Configurators may call getComponent recursively, so dependencies are
 * complete before the outer @PostConstruct runs.
 */
package org.di;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.di.annotations.PostConstruct;
import org.di.annotations.Singleton;
import org.di.configurators.ObjectConfigurator;

public class ApplicationContext {
    private final Config config;
    private final List<ObjectConfigurator> configurators = new ArrayList<>();
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    public ApplicationContext(Config config) {
        this.config = config;
        for (Class<? extends ObjectConfigurator> cl : config.getScanner().getSubTypesOf(ObjectConfigurator.class)) {
            configurators.add(create(cl));
        }
    }

    public <T> T getComponent(Class<T> type) {
        Class<? extends T> impl = type;
        if (type.isInterface()) {
            List<Class<? extends T>> impls = config.getImplComponent(type);
            // Zero or several candidates both fail; two implementations give "2 @Component classes
            // implement ...".
            if (impls.size() != 1) {
                throw new RuntimeException(impls.size() + " @Component classes implement " + type.getName());
            }
            impl = impls.get(0);
        }
        if (singletons.containsKey(impl)) {
            return type.cast(singletons.get(impl));
        }
        T o = create(impl);
        for (ObjectConfigurator configurator : configurators) {
            configurator.configure(o, this);
        }
        // Runs after every configurator, so injected fields are already set; only methods declared
        // on impl itself are scanned, not inherited ones.
        for (Method method : impl.getDeclaredMethods()) {
            if (method.isAnnotationPresent(PostConstruct.class)) {
                method.setAccessible(true);
                try {
                    method.invoke(o);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Caching happens only after setup, so later calls get the prepared instance;
        // non-singletons are rebuilt on each call.
        if (impl.isAnnotationPresent(Singleton.class)) {
            singletons.put(impl, o);
        }
        return o;
    }

    private static <T> T create(Class<T> cl) {
        try {
            // Needs a no-argument constructor; setAccessible lets private ones work too.
            Constructor<T> constructor = cl.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
