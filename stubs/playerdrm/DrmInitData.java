// plain stand-in for ExoPlayer internals (DrmInitData)
package playerdrm;

public class DrmInitData {
}
