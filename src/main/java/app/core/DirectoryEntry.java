/*
 * Reads one fixed-size directory entry, a tag and a value each four bytes wide, at a computed
 * position in the data source, using the byte order given for the directory.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DirectoryEntry extends Directory.Entry {

  public DirectoryEntry(DataSource data, Directory.ByteOrderInfo byteOrderInfo, long baseOffset, int entryOffset)
      throws IOException {

    ByteBuffer entryBuf = ByteBuffer.allocate(4);
    entryBuf.order(byteOrderInfo.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Each entry takes 8 bytes, so with baseOffset 100 and entryOffset 3 the tag is read at 124
    // and the value at 128.
    long offset = baseOffset + (entryOffset * 8);
    tag = data.readValue(entryBuf, offset);
    value = data.readValue(entryBuf, offset + 4);
  }
}
