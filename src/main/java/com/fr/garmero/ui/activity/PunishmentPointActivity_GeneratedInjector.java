/*
 * Declares one method that injects dependencies into a PunishmentPointActivity instance.
 */
package com.fr.garmero.ui.activity;

public interface PunishmentPointActivity_GeneratedInjector {
  void injectPunishmentPointActivity(PunishmentPointActivity punishmentPointActivity);
}
