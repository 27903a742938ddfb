/*
 * Hands Dagger KnowledgeBaseRepository objects through one shared factory whose get() builds a
 * new, dependency-free repository on each call.
 */
package com.vallelix.storage.repository.knowledgebase;

import dagger.internal.Provider;

public final class KnowledgeBaseRepository_Factory implements Provider<KnowledgeBaseRepository> {
  @Override
  public KnowledgeBaseRepository get() {
    return newInstance();
  }

  public static KnowledgeBaseRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KnowledgeBaseRepository newInstance() {
    return new KnowledgeBaseRepository();
  }

  /**
   * The JVM initialises this holder, and so INSTANCE, only on create()'s first access, and does so
   * once.
   */
  private static final class InstanceHolder {
    static final KnowledgeBaseRepository_Factory INSTANCE = new KnowledgeBaseRepository_Factory();
  }
}
