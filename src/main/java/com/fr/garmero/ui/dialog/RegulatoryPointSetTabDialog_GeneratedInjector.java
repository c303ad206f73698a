/*
 * Declares the member-injection hook for RegulatoryPointSetTabDialog instances.
 */
package com.fr.garmero.ui.dialog;

public interface RegulatoryPointSetTabDialog_GeneratedInjector {
  void injectRegulatoryPointSetTabDialog(RegulatoryPointSetTabDialog regulatoryPointSetTabDialog);
}
