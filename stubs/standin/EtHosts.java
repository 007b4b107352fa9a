/*
 * Part of the server stand-in (see Standin): the endpoints of notebooks, handwriting and the ET scanner.
 */
package standin;

final class EtHosts {
    private EtHosts() {
    }

    static void register() {
    }
}
