/*
 * Reads fixed-width integers in either byte order from a wrapped Reader and matches four-character
 * tags. All reads on one thread share one 4-byte scratch array, so each value is assembled before
 * the next read overwrites it.
 */
package app.bytestream;

import com.github.penfeizhou.animation.io.FilterReader;
import com.github.penfeizhou.animation.io.Reader;

import android.text.TextUtils;

import java.io.IOException;

public class EndianDataReader extends FilterReader {
    public EndianDataReader(Reader input) {
        super(input);
    }

    /** 工具缓冲区 */
    public static ThreadLocal<byte[]> buffer = new ThreadLocal<>();

    /**
     * 获取工具缓冲区
     */
    public static byte[] getBuffer() {
        byte[] bytes = buffer.get();
        if(bytes == null) {
            bytes = new byte[4];
            buffer.set(bytes);
        }

        return bytes;
    }

    /**
     * 读取小端字节序的int
     */
    public int readLeInt() throws IOException {
        byte[] bytes = getBuffer();
        read(bytes, 0, 4);
        // Byte 0 is the lowest byte, so bytes 01 00 00 00 give 1.
        return (bytes[0] & 0xff) |
                (bytes[1] & 0xff) << 8 |
                (bytes[2] & 0xff) << 16 |
                (bytes[3] & 0xff) << 24;
    }

    /**
     * 读取short，第一个字节为高位
     */
    public short readBeShort() throws IOException {
        byte[] bytes = getBuffer();
        read(bytes, 0, 2);
        // Bytes 12 34 give 0x1234.
        return (short) (bytes[1] & 0xff |
                (bytes[0] & 0xff) << 8);
    }

    /**
     * 匹配标签
     */
    public boolean matchTag(String tag) throws IOException {
        //长度不合法
        if(TextUtils.isEmpty(tag) || tag.length() != 4) {
            return false;
        }

        // An invalid tag consumes nothing, but a valid one consumes four bytes even on a mismatch,
        // and the first stream byte is compared with tag.charAt(0).
        int value = readLeInt();
        for(int i = 0; i < 4; i++) {
            //不匹配的字符会快速返回false
            if((0xff & (value >> i * 8)) != tag.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 读取大端字节序的int
     */
    public int readBeInt() throws IOException {
        byte[] bytes = getBuffer();
        read(bytes, 0, 4);
        // Byte 0 is the highest byte, so bytes 00 00 00 01 give 1.
        return (bytes[3] & 0xff) |
                (bytes[2] & 0xff) << 8 |
                (bytes[1] & 0xff) << 16 |
                (bytes[0] & 0xff) << 24;
    }
}
