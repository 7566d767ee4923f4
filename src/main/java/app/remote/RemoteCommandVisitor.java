/*
 * Callback for the tty and sudo flags, given to CommandPacketReader and implemented by
 * PacketWriter.
 */
package app.remote;

import java.io.IOException;

public interface RemoteCommandVisitor {

    public void handleFlags(boolean tty, boolean sudo)
    throws IOException;

}
