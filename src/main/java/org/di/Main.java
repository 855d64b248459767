/*
 * Starts the application context from Main's class, then requests the aimp component from it.
 */
package org.di;

import java.io.IOException;

public class Main {
    public static void main(String[] args) throws ClassNotFoundException, IOException {
        ApplicationContext context = Application.run(Main.class);
        context.getComponent(aimp.class);
    }
}
