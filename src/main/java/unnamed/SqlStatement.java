/*
 * Holds a SQL string and its arguments, stored by 1-based position in parallel arrays of type
 * codes and values. setListener later replays them onto a SqlBinder. obtain reuses statements from
 * a shared pool, and release returns a statement to it. Access to the pool is synchronized on the
 * pool map.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class SqlStatement
implements TaggedListenable,
Closeable {
    /**
     * Maps an integer key to an idle statement. It is guarded by synchronizing on the map itself.
     */
    public static final TreeMap POOL = new TreeMap();
    public final String[] strings;
    public final byte[][] blobs;
    public volatile String sql;
    public int argCount;
    public final boolean large;
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;

    /**
     * Arrays get n + 1 slots, so positions 1 to n are usable and slot 0 is unused.
     */
    public SqlStatement(int n) {
        this.large = n != 0;
        int size = n + 1;
        this.types = new int[size];
        this.longs = new long[size];
        this.doubles = new double[size];
        this.strings = new String[size];
        this.blobs = new byte[size][];
    }

    /**
     * ceilingEntry takes the entry with the smallest key at or above n. For example, n = 0 takes
     * key 0 if present, otherwise key 1, while n = 2 finds nothing and builds a new statement.
     */
    public static SqlStatement obtain(int n, String query) {
        TreeMap pool = POOL;
        synchronized (pool) {
            Map.Entry entry = pool.ceilingEntry(n);
            if (entry != null) {
                pool.remove(entry.getKey());
                SqlStatement sq = (SqlStatement)entry.getValue();
                sq.sql = query;
                sq.argCount = n;
                return sq;
            }
        }
        SqlStatement sq = new SqlStatement(n);
        sq.sql = query;
        sq.argCount = n;
        return sq;
    }

    @Override
    public final String getTag() {
        return this.sql;
    }


    /**
     * Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob. Slots with any other code,
     * such as 0 for an unset slot, are skipped.
     */
    @Override
    public final void setListener(SqlBinder sqlBinder) {
        for (int i = 1; i <= this.argCount; ++i) {
            int n = this.types[i];
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 5) continue;
                            sqlBinder.bindBlob(i, this.blobs[i]);
                            continue;
                        }
                        sqlBinder.bindString(i, this.strings[i]);
                        continue;
                    }
                    double d = this.doubles[i];
                    ((SQLiteProgram)sqlBinder.program).bindDouble(i, d);
                    continue;
                }
                sqlBinder.bindLong(i, this.longs[i]);
                continue;
            }
            sqlBinder.bindNull(i);
        }
    }


    @Override
    public final void close() {
    }

    public final void bindLong(int n, long l) {
        this.types[n] = 2;
        this.longs[n] = l;
    }

    public final void bindNull(int n) {
        this.types[n] = 1;
    }

    public final void bindString(int n, String value) {
        this.types[n] = 4;
        this.strings[n] = value;
    }

    /**
     * The key is 1 for statements created with n other than 0, else 0. A statement already under
     * that key is replaced.
     */
    public final void release() {
        TreeMap pool = POOL;
        synchronized (pool) {
            pool.put(this.large ? 1 : 0, this);
            // When the pool grows past 15, entries are dropped from the highest keys down until 10
            // remain.
            if (pool.size() > 15) {
                int n = pool.size() - 10;
                Iterator iterator = pool.descendingKeySet().iterator();
                while (n-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
