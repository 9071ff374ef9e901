// plain stand-in for firebase-encoders internals (the settings a JSON encoder context is made with)
package encoder;

public final class EncoderConfig {
    public final String indent;
    public final String separator;
    public final boolean nullValues;
    public final String objectPrefix;

    public EncoderConfig(String indent, String separator, boolean nullValues, String objectPrefix) {
        this.indent = indent;
        this.separator = separator;
        this.nullValues = nullValues;
        this.objectPrefix = objectPrefix;
    }
}
