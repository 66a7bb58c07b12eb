package app.calc

import java.io.FileOutputStream
import java.io.OutputStream

/* Output stream over a file whose close() leaves the file open. */
class FileSink(@JvmField val fileStream: FileOutputStream) : OutputStream() {
    override fun flush() { fileStream.flush() }
    override fun write(b: ByteArray) { fileStream.write(b) }
    override fun write(value: Int) { fileStream.write(value) }
    override fun write(bytes: ByteArray, off: Int, len: Int) { fileStream.write(bytes, off, len) }
    /**
     * Closing this wrapper never closes fileStream, so whoever opened it must close it.
     */
    override fun close() {}
}
