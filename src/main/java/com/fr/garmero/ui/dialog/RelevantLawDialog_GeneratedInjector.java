/*
 * Declares the hook a component implements to inject RelevantLawDialog's members.
 */
package com.fr.garmero.ui.dialog;

public interface RelevantLawDialog_GeneratedInjector {
  void injectRelevantLawDialog(RelevantLawDialog relevantLawDialog);
}
