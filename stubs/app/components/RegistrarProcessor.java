// plain stand-in for Firebase internals (ComponentRegistrarProcessor)
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List process(ComponentRegistrar registrar);
}
