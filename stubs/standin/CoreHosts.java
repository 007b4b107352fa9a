/*
 * Part of the server stand-in (see Standin): the endpoints of the core jobs (account, home device list, Mine tab, feedback, log upload, version file).
 */
package standin;

final class CoreHosts {
    private CoreHosts() {
    }

    static void register() {
    }
}
