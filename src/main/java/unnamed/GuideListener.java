/*
 * Callbacks a guidance screen implements, which AssistHost extends; each takes no arguments and
 * returns nothing.
 */
package unnamed;

/**
 * What the guidance panels ask of the screen that holds them.
 */
public interface GuideListener {
    void onBackRequest();

    void onFinishRequest();

    void onRasterLayoutChanged();

    void onRasterHidden();

    void onRasterShowStart();

    void onRasterTouched();

    void onPopupShow();

    void onDismissed();
}
