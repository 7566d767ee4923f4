/*
 * Adds receiving a channel and shutting down to request dispatch.
 */
package app.remote;

public interface ChannelService
    extends RequestDispatcher {

    public void setChannel(Channel channel)
    throws Exception;

    public void shutdown();

}
