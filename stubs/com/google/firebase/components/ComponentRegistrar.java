// plain stand-in for Firebase internals (ComponentRegistrar)
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
