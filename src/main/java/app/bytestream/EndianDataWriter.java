/*
 * Appends single bytes and 4-byte ints, in either byte order, to the buffer of a ByteBufferWriter.
 */
package app.bytestream;

import com.github.penfeizhou.animation.io.ByteBufferWriter;

import java.nio.ByteOrder;

/**支持端序的数据写入器
 * int:4字节*/
public class EndianDataWriter extends ByteBufferWriter {
    @Override
    public void reset(int size) {
        super.reset(size);
        //默认大端序
        this.byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public void write(byte b) { putByte(b); }

    /**写入小端序的int,4个字节*/
    public void writeLeInt(int value) {
        // Bytes go out one at a time, so this code fixes the order and the buffer's order does
        // not: 0x12345678 gives 78 56 34 12.
        write((byte) (value & 0xFF));
        write((byte) ((value >> 8) & 0xFF));
        write((byte) ((value >> 16) & 0xFF));
        write((byte) ((value >> 24) & 0xFF));
    }

    /**写入大端序的int,4个字节*/
    public void writeBeInt(int value) {
        write((byte) ((value >> 24) & 0xFF));
        write((byte) ((value >> 16) & 0xFF));
        write((byte) ((value >> 8) & 0xFF));
        write((byte) (value & 0xFF));
    }
}
