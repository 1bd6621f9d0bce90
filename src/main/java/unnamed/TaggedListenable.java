/*
 * Contract for objects carrying a string tag and accepting a SqlBinder listener.
 */
package unnamed;

public interface TaggedListenable {
    void setListener(SqlBinder listener);

    String getTag();
}
