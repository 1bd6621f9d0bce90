/*
 * Two rank ladders, each pairing an ascending threshold array with string and drawable resource
 * arrays of the same length, indexed by level. The companion's static functions turn a count into
 * a level and a level into its name, icon or threshold; only level guards its range.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.model

import android.content.Context
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R

/**
 * The reader rank (opened comics) and the patron rank (coffees). Level i is reached at
 * thresholds[i]; level 0 at a count of 0.
 */
enum class Rank(val thresholds: IntArray, private val names: IntArray, private val icons: IntArray) {
    /**
     * 100 or more opened comics reach level 6, the last.
     */
    READER(
        intArrayOf(0, 1, 5, 10, 25, 50, 100),
        intArrayOf(R.string.rank_reader_0, R.string.rank_reader_1, R.string.rank_reader_2, R.string.rank_reader_3,
            R.string.rank_reader_4, R.string.rank_reader_5, R.string.rank_reader_6),
        intArrayOf(R.drawable.ic_rank_reader_0, R.drawable.ic_rank_reader_1, R.drawable.ic_rank_reader_2,
            R.drawable.ic_rank_reader_3, R.drawable.ic_rank_reader_4, R.drawable.ic_rank_reader_5, R.drawable.ic_rank_reader_6)
    ),
    /**
     * 20 coffees or more reach level 4, the top.
     */
    PATRON(
        intArrayOf(0, 1, 5, 10, 20),
        intArrayOf(R.string.rank_patron_0, R.string.rank_patron_1, R.string.rank_patron_2, R.string.rank_patron_3,
            R.string.rank_patron_4),
        intArrayOf(R.drawable.ic_rank_patron_0, R.drawable.ic_rank_patron_1, R.drawable.ic_rank_patron_2,
            R.drawable.ic_rank_patron_3, R.drawable.ic_rank_patron_4)
    );

    /**
     * level needs ascending thresholds; a negative count matches none, and indexOfLast's -1
     * becomes level 0. The other functions need a level from 0 to thresholds.size - 1.
     */
    companion object {
        /** The highest level whose threshold count reaches, e.g. READER with 7 opened comics is level 2. */
        @JvmStatic
        fun level(rank: Rank, count: Int): Int = rank.thresholds.indexOfLast { count >= it }.coerceAtLeast(0)

        @JvmStatic
        fun name(rank: Rank, context: Context, level: Int): String = context.getString(rank.names[level])

        @JvmStatic
        fun icon(rank: Rank, level: Int): Int = rank.icons[level]

        /**
         * With 5 patron thresholds, level 4 is the maximum.
         */
        @JvmStatic
        fun isMaxLevel(rank: Rank, level: Int): Boolean = level >= rank.thresholds.size - 1

        /**
         * level + 1 is a valid argument only while isMaxLevel is false.
         */
        @JvmStatic
        fun threshold(rank: Rank, level: Int): Int = rank.thresholds[level]
    }
}
