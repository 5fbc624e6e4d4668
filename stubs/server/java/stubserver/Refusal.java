/*
 * Part of the stand-in for the app's REST server (which can't be had here): a request the server
 * refuses. It answers 400 with the JSON body {"status":400,"message":...}, which the app's
 * ServiceCallback parses and shows.
 */
package stubserver;

public class Refusal extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public Refusal(String message) {
        super(message);
    }
}
