/*
 * Declares the hook a component implements to inject a DownloadDialog's members.
 */
package com.fr.garmero.ui.dialog;

public interface DownloadDialog_GeneratedInjector {
  void injectDownloadDialog(DownloadDialog downloadDialog);
}
