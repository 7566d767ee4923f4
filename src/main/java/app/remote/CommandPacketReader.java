/*
 * Reads the flags packet that PacketWriter writes and passes its two booleans to a visitor. Other
 * packet types go to the base reader. A visitor must be set with setVisitor before a flags packet
 * arrives.
 */
package app.remote;

import java.io.IOException;
import java.io.InputStream;

public class CommandPacketReader extends packet.AbstractPacketReader {

    public RemoteCommandVisitor visitor;

    public CommandPacketReader(final InputStream in) throws IOException {
        super(in);
    }

    /**
     * Reads the booleans in the order handleFlags writes them: tty first, then sudo.
     */
    public final void readFlags() throws IOException {
        if (visitor == null) {
            throw new IOException("No remote command visitor.");
        }
        final boolean tty = in.readBoolean();
        final boolean sudo = in.readBoolean();
        visitor.handleFlags(tty, sudo);
    }

    public void setVisitor(final RemoteCommandVisitor visitor) {
        this.visitor = visitor;
    }

    @Override
    public boolean handlePacket(byte b)
    throws IOException {
        switch (b) {
            case PacketWriter.FLAGS_PREFIX:
                readFlags();
                return true;
            // The terminator is reported as false, and nothing after it is read here.
            case PacketWriter.TERMINATOR:
                return false;
            default:
                return super.handlePacket(b);
        }
    }
    
}
