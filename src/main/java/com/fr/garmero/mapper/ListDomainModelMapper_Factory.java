/*
 * Hands Dagger a fresh ListDomainModelMapper from the no-argument constructor on each get() call,
 * through one shared factory object that create() returns.
 */
package com.fr.garmero.mapper;

import dagger.internal.Factory;

public final class ListDomainModelMapper_Factory implements Factory<ListDomainModelMapper> {
  @Override
  public ListDomainModelMapper get() {
    return newInstance();
  }

  public static ListDomainModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListDomainModelMapper newInstance() {
    return new ListDomainModelMapper();
  }

  /**
   * The JVM builds this instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ListDomainModelMapper_Factory INSTANCE = new ListDomainModelMapper_Factory();
  }
}
