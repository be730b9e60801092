/*
 * Kinds of token ApiUtility.SetTokenType can attach; NONE clears it.
 */
package weldetro.netpoint.weldetro.utility;

public enum BearerTokenType {
    API_KEY,
    ACTIVE_USER,
    ACTIVE_PRAKTIJK,
    NONE
}
