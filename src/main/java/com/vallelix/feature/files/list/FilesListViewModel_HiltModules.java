/*
 * Declares FilesListViewModel's Dagger modules: BindsModule types it as a ViewModel, and KeyModule
 * returns a fixed true; no class here can be instantiated.
 */
package com.vallelix.feature.files.list;

import androidx.lifecycle.ViewModel;

public final class FilesListViewModel_HiltModules {
	public abstract static class BindsModule {
		private BindsModule() {}

		public abstract ViewModel binds(FilesListViewModel vm);
	}

	public static final class KeyModule {
		private KeyModule() {}

		public static boolean provide() {
			return true;
		}
	}

	private FilesListViewModel_HiltModules() {}
}
