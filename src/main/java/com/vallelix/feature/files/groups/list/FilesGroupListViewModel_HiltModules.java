/*
 * Container for FilesGroupListViewModel's Dagger modules: BindsModule declares the view model as a
 * ViewModel, and KeyModule.provide always returns true; all three constructors are private.
 */
package com.vallelix.feature.files.groups.list;

import androidx.lifecycle.ViewModel;

public final class FilesGroupListViewModel_HiltModules {
	public abstract static class BindsModule {
		private BindsModule() {}

		public abstract ViewModel binds(FilesGroupListViewModel vm);
	}

	public static final class KeyModule {
		private KeyModule() {}

		public static boolean provide() {
			return true;
		}
	}

	private FilesGroupListViewModel_HiltModules() {}
}
