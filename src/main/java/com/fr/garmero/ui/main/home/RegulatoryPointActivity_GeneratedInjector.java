/*
 * Declares the hook a component implements to inject RegulatoryPointActivity's members.
 */
package com.fr.garmero.ui.main.home;

public interface RegulatoryPointActivity_GeneratedInjector {
  void injectRegulatoryPointActivity(RegulatoryPointActivity regulatoryPointActivity);
}
