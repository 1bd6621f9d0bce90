/*
 * Holds a named, serializable collection of books, each identified by a SHA-1 string and stamped
 * with the time it was added. At construction the collection takes its id from a persistent
 * counter in AppSettings, so each new instance uses up one value. Adding a SHA-1 that is already
 * present is ignored. Collections compare by id, creation date, name and book list, while entries
 * compare by SHA-1 alone.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.model

import java.io.Serializable
import unnamed.AppSettings

class BookCollection(
    /** Имя коллекции */
    var name: String
) : Serializable {
    /** Уникальный идентификатор коллекции */
    val id: Int = AppSettings.getInstance().let { settings ->
        val count = settings.bookCollectionIdCounter
        // With the counter at 5, this collection gets id 5 and the saved counter becomes 6. Java
        // deserialization does not run initializers of a Serializable class, so a restored
        // collection keeps its stored id.
        settings.bookCollectionIdCounter = count + 1
        settings.saveInt(count + 1, "PREF_BOOK_COLLECTION_ID_COUNTER")
        count
    }

    /** Дата создания коллекции */
    val creationDate: Long = System.currentTimeMillis()

    /**
     * Записи о книгах в коллекции:
     * SHA-1 хэш файла книги и дата добавления книги в коллекцию
     */
    private val books: MutableList<Item> = mutableListOf()

    /**
     * Returns the backing list itself, typed as read-only, so callers see later additions and
     * removals.
     */
    fun getBooks(): List<Item> = books

    val booksCount: Int
        get() = books.size

    data class Item(
        val sha1: String,
        val dateAdded: Long,
    ) : Serializable {
        // Записи сравниваются только по SHA-1
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            return sha1 == other.sha1
        }

        override fun hashCode(): Int = sha1.hashCode()

        companion object {
            private const val serialVersionUID: Long = 2006L
        }
    }

    private fun findBook(sha1: String): Item? = books.find { it.sha1 == sha1 }

    fun hasBook(sha1: String): Boolean = books.any { it.sha1 == sha1 }

    fun addBook(sha1: String) {
        // A duplicate keeps the dateAdded of its first addition.
        if (hasBook(sha1)) return
        val item = Item(sha1 = sha1, dateAdded = System.currentTimeMillis())
        books.add(item)
    }

    fun addBooks(books: List<String>) {
        books.forEach { addBook(it) }
    }

    fun removeBook(sha1: String) {
        // Does nothing when the SHA-1 is absent.
        books.removeIf { it.sha1 == sha1 }
    }

    fun isEmpty(): Boolean = books.isEmpty()

    /**
     * Returns 0 for a book that is not in the collection.
     */
    fun findDateAdded(sha1: String): Long = findBook(sha1)?.dateAdded ?: 0L

    /**
     * The book lists compare in order using Item.equals, so lists that differ only in dates added
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
                || other is BookCollection
                && id == other.id
                && creationDate == other.creationDate
                && name == other.name
                && books == other.books
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + books.hashCode()
        return result
    }

    companion object {
        private const val serialVersionUID: Long = 2005L
    }
}
