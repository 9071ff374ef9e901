// plain stand-in for firebase-components internals (LazySet: providers pending until the set is built)
package component;

import java.util.Set;

import inject.ValueSource;

public final class ProviderSet {
    public volatile Set<Object> values;
    public final Set<ValueSource> pending = java.util.concurrent.ConcurrentHashMap.newKeySet();
}
