/*
 * Receives app-open ad outcomes; the manager sets handled before calling onComplete and ignores
 * handled callbacks.
 */
package app.openad;

public abstract class AdShowCallback
{
    public boolean handled = false ;
    public boolean isReady()
    {
        return false ;
    }

    public void onDismiss() {}

    public void onShowResult(boolean success) {};

    public abstract void onComplete(boolean success);
}
