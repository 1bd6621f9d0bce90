/*
 * Holds a byte code and formats itself through ValueFormatter.
 */
package unnamed;

import java.io.Serializable;

public abstract class CodedValue implements CodeProvider, Serializable {

    public final byte code;

    /**
     * Keeps the low eight bits: 300 becomes 44, 200 becomes -56.
     */
    public CodedValue(int code) { this.code = (byte) code; }

    @Override
    public final int getCode() { return code; }

    @Override
    public final String toString() {
        FormatterHolder.instance.getClass();
        return ValueFormatter.format(this);
    }
}
