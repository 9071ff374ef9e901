// plain stand-in for Firebase internals (firebase-components ComponentContainer; f = setOf)
package o9;

import java.util.Set;

public interface u_2 {
    <T> Set<T> f(Class<T> type);
}
