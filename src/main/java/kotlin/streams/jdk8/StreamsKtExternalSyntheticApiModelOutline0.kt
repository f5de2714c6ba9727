/*
 * Static helpers that pass their arguments straight to JDK calls: a ClassValue lookup, the
 * FileSystemException and StringJoiner constructors, and an empty CompletableFuture.
 */
package kotlin.streams.jdk8

import java.nio.file.FileSystemException
import java.util.StringJoiner
import java.util.concurrent.CompletableFuture

object StreamsKtExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun getCached(o: ClassValue<*>, c: Class<*>): Any? {
        // ClassValue computes the value for a class on first request, then returns the cached one.
        return o.get(c)
    }

    @JvmStatic
    fun newFileSystemException(s: String?, s1: String?, s2: String?): FileSystemException {
        return FileSystemException(s, s1, s2)
    }

    @JvmStatic
    fun noOp() {}
    @JvmStatic
    fun newStringJoiner(sequence: CharSequence?, sequence1: CharSequence?, sequence2: CharSequence?): StringJoiner {
        // Arguments are delimiter, prefix, suffix, in that order; a null throws
        // NullPointerException.
        return StringJoiner(sequence, sequence1, sequence2)
    }

    @JvmStatic
    fun newCompletableFuture(): CompletableFuture<Any> {
        // The future starts incomplete until someone completes it.
        return CompletableFuture<Any>()
    }
}
