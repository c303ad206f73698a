/*
 * Declares the member-injection hook for CaseNewFragment instances.
 */
package com.fr.garmero.ui.main.home.cases;

public interface CaseNewFragment_GeneratedInjector {
  void injectCaseNewFragment(CaseNewFragment caseNewFragment);
}
