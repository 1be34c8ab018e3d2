package wrapper

import android.view.View

/** A control and the controller that switches it on and off. */
class ControlHost(@JvmField val controller: Controller, @JvmField val target: View) {
    class Controller {
        fun setEnabled(target: View, enabled: Boolean) {
            target.isEnabled = enabled
        }
    }
}
