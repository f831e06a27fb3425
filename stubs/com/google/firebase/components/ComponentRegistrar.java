// Stands in for Firebase's ComponentRegistrar (no Firebase dependency here): a source of components.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
