// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// A file the server serves as it is: placeholder images, H5 pages, uploads.
package anda.travel.stubserver;

import java.util.Base64;

public class ServedFile {

    /** A 1×1 PNG, the picture behind every image address the server hands out */
    public static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    public final String contentType;
    public final byte[] bytes;

    public ServedFile(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
