/*
 * Packs values into content URIs and cursors so results can pass through a ContentResolver and its
 * provider. The caller builds a URI from an authority, a PathWrapper path and optional query
 * parameters, then reads a one-column MatrixCursor holding either text parsed into a primitive or
 * blobs of Java-serialized objects. A Boolean can also travel as the URI path itself, resultTrue
 * or resultFalse, which booleanMatcher decodes. update and delete treat the returned row count as
 * a status code.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

private const val TAG = "ProviderUtil"

private const val BOOLEAN_AUTHORITY = "com.meldenix.starry.device.boolean"

val PATH_RESULT_FALSE = PathWrapper("resultFalse", 100)

val PATH_RESULT_TRUE = PathWrapper("resultTrue", 101)

/**
 * Built on first use. It knows only BOOLEAN_AUTHORITY, so a URI with any other authority falls to
 * the else branch of getBooleanResult.
 */
private val booleanMatcher by lazy {
    UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(BOOLEAN_AUTHORITY, PATH_RESULT_FALSE.path, PATH_RESULT_FALSE.code)
        addURI(BOOLEAN_AUTHORITY, PATH_RESULT_TRUE.path, PATH_RESULT_TRUE.code)
    }
}

fun ContentResolver.query(
    authority: String,
    pathWrapper: PathWrapper,
    vararg params: Pair<String, String?>
): Cursor? {
    return query(makeUri(authority, pathWrapper, *params), null, null, null, null)
}

fun ContentResolver.update(
    authority: String,
    pathWrapper: PathWrapper,
    cv: ContentValues,
): Boolean {
    Log.d(TAG, "ContentResolver.update: ${pathWrapper.path}")
    // True only when the provider returns exactly 101, the code of PATH_RESULT_TRUE; a real row
    // count such as 1 gives false.
    return update(makeUri(authority, pathWrapper), cv, null, null).also {
        Log.d(TAG, "ContentResolver.update result: $it")
    } == PATH_RESULT_TRUE.code
}

/**
 * Uses the same status rule as update: only a returned 101 counts as success.
 */
fun ContentResolver.delete(uri: Uri) =
    delete(uri, null, null) == PATH_RESULT_TRUE.code

fun makeUri(
    authority: String,
    pathWrapper: PathWrapper,
    vararg params: Pair<String, String?>
): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(authority)
        .appendPath(pathWrapper.path)
        .apply {
            // Query parameters with a null value are skipped
            params.forEach {
                if (it.second != null) appendQueryParameter(it.first, it.second)
            }
        }.build()
}

fun makeUri(authority: String, result: Boolean): Uri {
    return makeUri(authority, getBooleanPathWrapper(result))
}

fun getBooleanPathWrapper(result: Boolean): PathWrapper {
    return if (result) PATH_RESULT_TRUE else PATH_RESULT_FALSE
}

const val COLUMN_NAME_STRING = "colString"
const val COLUMN_NAME_OBJ_BLOB = "objBlob"
const val CONTENT = "content"

fun <T : Serializable> entityToCursorBlob(entity: T): Cursor {
    return MatrixCursor(arrayOf(COLUMN_NAME_OBJ_BLOB)).apply {
        val byteArray = ByteArrayOutputStream()
        ObjectOutputStream(byteArray).use {
            it.writeObject(entity)
            it.flush()
        }
        addRow(arrayOf(byteArray.toByteArray()))
    }
}

fun <T : Serializable> entityToCursorBlob(entities: List<T>): Cursor {
    // An empty list yields a cursor with no columns and no rows, which toListBlob reads back as an
    // empty list.
    if (entities.isEmpty()) return MatrixCursor(arrayOf())
    return MatrixCursor(arrayOf(COLUMN_NAME_OBJ_BLOB)).apply {
        entities.forEach { obj ->
            val byteArray = ByteArrayOutputStream()
            ObjectOutputStream(byteArray).use {
                it.writeObject(obj)
                it.flush()
            }
            addRow(arrayOf(byteArray.toByteArray()))
        }
    }
}

fun stringToCursor(string: String): Cursor {
    return MatrixCursor(arrayOf(COLUMN_NAME_STRING)).apply { addRow(arrayOf(string)) }
}

fun booleanToCursor(result: Boolean): Cursor {
    return stringToCursor(result.toString())
}

/**
 * With autoToFirst false, the caller must already have placed the cursor on the row to read.
 */
fun Cursor.getString(autoToFirst: Boolean = true): String {
    if (autoToFirst)
        moveToFirst()
    return this.getString(getColumnIndex(COLUMN_NAME_STRING))
}

fun Cursor.getBoolean(autoToFirst: Boolean = true): Boolean {
    // Any text other than "true", ignoring case, gives false rather than an error.
    return this.getString(autoToFirst = autoToFirst).toBoolean()
}

fun Cursor.getInt(autoToFirst: Boolean = true): Int {
    // Throws NumberFormatException when the column text is not a valid number; the other numeric
    // readers behave the same way.
    return this.getString(autoToFirst = autoToFirst).toInt()
}

fun Cursor.getLong(autoToFirst: Boolean = true): Long {
    return this.getString(autoToFirst = autoToFirst).toLong()
}

fun Cursor.getFloat(autoToFirst: Boolean = true): Float {
    return this.getString(autoToFirst = autoToFirst).toFloat()
}

fun Cursor.getDouble(autoToFirst: Boolean = true): Double {
    return this.getString(autoToFirst = autoToFirst).toDouble()
}

/**
 * Reads only the first row. Because T is reified, the cast is checked at runtime, and a mismatched
 * top-level class throws ClassCastException.
 */
inline fun <reified T> Cursor.toEntityBlob(): T {
    moveToFirst()
    val data = this@toEntityBlob.getBlob(getColumnIndex(COLUMN_NAME_OBJ_BLOB))
    ObjectInputStream(ByteArrayInputStream(data)).use {
        return it.readObject() as T
    }
}

fun <T> Cursor.toListBlob(): List<T> {
    val result = mutableListOf<T>()
    // Starts from the cursor's current position. A fresh cursor at position -1 yields every row,
    // but one already moved skips the rows before it.
    while (moveToNext()) {
        val data = this@toListBlob.getBlob(getColumnIndex(COLUMN_NAME_OBJ_BLOB))
        ObjectInputStream(ByteArrayInputStream(data)).use {
            @Suppress("UNCHECKED_CAST")
            result.add(it.readObject() as T)
        }
    }
    return result
}

fun Uri.getBooleanResult(): Boolean {
    // Query parameters play no part in the match, so true.toUri("k" to "v") still decodes to true.
    return when (booleanMatcher.match(this)) {
        PATH_RESULT_TRUE.code -> true
        PATH_RESULT_FALSE.code -> false
        else -> {
            Log.i(TAG, "无法从uri解析出Boolean结果: $this,使用[false]作为结果")
            false
        }
    }
}

fun Boolean.toUri(vararg params: Pair<String, String?>): Uri {
    return makeUri(BOOLEAN_AUTHORITY, getBooleanPathWrapper(this), *params)
}
