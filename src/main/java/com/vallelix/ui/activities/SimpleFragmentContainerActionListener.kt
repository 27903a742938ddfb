package com.vallelix.ui.activities

import com.vallelix.ui.view.FabAction

/**
 * Gives no-op defaults so implementers override only the callbacks they need.
 */
interface SimpleFragmentContainerActionListener : FragmentContainerActionListener {
    /**
     * Back presses are left unhandled by default.
     */
    override fun onBackPressed() = false

    override fun onShown() {
        // Nothing to do here. subclasses can use this if needed
    }

    override fun onReshown() {
        // Nothing to do here. subclasses can use this if needed
    }

    /**
     * Returning false leaves the key event to other handlers.
     */
    override fun onKeyUp(keyCode: Int) = false

    override fun onFabClicked(fabAction: FabAction) {
        // Nothing to do here. subclasses can use this if needed
    }
}
