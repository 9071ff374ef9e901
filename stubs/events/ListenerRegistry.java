// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.util.ListenerSet events under other names)
package events;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    public interface Action extends ListenerSet.Event<Object> {
    }

    public interface KeyedAction extends ListenerSet.IterationFinishedEvent<Object> {
        void handle(Object listener, IntKeys keys);

        @Override
        default void invoke(Object listener, FlagSet flags) {
            handle(listener, new IntKeys(flags));
        }
    }
}
