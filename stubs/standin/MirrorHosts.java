/*
 * Part of the server stand-in (see Standin): the endpoints of the sitting device.
 */
package standin;

final class MirrorHosts {
    private MirrorHosts() {
    }

    static void register() {
    }
}
