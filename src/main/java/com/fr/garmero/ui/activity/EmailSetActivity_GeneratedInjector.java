/*
 * Declares one method that injects dependencies into an EmailSetActivity instance.
 */
package com.fr.garmero.ui.activity;

public interface EmailSetActivity_GeneratedInjector {
  void injectEmailSetActivity(EmailSetActivity emailSetActivity);
}
