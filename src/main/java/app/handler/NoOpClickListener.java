/*
 * Accepts clicks and does nothing with them; it keeps no state.
 */
package app.handler;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener() {
    }

    // Intentionally empty
    @Override
    public final void onClick(View view) {
    }
}
