/*
 * Handles one request given its id and flags, fills in the response, and returns an int.
 */
package app.remote;

import message.Response;

public interface RequestDispatcher {

    public int dispatch(long id, String request, int flags, Response response);

}
