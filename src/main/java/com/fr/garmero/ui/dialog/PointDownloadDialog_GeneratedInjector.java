/*
 * Declares the hook a component implements to inject PointDownloadDialog's members.
 */
package com.fr.garmero.ui.dialog;

public interface PointDownloadDialog_GeneratedInjector {
  void injectPointDownloadDialog(PointDownloadDialog pointDownloadDialog);
}
