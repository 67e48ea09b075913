// Stand-in for the ad SDK's listener of one ad slot.
package ad;

public interface AdListener {
    void loadFail();

    void onShow();

    void onClick();

    void onClose();
}
