/*
 * Declares the member-injection hook for VoiceConversionDialog instances.
 */
package com.fr.garmero.ui.dialog;

public interface VoiceConversionDialog_GeneratedInjector {
  void injectVoiceConversionDialog(VoiceConversionDialog voiceConversionDialog);
}
