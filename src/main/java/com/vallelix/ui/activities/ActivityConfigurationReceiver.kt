/*
 * Callback contract through which an ActivityConfiguration is pushed to its receiver.
 */
package com.vallelix.ui.activities

@Deprecated("Fragments will soon manage Toolbar themselves by using ToolbarViewModel.")
interface ActivityConfigurationReceiver {
    fun update(configuration: ActivityConfiguration)
}
