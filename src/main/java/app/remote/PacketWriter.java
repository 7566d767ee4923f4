/*
 * Writes remote-command packets. As a RemoteCommandVisitor, each handleFlags call writes a flags
 * packet, and writeTerminator writes the end marker that CommandPacketReader answers with false.
 */
package app.remote;

import java.io.IOException;
import java.io.OutputStream;

public class PacketWriter
    extends packet.AbstractPacketWriter
    implements RemoteCommandVisitor {
    
    /**
     * Leading bytes that CommandPacketReader switches on, so both sides must use the same values.
     */
    public static final byte
        FLAGS_PREFIX = 0x40,
        TERMINATOR = 0x20;

    public PacketWriter(final OutputStream out)
    throws IOException {
        super(out);
    }

    public void writeTerminator()
    throws IOException {
        out.writeByte(TERMINATOR);
    }

    @Override
    public void handleFlags(boolean tty, boolean sudo)
    throws IOException {
        out.writeByte(FLAGS_PREFIX);
        out.writeBoolean(tty);
        out.writeBoolean(sudo);
    }

}
