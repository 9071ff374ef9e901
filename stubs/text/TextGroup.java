// plain stand-in for ExoPlayer internals (CueGroup, under the name the app's copied onCues lambda uses)
package text;

public final class TextGroup {
}
