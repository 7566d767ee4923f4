/*
 * Base for channel services that keeps the channel passed to setChannel and makes random hex
 * strings from one shared generator.
 */
package app.remote;

import java.util.Random;

public abstract class AbstractSessionHandle
    implements ChannelService {

    /**
     * Gives one to eight lowercase hex digits; a negative int gives all eight.
     */
    public static String randomHex() {
        return Integer.toHexString(RANDOM.nextInt());
    }

    public static final Random RANDOM = new Random();



    public Channel channel;

    @Override
    public void setChannel(Channel channel)
    throws Exception {
        this.channel = channel;
    }

}
