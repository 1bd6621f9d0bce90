/*
 * An IOException subtype for format errors, created with or without a message.
 */
package unnamed;

import java.io.IOException;

public class FileFormatException extends IOException {
  public FileFormatException() {
  }

  public FileFormatException(String s) {
    super(s);
  }
}
