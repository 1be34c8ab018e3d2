package ads;

import android.os.Bundle;

/** Callbacks of a shown ad. */
public interface ShowCallback {
    void onDismissed(Bundle bundle);

    void onError(Bundle bundle);

    void onShown(Bundle bundle);
}
