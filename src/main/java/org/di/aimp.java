/*
 * Component implementing Marker; its constructor prints field s, which is marked for injection
 * under key 123.
 */
package org.di;

import org.di.annotations.Component;
import org.di.annotations.InjectValue;

@Component
public class aimp implements Marker {
    @InjectValue("123")
    String s;

    aimp(){
        System.out.println(s);
    }
}
