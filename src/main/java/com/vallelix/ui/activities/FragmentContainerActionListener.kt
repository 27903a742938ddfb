/*
 * Callbacks for being shown or reshown, FAB clicks, back and key-up presses, and configuration
 * updates.
 */
package com.vallelix.ui.activities

import com.vallelix.ui.view.FabAction

interface FragmentContainerActionListener {

    fun onShown()

    fun onReshown()

    fun onFabClicked(fabAction: FabAction)

    fun onBackPressed(): Boolean

    fun onUpdateRequired(receiver: ActivityConfigurationReceiver)

    fun onKeyUp(keyCode: Int): Boolean
}
