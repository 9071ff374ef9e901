// plain stand-in for ExoPlayer's util.ParsableByteArray under the name the app's copied PgsDecoder uses (field-style; only the members it calls).
package g7;

public final class UserEvent {

    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(int limit) {
        wrap(limit, data.length < limit ? new byte[limit] : data);
    }

    public void wrap(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /**
     * Unchecked here, as is skipBytes; ExoPlayer rejects positions below zero or past the limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }

    public void readBytes(int offset, int length, byte[] buffer) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | readUnsignedShort();
    }
}
