// plain stand-in for TUIKit internals (listener callback)
package emitter;

public interface Emitter {
    interface Callback {
        void invoke(Object object);
    }
}
