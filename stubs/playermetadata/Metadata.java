// plain stand-in for ExoPlayer internals (Metadata)
package playermetadata;

public class Metadata {
}
