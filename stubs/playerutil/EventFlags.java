// plain stand-in for ExoPlayer internals (FlagSet)
package playerutil;

public final class EventFlags {
}
