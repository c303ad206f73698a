/*
 * Declares the hook that fills in the dependencies of a PayActivity.
 */
package com.fr.garmero.ui.main.newView.pay;

public interface PayActivity_GeneratedInjector {
  void injectPayActivity(PayActivity payActivity);
}
