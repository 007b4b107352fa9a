/*
 * Part of the server stand-in (see Standin): the endpoints of Starry meetings.
 */
package standin;

final class StarryHosts {
    private StarryHosts() {
    }

    static void register() {
    }
}
