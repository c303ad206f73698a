/*
 * Declares the hook a component implements to inject DetailBasicInfoDialog's members.
 */
package com.fr.garmero.ui.dialog;

public interface DetailBasicInfoDialog_GeneratedInjector {
  void injectDetailBasicInfoDialog(DetailBasicInfoDialog detailBasicInfoDialog);
}
