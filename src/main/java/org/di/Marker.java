/*
 * Empty interface with no members, implemented by aimp.
 */
package org.di;

public interface Marker {
}
