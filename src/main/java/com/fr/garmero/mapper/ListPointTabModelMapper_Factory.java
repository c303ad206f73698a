/*
 * Hands Dagger a fresh ListPointTabModelMapper from the no-argument constructor on each get()
 * call, through one shared factory object that create() returns.
 */
package com.fr.garmero.mapper;

import dagger.internal.Factory;

public final class ListPointTabModelMapper_Factory implements Factory<ListPointTabModelMapper> {
  @Override
  public ListPointTabModelMapper get() {
    return newInstance();
  }

  public static ListPointTabModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListPointTabModelMapper newInstance() {
    return new ListPointTabModelMapper();
  }

  /**
   * The JVM builds this instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ListPointTabModelMapper_Factory INSTANCE = new ListPointTabModelMapper_Factory();
  }
}
