/*
 * Callbacks that switch a fragment between the login overlay, the PIN overlay and its content.
 */
package weldetro.netpoint.weldetro.ui.base;

public interface ILoginCheckFragment {
    void showLoginFailed(int tries);
    void showLoginScreen();
    void showAuthScreen();
    void unhideContent();
    void hideContent();
}
