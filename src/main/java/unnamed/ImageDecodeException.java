package unnamed;

/** Page bytes that don't decode to a bitmap. */
public class ImageDecodeException extends Exception {
    public ImageDecodeException(String message) {
        super(message);
    }
}
