/*
 * Deletes temporary image files from disk according to a lifecycle. setup takes a
 * TemporaryFileCleanup and registers this delegate as an observer of the owner. On create both
 * sets of files are removed. On destroy only the file-provider images are removed, and then the
 * delegate detaches itself.
 */
package com.vallelix.feature.main.delegates

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface TemporaryFileCleanup {
    fun deleteTempFileProviderImagesFromDisk()
    fun deleteTempImageFilesFromDisk()

    class TemporaryFileCleanupDelegate : DefaultLifecycleObserver {
        private var fileCleaner: TemporaryFileCleanup? = null

        override fun onPause(owner: LifecycleOwner) = super.onPause(owner)
        override fun onResume(owner: LifecycleOwner) = super.onResume(owner)
        override fun onStart(owner: LifecycleOwner) = super.onStart(owner)
        override fun onStop(owner: LifecycleOwner) = super.onStop(owner)
        override fun onCreate(owner: LifecycleOwner) {
            fileCleaner?.run {
                deleteTempFileProviderImagesFromDisk()
                deleteTempImageFilesFromDisk()
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            fileCleaner?.run {
                deleteTempFileProviderImagesFromDisk()
            }
            // Removing the observer and clearing fileCleaner stops the delegate from keeping the
            // cleaner after the owner is destroyed.
            owner.lifecycle.removeObserver(observer = this)
            fileCleaner = null
        }

        fun setup(
            owner: LifecycleOwner,
            temporaryFileCleanup: TemporaryFileCleanup
        ) {
            fileCleaner = temporaryFileCleanup
            // addObserver replays events up to the owner's current state, so onCreate still runs
            // when setup is called late.
            owner.lifecycle.addObserver(observer = this)
        }
    }
}
