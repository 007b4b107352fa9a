/*
 * Part of the server stand-in (see Standin): the endpoints of AuraMate, Aura and the push node.
 */
package standin;

final class AuraHosts {
    private AuraHosts() {
    }

    static void register() {
    }
}
