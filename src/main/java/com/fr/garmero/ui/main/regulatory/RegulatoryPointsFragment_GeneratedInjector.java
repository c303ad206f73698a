/*
 * Declares the hook that fills in the dependencies of a RegulatoryPointsFragment.
 */
package com.fr.garmero.ui.main.regulatory;

public interface RegulatoryPointsFragment_GeneratedInjector {
  void injectRegulatoryPointsFragment(RegulatoryPointsFragment regulatoryPointsFragment);
}
