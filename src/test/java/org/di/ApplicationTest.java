/*
 * Exercises the container end to end: a context built from Main's package resolves interfaces to
 * @Component classes, injects fields, runs @PostConstruct after injection, shares @Singleton
 * instances, and rejects interfaces with no annotated implementation.
 */
package org.di;

import static org.junit.Assert.*;

import java.net.*;
import java.nio.file.*;

import org.di.annotations.*;
import org.di.configurators.*;
import org.junit.Test;

public class ApplicationTest {
    interface Service {}

    @Singleton
    @Component
    static class SingletonService implements Service {
        int started;

        @PostConstruct
        private void start() {
            started++;
        }
    }

    @Component
    static class Client {
        @Inject
        Service service;
        Service seen;
        @InjectValue
        String name;

        @PostConstruct
        void init() {
            seen = service;
        }
    }

    interface Unbacked {}

    static class Plain implements Unbacked {}

    /**
     * JUnit creates a new test instance per test method, so each test starts with an empty
     * singleton cache.
     */
    private final ApplicationContext context = Application.run(Main.class);

    @Test
    public void mainComponentGetsItsValue() {
        assertEquals("test value", context.getComponent(aimp.class).s);
        assertTrue(context.getComponent(Marker.class) instanceof aimp);
    }

    @Test
    public void readsPropertiesFromAFolderWithSpaces() throws Exception {
        URL[] path = {Files.createTempDirectory("a b").toUri().toURL(), new URL("file:target/classes/")};
        // Uses a loader with no parent and a temporary directory whose name contains a space;
        // instantiating the configurator through it must not throw.
        new URLClassLoader(path, null).loadClass(InjectValueAnnotationObjectConfigurator.class.getName()).getConstructor().newInstance();
    }

    @Test
    public void fieldNameIsTheKeyWhenNoneIsGiven() {
        assertEquals("test name", context.getComponent(Client.class).name);
    }

    @Test(expected = RuntimeException.class)
    public void interfaceWithoutComponentThrows() {
        // Plain implements Unbacked without @Component, so the candidate list is empty and
        // getComponent throws.
        context.getComponent(Unbacked.class);
    }

    @Test
    public void injectsThroughInterface() {
        assertTrue(context.getComponent(Client.class).service instanceof SingletonService);
    }

    @Test
    public void postConstructSeesInjectedField() {
        Client client = context.getComponent(Client.class);
        assertSame(client.service, client.seen);
    }

    @Test
    public void singletonIsSharedAndPlainIsNew() {
        Client first = context.getComponent(Client.class);
        Client second = context.getComponent(Client.class);
        // Client is not @Singleton, so each call creates a new one.
        assertNotSame(first, second);
        assertSame(first.service, second.service);
        // started stays 1 because the second call returns the cached SingletonService without
        // rerunning @PostConstruct.
        assertEquals(1, ((SingletonService) first.service).started);
    }
}
