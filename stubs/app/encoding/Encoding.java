// plain stand-in for datatransport internals (Encoding)
package app.encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
