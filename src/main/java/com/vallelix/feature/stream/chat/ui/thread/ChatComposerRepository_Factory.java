/*
 * Supplies ChatComposerRepository instances that need no dependencies. get() calls newInstance,
 * which constructs a new repository each time, while create() hands back the single factory stored
 * in InstanceHolder.
 */
package com.vallelix.feature.stream.chat.ui.thread;

import dagger.internal.Provider;

public final class ChatComposerRepository_Factory implements Provider<ChatComposerRepository> {
  @Override
  public ChatComposerRepository get() {
    return newInstance();
  }

  public static ChatComposerRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatComposerRepository newInstance() {
    return new ChatComposerRepository();
  }

  private static final class InstanceHolder {
    static final ChatComposerRepository_Factory INSTANCE = new ChatComposerRepository_Factory();
  }
}
