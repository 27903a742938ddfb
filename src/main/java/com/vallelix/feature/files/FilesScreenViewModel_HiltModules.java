/*
 * Holds two nested module classes for FilesScreenViewModel: BindsModule declares it as a
 * ViewModel, and KeyModule returns a constant true; none of the three classes can be instantiated.
 */
package com.vallelix.feature.files;

import androidx.lifecycle.ViewModel;

public final class FilesScreenViewModel_HiltModules {
	public abstract static class BindsModule {
		private BindsModule() {}

		public abstract ViewModel binds(FilesScreenViewModel vm);
	}

	public static final class KeyModule {
		private KeyModule() {}

		public static boolean provide() {
			return true;
		}
	}

	private FilesScreenViewModel_HiltModules() {}
}
