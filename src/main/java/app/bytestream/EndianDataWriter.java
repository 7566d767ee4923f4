package app.bytestream;

import stream.BaseStreamWriter;

import java.nio.ByteOrder;

/**支持端序的数据写入器
 * int:4字节*/
public class EndianDataWriter extends BaseStreamWriter {
    @Override
    public void allocate(int size) {
        super.allocate(size);
        //默认大端序
        this.buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**写入小端序的int,4个字节*/
    public void writeLeInt(int value) {
        // Example: 0x01020304 is written as 04 03 02 01.
        write((byte) (value & 0xFF));
        write((byte) ((value >> 8) & 0xFF));
        write((byte) ((value >> 16) & 0xFF));
        write((byte) ((value >> 24) & 0xFF));
    }

    /**写入大端序的int,4个字节*/
    public void writeBeInt(int value) {
        // Example: 0x01020304 is written as 01 02 03 04.
        write((byte) ((value >> 24) & 0xFF));
        write((byte) ((value >> 16) & 0xFF));
        write((byte) ((value >> 8) & 0xFF));
        write((byte) (value & 0xFF));
    }
}
